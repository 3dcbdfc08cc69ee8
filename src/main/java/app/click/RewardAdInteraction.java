/*
 * Reacts to a shown reward video ad. Each lifecycle event shows a short debug toast on the owner's
 * activity, and the music is paused as soon as the ad appears. Closing the ad runs
 * RingtonePicker's static pending action if one is set. Because that field is read at close time,
 * the action that runs is whatever was stored there before the close.
 */
package app.click;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import app.ringtone.RingtonePicker;
import app.ringtone.ToastHelper;
import com.lzx.starrysky.manager.MusicManager;

public final class RewardAdInteraction implements TTRewardVideoAd.RewardAdInteractionListener {

    /**
     * The load listener that created this one; its activity is the toast context.
     */
    public final RewardVideoLoadListener owner;

    @Override
    public void onAdShow() {
        ToastHelper.showToast(this.owner.activity, "rewardVideoAd show");
        // The player gets pause() as soon as the ad appears, the same call the toggle makes in state
        // 3.
        MusicManager.Holder.INSTANCE.pause();
    }

    @Override
    public void onAdVideoBarClick() {
        ToastHelper.showToast(this.owner.activity, "rewardVideoAd bar click");
    }

    @Override
    public void onAdClose() {
        ToastHelper.showToast(this.owner.activity, "rewardVideoAd close");
        // Copying the static field into a local means the value checked for null is the same one
        // that runs.
        Runnable pendingAction = RingtonePicker.pendingAction;
        if (pendingAction != null) {
            pendingAction.run();
        }
    }

    @Override
    public void onVideoComplete() {
        ToastHelper.showToast(this.owner.activity, "rewardVideoAd complete");
    }

    @Override
    public void onVideoError() {
        ToastHelper.showToast(this.owner.activity, "rewardVideoAd error");
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
        // The verification flag, amount and name are only displayed; they do not affect playback
        // or the pending action.
        ToastHelper.showToast(this.owner.activity, "verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName);
    }

    @Override
    public void onSkippedVideo() {
        ToastHelper.showToast(this.owner.activity, "rewardVideoAd has onSkippedVideo");
    }

    public RewardAdInteraction(RewardVideoLoadListener owner) {
        super();
        this.owner = owner;
    }
}
