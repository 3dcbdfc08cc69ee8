/*
 * Keeps the search screen in step with player events. It writes the song name and artist on a
 * switch, swaps the play/pause icon, and starts or stops the search activity's timer task. Views
 * are looked up with findViewById on every callback instead of through a cache.
 */
package app.click;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melvotor.nurseryrhymes.SearchActivity;
import com.luckycharm.ringtone.R;

import com.lzx.starrysky.manager.PlayerEventListener;
import com.lzx.starrysky.model.SongInfo;

/**
 * Player callback for the search screen. Unlike MainPlayerListener, onBuffering() does nothing here and a
 * song start triggers no ad load.
 */
public final class SearchPlayerListener implements PlayerEventListener {

    /**
     * The screen whose views and timer task each callback uses.
     */
    public final SearchActivity activity;

    public SearchPlayerListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBuffering() {
    }

    @Override
    public void onMusicSwitch(SongInfo songInfo) {
        if (songInfo != null) {
            // A null songInfo leaves both labels unchanged.
            TextView songNameView = (TextView)this.activity.findViewById(R.id.songNameView);
            songNameView.setText(songInfo.songName);
            TextView introView = (TextView)this.activity.findViewById(R.id.introView);
            introView.setText(songInfo.artist);
        }

    }

    @Override
    public void onPlayerPause() {
        // onPlayerPause(), onPlayerStop(), onError and onPlayCompletion(SongInfo) call stop() on the timer task. Only onPlayerStart() calls start(), together
        // with the pause icon.
        SearchActivity.getTimerTask(this.activity).stop();
        ImageView playOrPauseBtn = (ImageView)this.activity.findViewById(R.id.playOrPauseBtn);
        playOrPauseBtn.setImageResource(R.drawable.playctr_play_normal);
    }

    @Override
    public void onPlayerStart() {
        SearchActivity.getTimerTask(this.activity).start();
        ImageView playOrPauseBtn = (ImageView)this.activity.findViewById(R.id.playOrPauseBtn);
        playOrPauseBtn.setImageResource(R.drawable.playctr_pause_normal);
    }

    @Override
    public void onPlayerStop() {
        SearchActivity.getTimerTask(this.activity).stop();
        ProgressBar progressBar = (ProgressBar)this.activity.findViewById(R.id.progressBar);
        // Only stop zeroes the bar; pause leaves it at its last value.
        progressBar.setProgress(0);

    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        SearchActivity.getTimerTask(this.activity).stop();
    }

    @Override
    public void onPlayCompletion(SongInfo songInfo) {
        // A completion with a null songInfo leaves the timer running.
        if (songInfo != null) {
            SearchActivity.getTimerTask(activity).stop();
        }

    }
}
