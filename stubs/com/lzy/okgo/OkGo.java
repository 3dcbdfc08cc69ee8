// Stand-in for the OkGo HTTP library (com.lzy.okgo): the holder that App configures.
package com.lzy.okgo;

import android.content.Context;

import okhttp3.OkHttpClient;

public class OkGo {
    public Context context;
    public OkHttpClient client;
    public int retryCount;

    public static class Holder {
        public static final OkGo INSTANCE = new OkGo();
    }
}
