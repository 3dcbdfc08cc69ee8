package app.click;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.melvotor.nurseryrhymes.MainActivity;
import com.luckycharm.ringtone.R;

import app.ads.AdDialog;
import app.ringtone.AppUtils;
import d.j.a.b.e_2;
import d.j.a.c.d_2;

/**
 * Player callback for the main screen. It keeps the song text, play button, progress bar and timer
 * task in step with player events.
 */
public final class MainPlayerListener implements e_2 {

    public final MainActivity activity;

    public MainPlayerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c() {
        AdDialog.INSTANCE.isClickTooFast();
    }

    @Override
    public void a(d_2 songInfo) {
        // A null song skips the text update, but the log and the ad check below still run.
        if (songInfo != null) {
            TextView songNameView = (TextView)this.activity.findCachedView(ViewIds.songNameView);
            songNameView.setText(songInfo.b);
            TextView introView = (TextView)this.activity.findCachedView(ViewIds.introView);
            introView.setText(songInfo.o);
        }

        AppUtils.logDebug("DHLayerEventListener", "onPlayerStart");

        // Load a reward video ad if none is ready or loaded yet
        if (!MainActivity.isAdReady(this.activity)) {
            // A new load starts only when the ad is neither ready nor held, so a cached ad is
            // never requested twice.
            TTRewardVideoAd rewardVideoAd = MainActivity.getRewardVideoAd(this.activity);
            if (rewardVideoAd == null) {
                MainActivity.loadRewardAd(this.activity);
            }
        }

    }

    @Override
    public void d() {
        // d(), a(), onError and b(d_2) all call c() on the timer task. Only b() calls b(),
        // together with the pause icon.
        MainActivity.getTimerTask(this.activity).c();

        ImageView playOrPauseBtn = (ImageView)this.activity.findCachedView(ViewIds.playOrPauseBtn);
        playOrPauseBtn.setImageResource(R.drawable.playctr_play_normal);
    }

    @Override
    public void b() {
        MainActivity.getTimerTask(this.activity).b();

        ImageView playOrPauseBtn = (ImageView)this.activity.findCachedView(ViewIds.playOrPauseBtn);
        playOrPauseBtn.setImageResource(R.drawable.playctr_pause_normal);
    }

    @Override
    public void a() {
        MainActivity.getTimerTask(this.activity).c();
        ProgressBar progressBar = (ProgressBar)this.activity.findCachedView(ViewIds.progressBar);
        // The bar goes back to 0 here instead of keeping its last value.
        progressBar.setProgress(0);
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        MainActivity.getTimerTask(this.activity).c();
    }

    @Override
    public void b(d_2 songInfo) {
        // A null song leaves the timer task untouched.
        if (songInfo != null) {
            MainActivity.getTimerTask(this.activity).c();
        }
    }
}
