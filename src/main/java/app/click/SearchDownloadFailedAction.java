/*
 * A no-argument callback that keeps only its SearchClickListener host. It reads host.activity when
 * invoked rather than when built, and returns Unit so it fits where a Kotlin () -> Unit is
 * expected.
 */
package app.click;

import android.widget.Toast;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Fallback action that only shows a short "download failed" toast.
 */
public final class SearchDownloadFailedAction extends Lambda<Unit> implements Function0<Unit> {

    public final SearchClickListener host;

    @Override
    public Unit invoke() {
        Toast.makeText(this.host.activity, "下载失败", Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }

    public SearchDownloadFailedAction(SearchClickListener host) {
        super(0);
        this.host = host;
    }
}
