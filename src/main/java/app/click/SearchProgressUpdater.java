package app.click;

import android.widget.ProgressBar;

import com.melvotor.nurseryrhymes.SearchActivity;

import d.j.a.b.MusicManager;

/**
 * Same percentage as ProgressUpdater, e.g. 45 of 90 gives 50, but never animated on any API level.
 */
public final class SearchProgressUpdater implements Runnable {

    public final SearchActivity activity;

    @Override
    public final void run() {
        MusicManager positionManager = MusicManager.a_2.a;
        long currPosition = positionManager.d();
        MusicManager durationManager = MusicManager.a_2.a;
        long duration = durationManager.b();
        // A negative position is treated as 0, so the bar never goes below empty.
        if (currPosition < 0L) {
            currPosition = 0L;
        }

        ProgressBar progressBar = (ProgressBar)this.activity.findCachedView(ViewIds.progressBar);
        progressBar.setProgress((int)(100L * currPosition / duration));

    }

    public SearchProgressUpdater(SearchActivity activity) {
        this.activity = activity;
    }
}
