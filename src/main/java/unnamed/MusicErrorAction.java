/*
 * Shows a short toast for a failed song action, written as a no-argument Kotlin function that
 * returns Unit so it can be passed wherever a Function0 is expected. The fragment argument must be
 * a HomeItemChildClickListener, and the activity of its fragment is the toast's context.
 */
package unnamed;

import android.widget.Toast;

import app.classified.loader.HomeItemChildClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Error message for a song: kind 0 when it cannot be played, kind 1 when the download failed.
 */
public final class MusicErrorAction
extends Lambda
implements Function0 {
    public final int kind;
    public final Object fragment;

    public MusicErrorAction(int kind, Object fragment) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                throw null;
            }
            case 1: {
                Toast.makeText(((HomeItemChildClickListener)this.fragment).fragment.getActivity(), "\u4e0b\u8f7d\u5931\u8d25", Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
            }
            case 0: 
        }
        Toast.makeText(((HomeItemChildClickListener)this.fragment).fragment.getActivity(), "\u65e0\u6cd5\u64ad\u653e", Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
