/*
 * Failure callback for a home item tap that shows a short "cannot play" toast on the item
 * listener's fragment and returns Unit.
 */
package app.classified.loader;

import android.widget.Toast;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import ui.toast.Toasts;

public final class PlayFailedAction extends Lambda implements Function0 {
    public final HomeItemClickListener owner;

    public PlayFailedAction(HomeItemClickListener owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        Toasts.show(this.owner.fragment, "无法播放", Toast.LENGTH_SHORT);
        return Unit.INSTANCE;
    }
}
