package app.click;

import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shows a short toast and does nothing else.
 */
public final class DownloadFailedAction extends Lambda<Unit> implements Function0<Unit> {
    public final SubdivisionClickListener owner;

    public DownloadFailedAction(SubdivisionClickListener subdivisionClickListener) {
        super(0);
        this.owner = subdivisionClickListener;
    }

    @Override
    public Unit invoke() {
        Toast makeText = Toast.makeText(this.owner.activity, "下载失败", 0);
        makeText.show();
        return Unit.INSTANCE;
    }
}
