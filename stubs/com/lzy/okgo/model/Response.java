// Stand-in for the OkGo HTTP library (com.lzy.okgo): the converted body, or the error.
package com.lzy.okgo.model;

public class Response<T> {
    public T body;
    public Throwable exception;

    public Response(T body, Throwable exception) {
        this.body = body;
        this.exception = exception;
    }
}
