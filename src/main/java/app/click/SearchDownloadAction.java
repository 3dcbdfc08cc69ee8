/*
 * A no-argument callback built from a SearchClickListener and a song. It reads host.activity each
 * time it runs, checks whether the app may change system settings, and then either shows the
 * ringtone dialog or opens the system page to allow it.
 */
package app.click;

import app.util.ListUtilsKt;

import app.ringtone.RingtonePicker;
import com.lzx.starrysky.model.SongInfo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SearchDownloadAction extends Lambda<Unit> implements Function0<Unit> {

    public final SearchClickListener host;
    public final SongInfo song;

    @Override
    public Unit invoke() {
        // When ListUtilsKt.hasPermission is false, ListUtilsKt.requestPermission runs instead and the ringtone dialog is not shown.
        if (ListUtilsKt.hasPermission(this.host.activity)) {
            RingtonePicker.INSTANCE.showRingtoneDialog(this.host.activity, song);
        } else {
            ListUtilsKt.requestPermission(this.host.activity);
        }

        return Unit.INSTANCE;
    }

    /**
     * super(0) gives the Kotlin Lambda its arity: invoke takes no arguments.
     */
    public SearchDownloadAction(SearchClickListener host, SongInfo song) {
        super(0);
        this.host = host;
        this.song = song;
    }
}
