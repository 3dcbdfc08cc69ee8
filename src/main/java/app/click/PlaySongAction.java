/*
 * Kotlin lambda that plays the song stored as the clicked view's tag, as a one-item list. It shows
 * a toast first when the player is not already playing.
 */
package app.click;

import android.view.View;
import android.widget.Toast;

import com.lzx.starrysky.manager.MusicManager;
import com.lzx.starrysky.model.SongInfo;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlaySongAction extends Lambda<Unit> implements Function0<Unit> {
    /**
     * The tapped view, whose tag is read only when the lambda runs, so a tag change before then is
     * seen.
     */
    public final View view;
    public final SubdivisionItemClickListener owner;

    public PlaySongAction(SubdivisionItemClickListener owner, View view) {
        super(0);
        this.owner = owner;
        this.view = view;
    }

    @Override
    public Unit invoke() {
        // A tag that is not a SongInfo, including null, makes invoke do nothing and just return
        // Unit.
        Object tag = this.view.getTag();
        if (tag instanceof SongInfo) {
            SongInfo song = (SongInfo) tag;
            // The toast is skipped when getState() already returns 3.
            if (MusicManager.Holder.INSTANCE.getState() != MusicManager.STATE_PLAYING) {
                // The state is read before playList, so this check sees the player's state from
                // before the new song.
                Toast.makeText(this.owner.activity, "开始播放", Toast.LENGTH_SHORT).show();
            }
            // The one-song list is passed with index 0 before setPlayMode(1) is called.
            MusicManager.Holder.INSTANCE.playList(CollectionsKt.listOf(new SongInfo[]{song}), 0);
            MusicManager.Holder.INSTANCE.setPlayMode(1);
        }
        return Unit.INSTANCE;
    }
}
