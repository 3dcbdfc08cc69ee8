/*
 * Lets a no-argument Kotlin function be passed where the permission library expects an action on a
 * list of strings.
 */
package app.click;

import com.yanzhenjie.permission.Action;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Ignores the result and runs the wrapped callback.
 */
public final class ListResultCallback implements Action<List<String>> {

    public final Function0 callback;

    @Override
    public void onAction(List<String> result) {
        // The callback's return value is dropped as well.
        this.callback.invoke();
    }

    public ListResultCallback(Function0 callback) {
        this.callback = callback;
    }
}
