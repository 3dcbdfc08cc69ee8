/*
 * Handles TTAdNative splash load outcomes for one SplashActivity. Error and timeout each mark the
 * ad as responded, report an event and finish the splash. A successful load marks it responded,
 * clears the activity handler's pending work, and for a non-null ad swaps the placeholder for the
 * ad view and attaches SplashInteractionListener.
 */
package app.click;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.melvotor.nurseryrhymes.SplashActivity;

import app.ringtone.AppUtils;

public class SplashAdLoadListener implements TTAdNative.SplashAdListener {
    public final SplashActivity activity;

    public SplashAdLoadListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        AppUtils.logDebug("SplashActivity", message);
        // The responded flag is set before finishing in each path of this class.
        SplashActivity.setAdResponded(this.activity, true);
        SplashActivity.reportEvent(this.activity, message);
        SplashActivity.onSplashAdFinished(this.activity);
    }

    @Override
    public void onSplashAdLoad(TTSplashAd splashAd) {
        AppUtils.logDebug("SplashActivity", "开屏广告请求成功");
        SplashActivity.setAdResponded(this.activity, true);
        // removeCallbacksAndMessages(null) drops every pending callback and message on that
        // handler, not just one.
        SplashActivity.getHandler(this.activity).removeCallbacksAndMessages(null);
        // A null ad leaves the placeholder visible and does not call onSplashAdFinished.
        if (splashAd != null) {
            SplashActivity.getPlaceholderView(this.activity).setVisibility(View.GONE);
            View splashView = splashAd.getSplashView();
            // Clearing first leaves the container holding only this splash view.
            SplashActivity.getSplashContainer(this.activity).removeAllViews();
            SplashActivity.getSplashContainer(this.activity).addView(splashView);
            // The listener gets this object and reaches the activity through its activity field.
            splashAd.setSplashInteractionListener(new SplashInteractionListener(this));
        }
    }

    @Override
    public void onTimeout() {
        SplashActivity.setAdResponded(this.activity, true);
        SplashActivity.reportEvent(this.activity, "开屏广告加载超时");
        SplashActivity.onSplashAdFinished(this.activity);
    }
}
