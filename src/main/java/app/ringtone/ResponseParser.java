/*
 * Base okgo callback that turns an HTTP body into the subclass's declared type with Gson. It
 * leaves the start, finish and cache hooks empty, so subclasses supply only onSuccess and onError.
 */
package app.ringtone;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.base.Request;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collections;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class ResponseParser<T> implements Callback<T> {
    public T convertResponse(Response response) {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        // This is a fresh Gson, without the Long adapters registered in AppUtils.
        Gson gson = new Gson();
        JsonReader reader = new JsonReader(body.charStream());
        // the body is parsed into the subclass's type argument
        Type genericSuperclass = getClass().getGenericSuperclass();
        // Only a class that directly extends ResponseParser with a concrete type argument passes
        // this check. RewardAdCallback, for example, yields AdConfigModel, while a raw subclass
        // gets null.
        if (genericSuperclass instanceof ParameterizedType) {
            return gson.fromJson(reader, ((ParameterizedType) genericSuperclass).getActualTypeArguments()[0]);
        }
        return null;
    }

    public void onFinish() {
    }

    public void onStart(Request request) {
    }

    public void onCacheSuccess(com.lzy.okgo.model.Response response) {
    }
}
