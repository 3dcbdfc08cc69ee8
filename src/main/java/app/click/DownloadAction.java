/*
 * Kotlin lambda for one song. Each time it is invoked, it checks permission on the owner's
 * activity, so the choice is made at call time, not when the lambda is built.
 */
package app.click;

import app.ringtone.RingtonePicker;
import app.util.ListUtilsKt;
import com.lzx.starrysky.model.SongInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DownloadAction extends Lambda<Unit> implements Function0<Unit> {
    /**
     * The song handed to the ringtone dialog. The owner supplies the activity for both branches.
     */
    public final SongInfo song;
    public final SubdivisionClickListener owner;

    public DownloadAction(SubdivisionClickListener owner, SongInfo song) {
        super(0);
        this.owner = owner;
        this.song = song;
    }

    @Override
    public Unit invoke() {
        // The dialog opens only when ListUtilsKt.hasPermission accepts the activity. Otherwise the activity goes to
        // ListUtilsKt.requestPermission.
        if (ListUtilsKt.hasPermission(this.owner.activity)) {
            RingtonePicker.showRingtoneDialog(this.owner.activity, this.song);
        } else {
            ListUtilsKt.requestPermission(this.owner.activity);
        }
        // Returns Unit.INSTANCE because Kotlin callers of Function0<Unit> expect it.
        return Unit.INSTANCE;
    }
}
