package app.click;

import android.view.View;

import d.j.a.b.MusicManager;

/**
 * Shared stateless toggle. Player state 3 calls h(), and every other state calls i().
 */
public final class PlayPauseClickListener2 implements View.OnClickListener {
    public static final PlayPauseClickListener2 INSTANCE = new PlayPauseClickListener2();

    @Override
    public final void onClick(View it) {
        MusicManager musicManager = MusicManager.a_2.a;
        if (musicManager.e() == 3) {
            MusicManager.a_2.a.h();
        } else {
            MusicManager.a_2.a.i();
        }
    }
}
