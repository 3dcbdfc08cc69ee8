package app.click;

import d.r.a.a_2;

/**
 * Ignores the data and only runs the wrapped callback.
 */
public final class PermissionFallbackCallback<T> implements a_2 {
    public final f.b.a.a_2 callback;

    public PermissionFallbackCallback(f.b.a.a_2 callback) {
        this.callback = callback;
    }

    @Override // d.r.a.a_2
    public void a(Object data) {
        this.callback.a();
    }
}
