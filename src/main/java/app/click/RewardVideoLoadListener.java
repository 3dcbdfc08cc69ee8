/*
 * Handles the outcome of a reward video ad request. Errors and caching show toasts. A loaded ad is
 * stored on the activity and given two listeners, one for ad interaction and one for app
 * downloads. Both listeners take this object as owner and reach the activity through it.
 */
package app.click;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.melvotor.nurseryrhymes.MainActivity;

import app.ringtone.ToastHelper;

public final class RewardVideoLoadListener implements TTAdNative.RewardVideoAdListener {

    /**
     * Holds the loaded ad; it is also the toast context for this listener and the two it creates.
     */
    public final MainActivity activity;

    @Override
    public void onError(int code, String message) {
        // The SDK's message text is shown as the toast; the code is not displayed.
        ToastHelper.showToast(this.activity, message);
    }

    @Override
    public void onRewardVideoCached() {
        ToastHelper.showToast(this.activity, "rewardVideoAd video cached");
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        ToastHelper.showToast(this.activity, "rewardVideoAd loaded");
        MainActivity.setTtRewardVideoAd(this.activity, ad);
        // The ad is read back from the activity, so the listeners attach to whatever the activity
        // holds after setTtRewardVideoAd.
        TTRewardVideoAd rewardVideoAd = MainActivity.getTtRewardVideoAd(this.activity);
        if (rewardVideoAd != null) {
            rewardVideoAd.setRewardAdInteractionListener(new RewardAdInteraction(this));
        }

        // The second read again gets the ad stored above, so both listeners attach to the same ad.
        rewardVideoAd = MainActivity.getTtRewardVideoAd(activity);
        if (rewardVideoAd != null) {
            rewardVideoAd.setDownloadListener(new AppDownloadListener(this));
        }

    }

    public RewardVideoLoadListener(MainActivity activity) {
        super();
        this.activity = activity;
    }
}
