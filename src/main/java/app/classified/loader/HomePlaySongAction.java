package app.classified.loader;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import com.lzx.starrysky.manager.MusicManager;
import com.lzx.starrysky.model.SongInfo;

import ui.toast.Toasts;

/**
 * Plays the clicked song once READ_PHONE_STATE is granted; tag must be a SongInfo or the cast
 * throws.
 */
public final class HomePlaySongAction extends Lambda implements Function0 {
    public final HomeItemClickListener owner;
    public final Object tag;

    public HomePlaySongAction(HomeItemClickListener homeItemClickListener, Object obj) {
        super(0);
        this.owner = homeItemClickListener;
        this.tag = obj;
    }

    @Override
    public Object invoke() {
        MusicManager instance = MusicManager.Holder.INSTANCE;
        Intrinsics.checkExpressionValueIsNotNull((Object) instance, "MusicManager.getInstance()");
        // The toast is shown before playback starts, and only when the state is not 3.
        if (instance.getState() != 3) {
            Toasts.show(this.owner.fragment, "开始播放", 0);
        }
        // Plays a one-song list from index 0.
        MusicManager.Holder.INSTANCE.playList(CollectionsKt.listOf(new SongInfo[]{(SongInfo) this.tag}), 0);
        instance = MusicManager.Holder.INSTANCE;
        Intrinsics.checkExpressionValueIsNotNull((Object) instance, "MusicManager.getInstance()");
        instance.setPlayMode(1);
        return Unit.INSTANCE;
    }
}
