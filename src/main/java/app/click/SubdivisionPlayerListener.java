/*
 * Player events drive SubdivisionActivity's UI. Start, pause, stop, completion and error control
 * the activity's timer task, which is reached through getTimerTask each time. Start and pause also
 * swap the play/pause icon, stop resets the progress bar, and a song switch fills the name and
 * artist text.
 */
package app.click;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melvotor.nurseryrhymes.SubdivisionActivity;
import com.luckycharm.ringtone.R;
import com.lzx.starrysky.manager.PlayerEventListener;
import com.lzx.starrysky.model.SongInfo;

public final class SubdivisionPlayerListener implements PlayerEventListener {
    /**
     * Source of the views and the timer task. Views are looked up on each event, not cached here.
     */
    public final SubdivisionActivity activity;

    public SubdivisionPlayerListener(SubdivisionActivity activity) {
        this.activity = activity;
    }

    /**
     * Stops the timer with stop() and sets the progress bar back to 0.
     */
    @Override
    public void onPlayerStop() {
        SubdivisionActivity.getTimerTask(this.activity).stop();
        ProgressBar progressBar = (ProgressBar) this.activity.findViewById(R.id.progressBar);
        progressBar.setProgress(0);
    }

    @Override
    public void onMusicSwitch(SongInfo song) {
        // A null song leaves the previous name and artist showing.
        if (song != null) {
            TextView songNameView = (TextView) this.activity.findViewById(R.id.songNameView);
            songNameView.setText(song.songName);
            TextView introView = (TextView) this.activity.findViewById(R.id.introView);
            // introView shows the artist, not the song's introduction field.
            introView.setText(song.artist);
        }
    }

    /**
     * Starts the timer with start() and shows the pause icon.
     */
    @Override
    public void onPlayerStart() {
        SubdivisionActivity.getTimerTask(this.activity).start();
        ((ImageView) this.activity.findViewById(R.id.playOrPauseBtn)).setImageResource(R.drawable.playctr_pause_normal);
    }

    @Override
    public void onPlayCompletion(SongInfo song) {
        // A null song at completion leaves the timer running.
        if (song != null) {
            SubdivisionActivity.getTimerTask(this.activity).stop();
        }
    }

    /**
     * Buffering changes nothing, so the timer keeps its current state.
     */
    @Override
    public void onBuffering() {
    }

    /**
     * Stops the timer and shows the play icon, the reverse of onPlayerStart().
     */
    @Override
    public void onPlayerPause() {
        SubdivisionActivity.getTimerTask(this.activity).stop();
        ((ImageView) this.activity.findViewById(R.id.playOrPauseBtn)).setImageResource(R.drawable.playctr_play_normal);
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        // On error only the timer stops. The icon and the progress bar keep their last values.
        SubdivisionActivity.getTimerTask(this.activity).stop();
    }
}
