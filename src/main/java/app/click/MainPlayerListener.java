/*
 * Keeps the main screen in step with player events. It writes the song name and artist on a
 * switch, swaps the play/pause icon, and starts or stops the activity's timer task. A song switch
 * also asks the activity to load a reward video ad when it has neither a ready ad nor a held one.
 * onBuffering calls AdDialog's isClickTooFast and ignores what it returns.
 */
package app.click;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.melvotor.nurseryrhymes.MainActivity;
import com.luckycharm.ringtone.R;

import app.ads.AdDialog;
import app.ringtone.AppUtils;
import com.lzx.starrysky.manager.PlayerEventListener;
import com.lzx.starrysky.model.SongInfo;

public final class MainPlayerListener implements PlayerEventListener {

    /**
     * The activity whose cached views, timer task and ad state the callbacks read or change.
     */
    public final MainActivity activity;

    public MainPlayerListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBuffering() {
        AdDialog.INSTANCE.isClickTooFast();
    }

    @Override
    public void onMusicSwitch(SongInfo songInfo) {
        if (songInfo != null) {
            // A null songInfo leaves both labels showing the previous song, but the ad check below
            // still runs.
            TextView songNameView = (TextView)this.activity.findCachedViewById(R.id.songNameView);
            songNameView.setText(songInfo.songName);
            TextView introView = (TextView)this.activity.findCachedViewById(R.id.introView);
            introView.setText(songInfo.artist);
        }

        AppUtils.logDebug("DHLayerEventListener", "onPlayerStart");

        // Load a reward video ad if none is ready or loaded yet
        if (!MainActivity.isAdReady(this.activity)) {
            TTRewardVideoAd rewardVideoAd = MainActivity.getTtRewardVideoAd(this.activity);
            if (rewardVideoAd == null) {
                MainActivity.loadRewardAd(this.activity);
            }
        }

    }

    @Override
    public void onPlayerPause() {
        // onPlayerPause(), onPlayerStop(), onError and onPlayCompletion(SongInfo) all call stop() on the timer task. Only onPlayerStart() calls start(),
        // together with the pause icon.
        MainActivity.getTimerTask(this.activity).stop();

        ImageView playOrPauseBtn = (ImageView)this.activity.findCachedViewById(R.id.playOrPauseBtn);
        playOrPauseBtn.setImageResource(R.drawable.playctr_play_normal);
    }

    @Override
    public void onPlayerStart() {
        MainActivity.getTimerTask(this.activity).start();

        ImageView playOrPauseBtn = (ImageView)this.activity.findCachedViewById(R.id.playOrPauseBtn);
        playOrPauseBtn.setImageResource(R.drawable.playctr_pause_normal);
    }

    @Override
    public void onPlayerStop() {
        MainActivity.getTimerTask(this.activity).stop();
        ProgressBar progressBar = (ProgressBar)this.activity.findCachedViewById(R.id.progressBar);
        // Stop resets the bar to 0, while pause leaves it at its last value.
        progressBar.setProgress(0);
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        MainActivity.getTimerTask(this.activity).stop();
    }

    @Override
    public void onPlayCompletion(SongInfo songInfo) {
        if (songInfo != null) {
            // A completion with a null songInfo leaves the timer running.
            MainActivity.getTimerTask(this.activity).stop();
        }
    }
}
