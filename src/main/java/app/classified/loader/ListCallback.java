/*
 * Wraps a Kotlin Function0 as a permission-library Action; whichever permission result it is
 * registered for, it just calls the function.
 */
package app.classified.loader;

import kotlin.jvm.functions.Function0;

import java.util.List;

import com.yanzhenjie.permission.Action;

/**
 * Ignores the permission list and runs the action.
 */
public final class ListCallback implements Action<List<String>> {
    public final Function0 action;

    @Override
    public void onAction(List permissions) {
        this.action.invoke();
    }

    public ListCallback(Function0 action) {
        this.action = action;
    }
}
