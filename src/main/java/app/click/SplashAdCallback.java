/*
 * Routes the ad helper's answer. Source 1 and source 2 each load their own splash ad with the
 * model's app id and ad id. Any other source, or a failed result, goes to onSplashAdUnavailable.
 */
package app.click;

import com.melvotor.nurseryrhymes.SplashActivity;
import com.melvotor.nurseryrhymes.model.SplashAdModel;

import app.ads.AdHelper;
import app.ringtone.AppUtils;

public class SplashAdCallback extends AdHelper.AdCallback {
    public final SplashActivity activity;

    public SplashAdCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSplashAd(SplashAdModel splashAdModel) {
        // Logs the model before branching. String concatenation shows a null model as "null", and
        // it then fails on getSource.
        AppUtils.logDebug("ADHelper", "splashAd=" + splashAdModel);
        // For example, source 1 calls loadSourceOneSplashAd, source 2 calls loadSourceTwoSplashAd,
        // and 0 or 3 calls onSplashAdUnavailable.
        int source = splashAdModel.getSource();
        if (source == 1) {
            SplashActivity.loadSourceOneSplashAd(this.activity, splashAdModel.getAppId(), splashAdModel.getAdId());
        } else if (source != 2) {
            SplashActivity.onSplashAdUnavailable(this.activity);
        } else {
            SplashActivity.loadSourceTwoSplashAd(this.activity, splashAdModel.getAppId(), splashAdModel.getAdId());
        }
    }

    @Override
    public void onResult(boolean success) {
        // A true result takes no action in this class.
        if (!success) {
            SplashActivity.onSplashAdUnavailable(this.activity);
        }
    }
}
