/*
 * Sets the search screen's progress bar to the played percentage of the current song, read from
 * the player on each run. It always uses the plain setProgress, with no animated branch.
 */
package app.click;

import android.widget.ProgressBar;

import com.melvotor.nurseryrhymes.SearchActivity;
import com.luckycharm.ringtone.R;

import com.lzx.starrysky.manager.MusicManager;

public final class SearchProgressUpdater implements Runnable {

    public final SearchActivity activity;

    @Override
    public final void run() {
        long currPosition = MusicManager.Holder.INSTANCE.getPlayingPosition();
        long duration = MusicManager.Holder.INSTANCE.getDuration();
        // Clamping a negative position to 0 keeps the bar from going below 0.
        if (currPosition < 0L) {
            currPosition = 0L;
        }

        // For example, 45000 of 180000 gives 100*45000/180000 = 25. Long division drops the
        // fraction, so 1799 of 180000 gives 0.
        ProgressBar progressBar = (ProgressBar)this.activity.findViewById(R.id.progressBar);
        // No known duration (0 or less) shows 0.
        progressBar.setProgress(duration > 0L ? (int)(100L * currPosition / duration) : 0);

    }

    public SearchProgressUpdater(SearchActivity activity) {
        this.activity = activity;
    }
}
