/*
 * Function object that shows a short "download failed" toast on its owner's fragment when invoked
 * and returns Unit, so it fits wherever a Function0 failure callback is expected.
 */
package app.classified.loader;

import android.widget.Toast;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import ui.toast.Toasts;

public final class DownloadFailedAction extends Lambda<Unit> implements Function0<Unit> {
    public final ClassifiedClickListener owner;

    @Override
    public Unit invoke() {
        Toasts.show(this.owner.fragment, "下载失败", Toast.LENGTH_SHORT);
        return Unit.INSTANCE;
    }

    public DownloadFailedAction(ClassifiedClickListener owner) {
        super(0);
        this.owner = owner;
    }
}
