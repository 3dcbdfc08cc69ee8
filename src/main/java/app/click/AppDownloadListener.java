/*
 * Relays app-download events from a loaded reward video ad as toasts on the owning listener's
 * activity, and keeps that activity's downloading flag in step. onIdle clears the flag. The first
 * active callback after that sets it, so the downloading hint appears once per download. Pause,
 * failure, finish and install each show their own tap-the-download-area hint on every call, and
 * leave the flag alone.
 */
package app.click;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.melvotor.nurseryrhymes.MainActivity;

import app.ringtone.ToastHelper;

public final class AppDownloadListener implements TTAppDownloadListener {

    /**
     * The load listener that created this one; only its activity is read, both as toast context
     * and as the holder of the downloading flag.
     */
    public final RewardVideoLoadListener owner;

    @Override
    public void onIdle() {
        // Clearing the flag lets the next onDownloadActive show its hint again.
        MainActivity.setDownloading(this.owner.activity, false);
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // Show the hint only once per download
        if (!MainActivity.isDownloading(this.owner.activity)) {
            MainActivity.setDownloading(this.owner.activity, true);
            ToastHelper.showToast(this.owner.activity, "下载中，点击下载区域暂停");
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        ToastHelper.showToast(this.owner.activity, "下载暂停，点击下载区域继续");
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        ToastHelper.showToast(this.owner.activity, "下载失败，点击下载区域重新下载");
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        ToastHelper.showToast(this.owner.activity, "下载完成，点击下载区域重新下载");
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        ToastHelper.showToast(this.owner.activity, "安装完成，点击下载区域打开");
    }

    public AppDownloadListener(RewardVideoLoadListener owner) {
        super();
        this.owner = owner;
    }
}
