package app.classified.loader;

import android.support.v4.app.FragmentActivity;

import app.ringtone.RingtonePicker;
import common.util.ListUtilsKt;
import f.b.a.a_2;
import f.b.b.g_2;
import f.b.b.h_2;
import f.f_2;
import music.model.SongInfo;

/**
 * Opens the ringtone dialog for the song when the permission check passes.
 */
public final class PlaybackCheckAction extends h_2 implements a_2 {
    public final ClassifiedClickListener owner;
    public final SongInfo song;

    @Override
    public Object a() {
        // Without the permission it only requests it, so the dialog needs another tap.
        if (ListUtilsKt.hasPermission(this.owner.fragment.getActivity())) {
            FragmentActivity activity = this.owner.fragment.getActivity();
            // A detached fragment has no activity, and then nothing is shown.
            if (activity != null) {
                RingtonePicker ringtonePicker = RingtonePicker.INSTANCE;
                g_2.a((Object) activity, "it");
                ringtonePicker.showRingtoneDialog(activity, this.song);
            }
        } else {
            ListUtilsKt.requestPermission(this.owner.fragment.getActivity());
        }
        return f_2.a;
    }

    public PlaybackCheckAction(ClassifiedClickListener classifiedClickListener, SongInfo songInfo) {
        super(0);
        this.owner = classifiedClickListener;
        this.song = songInfo;
    }
}
