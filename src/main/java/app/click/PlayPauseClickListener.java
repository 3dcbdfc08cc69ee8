package app.click;

import android.view.View;

/**
 * Stateless toggle. It uses the same state value 3 that PlaySongAction checks.
 */
public final class PlayPauseClickListener implements View.OnClickListener {
    public static final PlayPauseClickListener instance = new PlayPauseClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        d.j.a.b.d_2 instance = d.j.a.b.d_2.a_2.a;
        // State 3 leads to h(). Any other state leads to i().
        if (instance.e() == 3) {
            d.j.a.b.d_2.a_2.a.h();
        } else {
            d.j.a.b.d_2.a_2.a.i();
        }
    }
}
