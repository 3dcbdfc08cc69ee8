package app.ringtone;

import d.g.b.H;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collections;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class ResponseParser<T> implements d.k.a.c.a_2<T> {
    /**
     * A null body gives null. A new parser is built for every response.
     */
    public T a(Response response) {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        d.g.b.q gson = new d.g.b.q(d.g.b.b.r.a, d.g.b.j.IDENTITY, Collections.emptyMap(), false, false, false, true, false, false, false, H.DEFAULT, null, 2, 2, Collections.emptyList(), Collections.emptyList(), Collections.emptyList());
        d.g.b.d.b_2 reader = new d.g.b.d.b_2(body.charStream());
        // the body is parsed into the subclass's type argument
        Type genericSuperclass = getClass().getGenericSuperclass();
        // Subclasses must name a concrete type, as in ResponseParser<AdConfigModel>. Otherwise
        // null is returned and the body is not read.
        if (genericSuperclass instanceof ParameterizedType) {
            return gson.a(reader, ((ParameterizedType) genericSuperclass).getActualTypeArguments()[0]);
        }
        return null;
    }

    /**
     * Empty hooks, left for subclasses to override.
     */
    public void a() {
    }

    public void a(d.k.a.i.a.b_2 request) {
    }

    public void c(d.k.a.h.c_2 response) {
    }
}
