package app.click;

import android.widget.ProgressBar;

import com.melvotor.nurseryrhymes.SubdivisionActivity;

/**
 * Sets the progress bar to a percentage of the player's position.
 */
public final class PlaybackProgressUpdater implements Runnable {
    public final SubdivisionActivity activity;

    public PlaybackProgressUpdater(SubdivisionActivity subdivisionActivity) {
        this.activity = subdivisionActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        d.j.a.b.d_2 instance = d.j.a.b.d_2.a_2.a;
        long position = instance.d();
        d.j.a.b.d_2 instance2 = d.j.a.b.d_2.a_2.a;
        long duration = instance2.b();
        // A negative position is treated as 0.
        if (position < 0) {
            position = 0;
        }
        ProgressBar progressBar = (ProgressBar) this.activity._$_findCachedViewById(R_id.progressBar);
        // For example, position 30 and duration 120 give 30 * 100 / 120 = 25.
        progressBar.setProgress((int) ((position * ((long) 100)) / duration));
    }
}
