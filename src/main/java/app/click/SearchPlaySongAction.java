package app.click;

import android.view.View;
import android.widget.Toast;

import java.util.List;

import com.lzx.starrysky.manager.MusicManager;
import com.lzx.starrysky.model.SongInfo;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Plays the song stored in the tapped view's tag.
 */
public final class SearchPlaySongAction extends Lambda<Unit> implements Function0<Unit> {

    public final SearchItemClickListener host;

    public final View view;

    @Override
    public Unit invoke() {
        Object tag = this.view.getTag();
        // A view whose tag is not a SongInfo gets no toast and no playback.
        if (tag instanceof SongInfo) {
            // The start toast shows only when the player is not in state 3.
            if (MusicManager.Holder.INSTANCE.getState() != MusicManager.STATE_PLAYING) {
                Toast.makeText(this.host.activity, "开始播放", Toast.LENGTH_SHORT).show();
            }

            // Play the tapped song as a single-item playlist
            List songs = CollectionsKt.listOf(new SongInfo[]{(SongInfo) tag});
            MusicManager.Holder.INSTANCE.playList(songs, 0);
            // setPlayMode(1) is called after the one-song list is set.
            MusicManager.Holder.INSTANCE.setPlayMode(1);
        }

        return Unit.INSTANCE;
    }

    public SearchPlaySongAction(SearchItemClickListener host, View view) {
        super(0);
        this.host = host;
        this.view = view;
    }
}
