/*
 * Receives the ad helper's chosen reward ad and starts loading it through the activity. The
 * activity's reward state records which source is in use. A failed result later sets that state
 * back to 0.
 */
package app.click;

import com.melvotor.nurseryrhymes.MainActivity;
import com.melvotor.nurseryrhymes.model.RewardVideoAdModel;

import app.ads.AdHelper;
import app.ringtone.AppUtils;

public final class MainRewardAdCallback extends AdHelper.AdCallback {

    public final MainActivity activity;

    @Override
    public void onRewardAd(RewardVideoAdModel rewardAd) {
        AppUtils.logDebug("ADHelper", "rewardAd=" + rewardAd);
        // Source 1 starts the GDT ad and source 2 the CSJ ad. Any other value resets the
        // type to 0 and starts nothing.
        switch (rewardAd.getSource()) {
            case 1:
                MainActivity.setRewardState(this.activity, 1);
                MainActivity.loadGdtRewardAd(this.activity, rewardAd.getAppId(), rewardAd.getAdId());
                break;
            case 2:
                MainActivity.setRewardState(this.activity, 2);
                MainActivity.loadCsjRewardAd(this.activity, rewardAd.getAppId(), rewardAd.getAdId());
                break;
            default:
                MainActivity.setRewardState(this.activity, 0);
        }

    }

    @Override
    public void onResult(boolean success) {
        // A successful result leaves the state as onRewardAd set it.
        if (!success) {
            MainActivity.setRewardState(this.activity, 0);
        }

    }

    public MainRewardAdCallback(MainActivity activity) {
        this.activity = activity;
    }
}
