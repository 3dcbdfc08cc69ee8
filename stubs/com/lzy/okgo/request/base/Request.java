// Stand-in for the OkGo HTTP library (com.lzy.okgo): sends the request with OkHttp, the params as
// the query string; convertResponse runs on OkHttp's thread, the other callbacks on the main thread.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpParams;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class Request<T> {
    private static OkHttpClient defaultClient;
    public final String url;
    public HttpParams params = new HttpParams();

    public Request(String url) {
        this.url = url;
    }

    public void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> callback.onStart(this));
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                builder.addQueryParameter(entry.getKey(), value);
            }
        }
        okhttp3.Request request = new okhttp3.Request.Builder().url(builder.build()).get().build();
        client().newCall(request).enqueue(new okhttp3.Callback() {
            int retries;

            @Override
            public void onFailure(Call call, IOException e) {
                // Any IOException is retried here, up to OkGo's retryCount, whereas OkGo itself
                // retries only a SocketTimeoutException.
                if (retries++ < OkGo.Holder.INSTANCE.retryCount) {
                    call.clone().enqueue(this);
                } else {
                    deliver(main, callback, null, e);
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    // Any status outside 2xx becomes an error here and convertResponse is skipped,
                    // whereas OkGo treats only 404 and 5xx as errors and converts the other
                    // bodies.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    deliver(main, callback, callback.convertResponse(response), null);
                } catch (Throwable e) {
                    deliver(main, callback, null, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static <T> void deliver(Handler main, Callback<T> callback, T body, Throwable error) {
        com.lzy.okgo.model.Response<T> response = new com.lzy.okgo.model.Response<>(body, error);
        main.post(() -> {
            if (error == null) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
            callback.onFinish();
        });
    }

    private static synchronized OkHttpClient client() {
        OkHttpClient client = OkGo.Holder.INSTANCE.client;
        if (client != null) {
            return client;
        }
        if (defaultClient == null) {
            defaultClient = new OkHttpClient();
        }
        return defaultClient;
    }
}
