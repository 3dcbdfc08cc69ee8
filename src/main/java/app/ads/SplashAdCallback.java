/*
 * Parses the ad-config reply and reports only its splash section. When the section is present it
 * goes to onSplashAd and then onResult(true). A network error, a null response or body, or a
 * missing section ends in onResult(false).
 */
package app.ads;

import app.ringtone.AppUtils;
import app.ringtone.ResponseParser;
import com.lzy.okgo.model.Response;
import com.melvotor.nurseryrhymes.model.AdConfigModel;
import com.melvotor.nurseryrhymes.model.SplashAdModel;

public final class SplashAdCallback extends ResponseParser<AdConfigModel> {
    public final AdHelper.AdCallback callback;

    public void onError(Response<AdConfigModel> response) {
        this.callback.onResult(false);
    }

    /**
     * onSplashAd runs before onResult(true), so the callback already holds the splash data when it
     * is told of success.
     */
    public void onSuccess(Response<AdConfigModel> response) {
        if (response != null) {
            AdConfigModel adConfigModel = response.body;
            if (adConfigModel != null) {
                AppUtils.logDebug("ADHelper", "AdConfigModel getSplashAd=" + adConfigModel);
                SplashAdModel splashAd = adConfigModel.getSplashAd();
                if (splashAd != null) {
                    this.callback.onSplashAd(splashAd);
                    this.callback.onResult(true);
                    return;
                }
            }
        }
        this.callback.onResult(false);
    }

    public SplashAdCallback(AdHelper.AdCallback callback) {
        this.callback = callback;
    }
}
