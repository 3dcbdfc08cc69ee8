// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk); no ads are fetched.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static TTAdManager manager;

    public static synchronized TTAdManager init(Context context, String appId) {
        if (manager == null) {
            manager = new TTAdManager();
        }
        return manager;
    }

    public static synchronized TTAdManager getAdManager() {
        return manager;
    }
}
