/*
 * Runnable that sets the confirmed song as a ringtone of the chosen type, downloading it first
 * when it is not yet cached. It reads everything through the ConfirmSetRingtoneAction it was built
 * with. After a successful download the listener sets cached to 1, so a later run takes the direct
 * path.
 */
package app.ringtone;

import android.widget.Toast;

import com.maning.mndialoglibrary.MProgressBarDialog;

import kotlin.jvm.internal.Intrinsics;

public final class SetRingtoneTask implements Runnable {
    public final ConfirmSetRingtoneAction action;

    /**
     * With cached == 1 the ringtone is set directly, with no download. Otherwise a progress dialog is
     * built and the song is downloaded first. Setting then happens in SetRingtoneDownloadListener.
     */
    public final void run() {
        if (this.action.request.song.cached == 1) {
            int type = this.action.typeRef.element;
            String path = this.action.request.song.songUrl;
            Intrinsics.checkExpressionValueIsNotNull(path, "song.songUrl");
            String name = this.action.request.song.songName;
            Intrinsics.checkExpressionValueIsNotNull(name, "song.songName");
            // A false result shows a short toast. Both branches return before any dialog is built.
            if (!RingtonePicker.INSTANCE.setRingtone(type, path, name)) {
                Toast.makeText(this.action.request.context.getApplicationContext(), "设置失败：位置错误", Toast.LENGTH_SHORT).show();
                return;
            }
            return;
        }
        MProgressBarDialog.Builder builder = new MProgressBarDialog.Builder(this.action.request.context);
        builder.style = 0;
        // The dialog is only built here and handed to the listener, whose onStart and onProgress
        // update it.
        MProgressBarDialog dialog = new MProgressBarDialog(builder.context, builder);
        RingtoneDownloader.download(this.action.request.song, new SetRingtoneDownloadListener(this, dialog));
    }

    public SetRingtoneTask(ConfirmSetRingtoneAction action) {
        this.action = action;
    }
}
