/*
 * Toggles playback on the shared MusicManager holder instance each time the bound view is clicked.
 */
package app.click;

import android.view.View;

import com.lzx.starrysky.manager.MusicManager;

public final class PlayPauseClickListener implements View.OnClickListener {
    /**
     * One shared instance for all views. It holds no state and reads the player state on every
     * click.
     */
    public static final PlayPauseClickListener instance = new PlayPauseClickListener();

    @Override
    public final void onClick(View view) {
        // State 3 leads to pause(). Any other state leads to resume().
        if (MusicManager.Holder.INSTANCE.getState() == MusicManager.STATE_PLAYING) {
            MusicManager.Holder.INSTANCE.pause();
        } else {
            MusicManager.Holder.INSTANCE.resume();
        }
    }
}
