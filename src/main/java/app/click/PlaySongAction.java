package app.click;

import android.view.View;
import android.widget.Toast;

import com.lzx.starrysky.manager.MusicManager;
import com.lzx.starrysky.model.SongInfo;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Plays the song stored as the clicked view's tag.
 */
public final class PlaySongAction extends Lambda<Unit> implements Function0<Unit> {
    public final View $v;
    public final SubdivisionItemClickListener owner;

    public PlaySongAction(SubdivisionItemClickListener subdivisionItemClickListener, View view) {
        super(0);
        this.owner = subdivisionItemClickListener;
        this.$v = view;
    }

    @Override
    public Unit invoke() {
        View view = this.$v;
        Object tag = view.getTag();
        // A tag of any other type, or null, does nothing.
        if (tag instanceof SongInfo) {
            SongInfo song = (SongInfo) tag;
            MusicManager instance = MusicManager.Holder.INSTANCE;
            // The toast is skipped when getState() already returns 3.
            if (instance.getState() != 3) {
                Toast makeText = Toast.makeText(this.owner.activity, "开始播放", 0);
                makeText.show();
            }
            // The one-song list is passed with index 0 before setPlayMode(1) is called.
            MusicManager.Holder.INSTANCE.playList(CollectionsKt.listOf(new SongInfo[]{song}), 0);
            MusicManager instance2 = MusicManager.Holder.INSTANCE;
            instance2.setPlayMode(1);
        }
        return Unit.INSTANCE;
    }
}
