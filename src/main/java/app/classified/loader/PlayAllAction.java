package app.classified.loader;

import f.a.b_2;
import f.b.a.a_2;
import f.b.b.g_2;
import f.b.b.h_2;
import f.f_2;

import music.manager.MusicManager;
import music.model.SongInfo;

import ui.toast.Toasts;

/**
 * Plays the clicked song once READ_PHONE_STATE is granted; tag must be a SongInfo or the cast
 * throws.
 */
public final class PlayAllAction extends h_2 implements a_2 {
    public final HomeItemClickListener owner;
    public final Object tag;

    public PlayAllAction(HomeItemClickListener homeItemClickListener, Object obj) {
        super(0);
        this.owner = homeItemClickListener;
        this.tag = obj;
    }

    @Override
    public Object a() {
        MusicManager instance = MusicManager.Holder.INSTANCE;
        g_2.a((Object) instance, "MusicManager.getInstance()");
        // The toast is shown before playback starts, and only when the state is not 3.
        if (instance.getState() != 3) {
            Toasts.show(this.owner.fragment, "开始播放", 0);
        }
        // Plays a one-song list from index 0.
        MusicManager.Holder.INSTANCE.playList(b_2.a(new SongInfo[]{(SongInfo) this.tag}), 0);
        instance = MusicManager.Holder.INSTANCE;
        g_2.a((Object) instance, "MusicManager.getInstance()");
        instance.setMode(1);
        return f_2.a;
    }
}
