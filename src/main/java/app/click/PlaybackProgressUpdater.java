/*
 * Runnable that reads the player's position and duration and shows their ratio as a percentage on
 * the activity's progress bar.
 */
package app.click;

import android.widget.ProgressBar;

import com.lzx.starrysky.manager.MusicManager;
import com.melvotor.nurseryrhymes.SubdivisionActivity;
import com.luckycharm.ringtone.R;

public final class PlaybackProgressUpdater implements Runnable {
    public final SubdivisionActivity activity;

    public PlaybackProgressUpdater(SubdivisionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        long position = MusicManager.Holder.INSTANCE.getPlayingPosition();
        long duration = MusicManager.Holder.INSTANCE.getDuration();
        // A negative position is clamped to 0, so the percentage is never below 0.
        if (position < 0) {
            position = 0;
        }
        ProgressBar progressBar = (ProgressBar) this.activity.findViewById(R.id.progressBar);
        // For example, position 30 and duration 120 give 30 * 100 / 120 = 25. No known duration
        // (0 or less) shows 0.
        progressBar.setProgress(duration > 0 ? (int) ((position * 100) / duration) : 0);
    }
}
