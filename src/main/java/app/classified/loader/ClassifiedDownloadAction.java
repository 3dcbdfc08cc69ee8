/*
 * Deferred action that, when invoked, checks the permission that ListUtilsKt tests on the owner's
 * activity. If it is held, it opens the ringtone dialog for one song; otherwise it starts a
 * permission request instead.
 */
package app.classified.loader;

import android.support.v4.app.FragmentActivity;

import app.ringtone.RingtonePicker;
import app.util.ListUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.lzx.starrysky.model.SongInfo;

public final class ClassifiedDownloadAction extends Lambda<Unit> implements Function0<Unit> {
    public final ClassifiedClickListener owner;
    public final SongInfo song;

    @Override
    public Unit invoke() {
        if (ListUtilsKt.hasPermission(this.owner.fragment.getActivity())) {
            FragmentActivity activity = this.owner.fragment.getActivity();
            // The activity is fetched again after the check and is null once the fragment has
            // detached, in which case nothing is shown.
            if (activity != null) {
                RingtonePicker.showRingtoneDialog(activity, this.song);
            }
        } else {
            ListUtilsKt.requestPermission(this.owner.fragment.getActivity());
        }
        return Unit.INSTANCE;
    }

    public ClassifiedDownloadAction(ClassifiedClickListener owner, SongInfo song) {
        super(0);
        this.owner = owner;
        this.song = song;
    }
}
