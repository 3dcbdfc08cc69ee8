package app.click;

import android.view.View;

import com.lzx.starrysky.manager.MusicManager;

/**
 * Shared stateless toggle. Player state 3 calls pause(), and every other state calls resume().
 */
public final class PlayToggleClickListener implements View.OnClickListener {
    public static final PlayToggleClickListener INSTANCE = new PlayToggleClickListener();

    @Override
    public final void onClick(View view) {
        if (MusicManager.Holder.INSTANCE.getState() == MusicManager.STATE_PLAYING) {
            MusicManager.Holder.INSTANCE.pause();
        } else {
            MusicManager.Holder.INSTANCE.resume();
        }

    }
}
