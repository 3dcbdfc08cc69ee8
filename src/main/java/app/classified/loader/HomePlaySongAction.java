/*
 * Deferred play action for a home list tap: it casts its stored tag to SongInfo, plays it as a
 * one-song list from index 0, and sets play mode 1 on the shared MusicManager.
 */
package app.classified.loader;

import android.widget.Toast;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import com.lzx.starrysky.manager.MusicManager;
import com.lzx.starrysky.model.SongInfo;

import ui.toast.Toasts;

public final class HomePlaySongAction extends Lambda implements Function0 {
    public final HomeItemClickListener owner;
    public final Object tag;

    /**
     * The tag is kept as Object and cast only in invoke, so constructing with a non-SongInfo tag
     * fails later with a ClassCastException.
     */
    public HomePlaySongAction(HomeItemClickListener owner, Object tag) {
        super(0);
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        // The toast is shown before playback starts, and only when nothing is playing.
        if (MusicManager.Holder.INSTANCE.getState() != MusicManager.STATE_PLAYING) {
            Toasts.show(this.owner.fragment, "开始播放", Toast.LENGTH_SHORT);
        }
        MusicManager.Holder.INSTANCE.playList(CollectionsKt.listOf(new SongInfo[]{(SongInfo) this.tag}), 0);
        MusicManager.Holder.INSTANCE.setPlayMode(1);
        return Unit.INSTANCE;
    }
}
