package app.click;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melvotor.nurseryrhymes.SubdivisionActivity;
import com.luckycharm.ringtone.R;

/**
 * Keeps the timer, progress bar, song text and play button in step with player callbacks.
 */
public final class SubdivisionPlayerListener implements d.j.a.b.e_2 {
    public final SubdivisionActivity activity;

    public SubdivisionPlayerListener(SubdivisionActivity subdivisionActivity) {
        this.activity = subdivisionActivity;
    }

    /**
     * Stops the timer with c() and sets the progress bar back to 0.
     */
    @Override
    public void a() {
        SubdivisionActivity.getTimerTask(this.activity).c();
        ProgressBar progressBar = (ProgressBar) this.activity._$_findCachedViewById(R_id.progressBar);
        progressBar.setProgress(0);
    }

    /**
     * A null song leaves the name and intro text unchanged.
     */
    @Override
    public void a(d.j.a.c.d_2 song) {
        if (song != null) {
            TextView textView = (TextView) this.activity._$_findCachedViewById(R_id.songNameView);
            textView.setText(song.b);
            TextView textView2 = (TextView) this.activity._$_findCachedViewById(R_id.introView);
            textView2.setText(song.o);
        }
    }

    /**
     * Starts the timer with b() and shows the pause icon.
     */
    @Override
    public void b() {
        SubdivisionActivity.getTimerTask(this.activity).b();
        ((ImageView) this.activity._$_findCachedViewById(R_id.playOrPauseBtn)).setImageResource(R.drawable.playctr_pause_normal);
    }

    /**
     * The timer stops only for a non-null song.
     */
    @Override
    public void b(d.j.a.c.d_2 song) {
        if (song != null) {
            SubdivisionActivity.getTimerTask(this.activity).c();
        }
    }

    @Override
    public void c() {
    }

    /**
     * Stops the timer and shows the play icon, the reverse of b().
     */
    @Override
    public void d() {
        SubdivisionActivity.getTimerTask(this.activity).c();
        ((ImageView) this.activity._$_findCachedViewById(R_id.playOrPauseBtn)).setImageResource(R.drawable.playctr_play_normal);
    }

    /**
     * Errors only stop the timer. The icon and progress stay as they were.
     */
    @Override
    public void onError(int i, String str) {
        SubdivisionActivity.getTimerTask(this.activity).c();
    }
}
