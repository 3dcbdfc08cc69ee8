/*
 * Parses the ad-config reply and reports only its reward-video section. When the section is
 * present it goes to onRewardAd and then onResult(true). A network error, a null response or body,
 * or a missing section ends in onResult(false).
 */
package app.ads;

import app.ringtone.AppUtils;
import app.ringtone.ResponseParser;
import com.lzy.okgo.model.Response;
import com.melvotor.nurseryrhymes.model.AdConfigModel;
import com.melvotor.nurseryrhymes.model.RewardVideoAdModel;

public final class RewardAdCallback extends ResponseParser<AdConfigModel> {
    public final AdHelper.AdCallback callback;

    public void onError(Response<AdConfigModel> response) {
        this.callback.onResult(false);
    }

    /**
     * onRewardAd runs before onResult(true), so the callback already holds the ad when it is told
     * of success.
     */
    public void onSuccess(Response<AdConfigModel> response) {
        if (response != null) {
            AdConfigModel adConfigModel = response.body;
            if (adConfigModel != null) {
                AppUtils.logDebug("ADHelper", "AdConfigModel getRewardAd=" + adConfigModel);
                RewardVideoAdModel rewardVideoAd = adConfigModel.getRewardVideoAd();
                if (rewardVideoAd != null) {
                    this.callback.onRewardAd(rewardVideoAd);
                    this.callback.onResult(true);
                    return;
                }
            }
        }
        this.callback.onResult(false);
    }

    public RewardAdCallback(AdHelper.AdCallback callback) {
        this.callback = callback;
    }
}
