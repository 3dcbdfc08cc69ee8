/*
 * Download listener used by SetRingtoneTask. It shows download progress in an optional dialog.
 * Once the song is saved, it marks the song cached in SongRepository and sets it as the ringtone.
 * It reaches song, type and context through task.action, so the type used is whatever typeRef
 * holds when the download ends.
 */
package app.ringtone;

import android.widget.Toast;

import com.lzx.starrysky.model.SongInfo;
import com.maning.mndialoglibrary.MProgressBarDialog;

import kotlin.jvm.internal.Intrinsics;

public final class SetRingtoneDownloadListener extends RingtoneDownloader.DownloadListener {
    public final MProgressBarDialog dialog;
    /**
     * Gives access to the ConfirmSetRingtoneAction and its RingtoneTypeCallback. The listener
     * never runs the task again.
     */
    public final SetRingtoneTask task;

    /**
     * The label repeats the percent: a progress of 37 gives the bar value 37 and the text
     * 正在下载：37%.
     */
    public void onProgress(int progress) {
        MProgressBarDialog dialog = this.dialog;
        if (dialog != null) {
            dialog.showProgress(progress, "正在下载：" + progress + '%', false);
        }
    }

    public void onStart() {
        MProgressBarDialog dialog = this.dialog;
        if (dialog != null) {
            dialog.showProgress(0, "正在下载：0%", false);
        }
    }

    /**
     * Sets cached = 1 before storing the song, so SetRingtoneTask later skips the download. Then closes
     * the dialog and sets the ringtone.
     */
    public void onSuccess() {
        SongInfo songInfo = this.task.action.request.song;
        songInfo.cached = 1;
        SongRepository.INSTANCE.addSong(songInfo);
        MProgressBarDialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        int type = this.task.action.typeRef.element;
        String path = this.task.action.request.song.songUrl;
        Intrinsics.checkExpressionValueIsNotNull(path, "song.songUrl");
        String name = this.task.action.request.song.songName;
        Intrinsics.checkExpressionValueIsNotNull(name, "song.songName");
        // A false result only shows a toast; the song stays stored with cached = 1.
        if (!RingtonePicker.INSTANCE.setRingtone(type, path, name)) {
            Toast.makeText(this.task.action.request.context.getApplicationContext(), "设置失败：位置错误", Toast.LENGTH_SHORT).show();
        }
    }

    public SetRingtoneDownloadListener(SetRingtoneTask task, MProgressBarDialog dialog) {
        this.task = task;
        this.dialog = dialog;
    }

    /**
     * Closes the dialog and reports the failed download. The song's cached flag is not changed, so
     * a later run of the task downloads again.
     */
    public void onFailed() {
        MProgressBarDialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        Toast.makeText(this.task.action.request.context, "设置失败：未下载成功", Toast.LENGTH_SHORT).show();
    }
}
