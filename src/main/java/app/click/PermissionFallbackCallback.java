/*
 * Adapts a no-argument Kotlin function to an AndPermission Action, so a permission result runs
 * that function.
 */
package app.click;

import com.yanzhenjie.permission.Action;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class PermissionFallbackCallback implements Action<List<String>> {
    public final Function0 callback;

    public PermissionFallbackCallback(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public void onAction(List<String> data) {
        // The permission names in data are not read.
        this.callback.invoke();
    }
}
