/*
 * Deferred play action for a classified list tap. When invoked, it reads the tapped view's tag
 * and, if that is a SongInfo, plays the song alone from index 0 on the shared MusicManager with
 * play mode 1.
 */
package app.classified.loader;

import android.view.View;
import android.widget.Toast;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import com.lzx.starrysky.manager.MusicManager;
import com.lzx.starrysky.model.SongInfo;

import ui.toast.Toasts;

public final class PlaySongAction extends Lambda implements Function0 {
    public final ClassifiedItemClickListener owner;
    public final View view;

    public PlaySongAction(ClassifiedItemClickListener owner, View view) {
        super(0);
        this.owner = owner;
        this.view = view;
    }

    @Override
    public Object invoke() {
        Intrinsics.checkExpressionValueIsNotNull(this.view, "v");
        // The tag is read when the action runs, not at the click, so it reflects whatever the view
        // holds then; a non-song or null tag makes the action do nothing.
        Object tag = this.view.getTag();
        if (tag instanceof SongInfo) {
            // The toast is shown before playback, and only when nothing is playing.
            if (MusicManager.Holder.INSTANCE.getState() != MusicManager.STATE_PLAYING) {
                Toasts.show(this.owner.fragment, "开始播放", Toast.LENGTH_SHORT);
            }
            MusicManager.Holder.INSTANCE.playList(CollectionsKt.listOf(new SongInfo[]{(SongInfo) tag}), 0);
            MusicManager.Holder.INSTANCE.setPlayMode(1);
        }
        return Unit.INSTANCE;
    }
}
