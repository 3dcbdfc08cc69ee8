/*
 * Zero-argument Kotlin lambda that shows a short toast on its owner's activity each time it is
 * invoked.
 */
package app.click;

import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DownloadFailedAction extends Lambda<Unit> implements Function0<Unit> {
    public final SubdivisionClickListener owner;

    public DownloadFailedAction(SubdivisionClickListener owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        // The activity is read from the owner when the lambda runs, not stored in the lambda
        // itself.
        Toast.makeText(this.owner.activity, "下载失败", Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
