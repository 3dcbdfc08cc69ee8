package app.click;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melvotor.nurseryrhymes.SearchActivity;
import com.luckycharm.ringtone.R;

import d.j.a.b.e_2;
import d.j.a.c.d_2;

/**
 * Player callback for the search screen. Unlike MainPlayerListener, c() does nothing here and a
 * song start triggers no ad load.
 */
public final class SearchPlayerListener implements e_2 {

    public final SearchActivity activity;

    public SearchPlayerListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c() {
    }

    @Override
    public void a(d_2 songInfo) {
        // A null song leaves the name and intro text unchanged.
        if (songInfo != null) {
            TextView songNameView = (TextView)this.activity.findCachedView(ViewIds.songNameView);
            songNameView.setText(songInfo.b);
            TextView introView = (TextView)this.activity.findCachedView(ViewIds.introView);
            introView.setText(songInfo.o);
        }

    }

    @Override
    public void d() {
        // d(), a(), onError and b(d_2) call c() on the timer task. Only b() calls b(), together
        // with the pause icon.
        SearchActivity.getTimerTask(this.activity).c();
        ImageView playOrPauseBtn = (ImageView)this.activity.findCachedView(ViewIds.playOrPauseBtn);
        playOrPauseBtn.setImageResource(R.drawable.playctr_play_normal);
    }

    @Override
    public void b() {
        SearchActivity.getTimerTask(this.activity).b();
        ImageView playOrPauseBtn = (ImageView)this.activity.findCachedView(ViewIds.playOrPauseBtn);
        playOrPauseBtn.setImageResource(R.drawable.playctr_pause_normal);
    }

    @Override
    public void a() {
        SearchActivity.getTimerTask(this.activity).c();
        ProgressBar progressBar = (ProgressBar)this.activity.findCachedView(ViewIds.progressBar);
        // The bar goes back to 0 here instead of keeping its last value.
        progressBar.setProgress(0);

    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        SearchActivity.getTimerTask(this.activity).c();
    }

    @Override
    public void b(d_2 songInfo) {
        // A null song leaves the timer task untouched.
        if (songInfo != null) {
            SearchActivity.getTimerTask(activity).c();
        }

    }
}
