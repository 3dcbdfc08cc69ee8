package app.classified.loader;

import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ui.toast.Toasts;

/**
 * Runs when READ_PHONE_STATE is refused on the category list and only shows a short toast.
 */
public final class ClassifiedPlayFailedAction extends Lambda<Unit> implements Function0<Unit> {
    public final ClassifiedItemClickListener owner;

    public ClassifiedPlayFailedAction(ClassifiedItemClickListener owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        Toasts.show(this.owner.fragment, "无法播放", Toast.LENGTH_SHORT);
        return Unit.INSTANCE;
    }
}
