package app.classified.loader;

import android.view.View;

import f.a.b_2;
import f.b.a.a_2;
import f.b.b.g_2;
import f.b.b.h_2;
import f.f_2;

import music.manager.MusicManager;
import music.model.SongInfo;

import ui.toast.Toasts;

/**
 * Plays the song tagged on a classified list item after READ_PHONE_STATE is granted.
 */
public final class PlaySongAction extends h_2 implements a_2 {
    public final ClassifiedItemClickListener owner;
    public final View view;

    public PlaySongAction(ClassifiedItemClickListener classifiedItemClickListener, View view) {
        super(0);
        this.owner = classifiedItemClickListener;
        this.view = view;
    }

    @Override
    public Object a() {
        View view = this.view;
        g_2.a((Object) view, "v");
        // The tag is read when the action runs, not at click time; a non-SongInfo tag does
        // nothing.
        Object tag = view.getTag();
        if (tag instanceof SongInfo) {
            MusicManager instance = MusicManager.Holder.INSTANCE;
            g_2.a((Object) instance, "MusicManager.getInstance()");
            // The toast is shown before playback, and only when the state is not 3.
            if (instance.getState() != 3) {
                Toasts.show(this.owner.fragment, "开始播放", 0);
            }
            // Plays a one-song list from index 0.
            MusicManager.Holder.INSTANCE.playList(b_2.a(new SongInfo[]{(SongInfo) tag}), 0);
            instance = MusicManager.Holder.INSTANCE;
            g_2.a((Object) instance, "MusicManager.getInstance()");
            instance.setMode(1);
        }
        return f_2.a;
    }
}
