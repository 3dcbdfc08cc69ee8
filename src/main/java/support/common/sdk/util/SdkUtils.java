package support.common.sdk.util;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public final class SdkUtils {

    public static <T> T checkNotNull(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }

    /**
     * Initialises the CSJ (Pangle) sdk with appId and returns its ad manager.
     */
    public static TTAdManager getTtAdManager(Context context, String appId) {
        TTAdSdk.init(context, appId);
        return TTAdSdk.getAdManager();
    }
}
