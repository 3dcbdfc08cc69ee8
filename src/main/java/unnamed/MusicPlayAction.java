/*
 * Runs a song action as a no-argument Kotlin function that returns Unit, with the kind and both
 * cast targets fixed at construction and read on each invoke. The fragment must be a
 * HomeItemChildClickListener whose fragment supplies the activity, and song must be a SongInfo.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import app.util.ListUtilsKt;
import app.classified.loader.HomeItemChildClickListener;
import app.ringtone.RingtonePicker;
import com.lzx.starrysky.manager.MusicManager;
import com.lzx.starrysky.model.SongInfo;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Action on a song: kind 0 plays it, kind 1 hands it to the ringtone picker.
 */
public final class MusicPlayAction
extends Lambda
implements Function0 {
    public final int kind;
    public final Object fragment;
    public final Object song;

    public MusicPlayAction(int kind, Object fragment, Object song) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
        this.song = song;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                throw null;
            }
            case 1: {
                // Without the permission, only a request is made and no dialog follows. Nothing
                // here retries, so the action has to be invoked again after the user grants it.
                if (ListUtilsKt.hasPermission(((HomeItemChildClickListener)this.fragment).fragment.getActivity())) {
                    // The activity is fetched again and null-checked because getActivity returns
                    // null once the fragment is no longer attached.
                    FragmentActivity activity = ((HomeItemChildClickListener)this.fragment).fragment.getActivity();
                    if (activity != null) {
                        RingtonePicker.showRingtoneDialog(activity, (SongInfo)this.song);
                    }
                } else {
                    ListUtilsKt.requestPermission(((HomeItemChildClickListener)this.fragment).fragment.getActivity());
                }
                return Unit.INSTANCE;
            }
            case 0: 
        }
        // The toast is skipped when getState() returns 3; either way the song is queued as a one-item
        // list starting at index 0.
        if (MusicManager.Holder.INSTANCE.getState() != MusicManager.STATE_PLAYING) {
            Toast.makeText(((HomeItemChildClickListener)this.fragment).fragment.getActivity(), "\u5f00\u59cb\u64ad\u653e", Toast.LENGTH_SHORT).show();
        }
        // Uses the same shared MusicManager holder instance whose state was checked above.
        MusicManager.Holder.INSTANCE.playList(CollectionsKt.listOf((SongInfo)this.song), 0);
        return Unit.INSTANCE;
    }
}
