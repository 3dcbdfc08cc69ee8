package app.click;

import d.r.a.a_2;

/**
 * Ignores the result and runs the wrapped callback. T is not used.
 */
public final class ListResultCallback<T> implements a_2 {

    public final f.b.a.a_2 callback;

    @Override
    public void a(Object result) {
        this.callback.a();
    }

    public ListResultCallback(f.b.a.a_2 callback) {
        this.callback = callback;
    }
}
