package app.click;

import android.view.View;

import com.lzx.starrysky.manager.MusicManager;

/**
 * Stateless toggle. It uses the same state value 3 that PlaySongAction checks.
 */
public final class PlayPauseClickListener implements View.OnClickListener {
    public static final PlayPauseClickListener instance = new PlayPauseClickListener();

    @Override
    public final void onClick(View view) {
        MusicManager instance = MusicManager.Holder.INSTANCE;
        // State 3 leads to pause(). Any other state leads to resume().
        if (instance.getState() == 3) {
            MusicManager.Holder.INSTANCE.pause();
        } else {
            MusicManager.Holder.INSTANCE.resume();
        }
    }
}
