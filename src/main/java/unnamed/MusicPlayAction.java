package unnamed;

import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import app.common.base.ext.ListUtilsKt;
import app.classified.loader.HomeItemChildClickListener;
import app.ringtone.RingtonePicker;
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
                // Without the permission only a request is made; this call never opens the picker
                // afterwards.
                if (ListUtilsKt.hasPermission(((HomeItemChildClickListener)this.fragment).fragment.getActivity())) {
                    FragmentActivity activity = ((HomeItemChildClickListener)this.fragment).fragment.getActivity();
                    // getActivity() is null once the fragment is detached; then nothing happens.
                    if (activity != null) {
                        RingtonePicker ringtonePicker = RingtonePicker.INSTANCE;
                        Intrinsics.checkExpressionValueIsNotNull(activity, "it");
                        ringtonePicker.pick(activity, (d.j.a.c.d_2)this.song);
                    }
                } else {
                    ListUtilsKt.requestPermission(((HomeItemChildClickListener)this.fragment).fragment.getActivity());
                }
                return Unit.INSTANCE;
            }
            case 0: 
        }
        d.j.a.b.d_2 musicManager = d.j.a.b.d_2.a_2.a;
        Intrinsics.checkExpressionValueIsNotNull(musicManager, "MusicManager.getInstance()");
        // The toast is skipped when e() returns 3; either way the song is queued as a one-item
        // list starting at index 0.
        if (musicManager.e() != 3) {
            Toast.makeText(((HomeItemChildClickListener)this.fragment).fragment.getActivity(), "\u5f00\u59cb\u64ad\u653e", 0).show();
        }
        d.j.a.b.d_2.a_2.a.a(ListUtilsKt.listOf(this.song), 0);
        return Unit.INSTANCE;
    }
}
