package app.classified.loader;

import f.b.a.a_2;

import java.util.List;

import permission.PermissionAction;

/**
 * Ignores the permission list and runs the action; a non-List argument fails the cast.
 */
public final class ListCallback<T> implements PermissionAction {
    public final a_2 action;

    @Override
    public void onAction(Object obj) {
        List list = (List) obj;
        this.action.a();
    }

    public ListCallback(a_2 action) {
        this.action = action;
    }
}
