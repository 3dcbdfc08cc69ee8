/*
 * Logs and reports each splash ad interaction through the owner's activity. Skip and time-over
 * also end the splash through onSplashAdFinished, while click and show only log and report.
 */
package app.click;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.melvotor.nurseryrhymes.SplashActivity;

import app.ringtone.AppUtils;

public class SplashInteractionListener implements TTSplashAd.AdInteractionListener {
    /**
     * Used only to reach the SplashActivity.
     */
    public final SplashAdLoadListener owner;

    public SplashInteractionListener(SplashAdLoadListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked(View view, int type) {
        AppUtils.logDebug("SplashActivity", "onAdClicked");
        SplashActivity.reportEvent(this.owner.activity, "开屏广告点击");
    }

    @Override
    public void onAdShow(View view, int type) {
        AppUtils.logDebug("SplashActivity", "onAdShow");
        SplashActivity.reportEvent(this.owner.activity, "开屏广告展示");
    }

    @Override
    public void onAdSkip() {
        AppUtils.logDebug("SplashActivity", "onAdSkip");
        SplashActivity.reportEvent(this.owner.activity, "开屏广告跳过");
        // Reporting happens before finishing, so the event is sent while the activity is still
        // active.
        SplashActivity.onSplashAdFinished(this.owner.activity);
    }

    @Override
    public void onAdTimeOver() {
        AppUtils.logDebug("SplashActivity", "onAdTimeOver");
        SplashActivity.reportEvent(this.owner.activity, "开屏广告倒计时结束");
        // Time-over ends the splash the same way a skip does.
        SplashActivity.onSplashAdFinished(this.owner.activity);
    }
}
