// Stand-in for the OkGo HTTP library (com.lzy.okgo): the request callback.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> {
    void onStart(Request<T> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onCacheSuccess(Response<T> response);

    void onFinish();

    /** Runs off the main thread. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}
