/*
 * Reads the player's position and duration on each run and sets the main screen's progress bar to
 * the played percentage.
 */
package app.click;

import android.os.Build;
import android.widget.ProgressBar;

import com.melvotor.nurseryrhymes.MainActivity;
import com.luckycharm.ringtone.R;

import com.lzx.starrysky.manager.MusicManager;

public final class ProgressUpdater implements Runnable {

    public final MainActivity activity;

    @Override
    public final void run() {
        long currPosition = MusicManager.Holder.INSTANCE.getPlayingPosition();
        // The percentage is computed in long arithmetic before the int cast. For example, 30000 of
        // 120000 gives 25. No known duration (0 or less) shows 0.
        long duration = MusicManager.Holder.INSTANCE.getDuration();
        // A negative position is treated as the start, so the computed percentage is never
        // negative.
        if (currPosition < 0L) {
            currPosition = 0L;
        }

        // From API 24 the two-argument setProgress animates the change. Older devices get the same
        // value set directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ((ProgressBar)this.activity.findCachedViewById(R.id.progressBar)).setProgress(duration > 0L ? (int)(100L * currPosition / duration) : 0,
                true);
        } else {
            ProgressBar progressBar = (ProgressBar)this.activity.findCachedViewById(R.id.progressBar);
            progressBar.setProgress(duration > 0L ? (int)(100L * currPosition / duration) : 0);
        }
    }

    public ProgressUpdater(MainActivity activity) {
        this.activity = activity;
    }
}
