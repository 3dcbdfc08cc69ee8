package app.click;

import android.view.View;
import android.widget.Toast;

import java.util.List;

import d.j.a.b.MusicManager;
import d.j.a.c.d_2;
import f.a.b_2;
import f.b.a.a_2;
import f.b.b.h_2;
import f.f_2;

/**
 * Plays the song stored in the tapped view's tag.
 */
public final class PlaySongAction2 extends h_2 implements a_2 {

    public final SearchItemClickListener host;

    public final View view;

    @Override
    public Object a() {
        Object tag = this.view.getTag();
        // A view whose tag is not a d_2 gets no toast and no playback.
        if (tag instanceof d_2) {
            MusicManager musicManager = MusicManager.a_2.a;
            // The start toast shows only when the player is not in state 3.
            if (musicManager.e() != 3) {
                Toast.makeText(this.host.activity, (CharSequence)"开始播放", 0).show();
            }

            // Play the tapped song as a single-item playlist
            List songs = b_2.a(new d_2[]{(d_2) tag});
            MusicManager.a_2.a.a(songs, 0);
            musicManager = MusicManager.a_2.a;
            // a(1) is called after the one-song list is set.
            musicManager.a(1);
        }

        return f_2.a;
    }

    public PlaySongAction2(SearchItemClickListener host, View view) {
        super(0);
        this.host = host;
        this.view = view;
    }
}
