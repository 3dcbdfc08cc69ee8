// Stand-in for the OkGo HTTP library (com.lzy.okgo): a GET request.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

public class GetRequest<T> extends Request<T> {
    public GetRequest(String url) {
        super(url);
    }
}
