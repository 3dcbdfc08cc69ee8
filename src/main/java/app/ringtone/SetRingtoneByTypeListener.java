/*
 * Download listener that drives an optional progress dialog. Once the song is saved, it records
 * the song as cached in SongRepository and sets it as the ringtone of the type in typeRef. It
 * reads the song and context straight from a RingtoneTypeCallback, whereas
 * SetRingtoneDownloadListener reaches the same data through a SetRingtoneTask.
 */
package app.ringtone;

import android.widget.Toast;

import com.lzx.starrysky.model.SongInfo;
import com.maning.mndialoglibrary.MProgressBarDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class SetRingtoneByTypeListener extends RingtoneDownloader.DownloadListener {
    public final MProgressBarDialog dialog;
    public final Ref.IntRef typeRef;
    public final RingtoneTypeCallback request;

    /**
     * progress arrives as a whole percent from DownloadListener.progress and is shown both as the
     * bar value and in the label.
     */
    public void onProgress(int progress) {
        MProgressBarDialog dialog = this.dialog;
        if (dialog != null) {
            dialog.showProgress(progress, "正在下载：" + progress + '%', false);
        }
    }

    /**
     * Starts the bar at 0 when okdownload reports that the task has started.
     */
    public void onStart() {
        MProgressBarDialog dialog = this.dialog;
        if (dialog != null) {
            dialog.showProgress(0, "正在下载：0%", false);
        }
    }

    /**
     * Sets cached = 1 before storing the song, so SetRingtoneTask later skips the download. Then closes
     * the dialog and sets the ringtone at typeRef.element.
     */
    public void onSuccess() {
        SongInfo song = this.request.song;
        song.cached = 1;
        SongRepository.INSTANCE.addSong(song);
        MProgressBarDialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        int type = this.typeRef.element;
        String path = this.request.song.songUrl;
        Intrinsics.checkExpressionValueIsNotNull(path, "song.songUrl");
        String name = this.request.song.songName;
        Intrinsics.checkExpressionValueIsNotNull(name, "song.songName");
        // A false result only shows a toast; the song stays stored with cached = 1.
        if (!RingtonePicker.INSTANCE.setRingtone(type, path, name)) {
            Toast.makeText(this.request.context.getApplicationContext(), "设置失败：位置错误", Toast.LENGTH_SHORT).show();
        }
    }

    public SetRingtoneByTypeListener(RingtoneTypeCallback request, MProgressBarDialog dialog, Ref.IntRef typeRef) {
        this.request = request;
        this.dialog = dialog;
        this.typeRef = typeRef;
    }

    /**
     * Every end cause other than completion lands here. The song is not stored, and no ringtone is
     * set.
     */
    public void onFailed() {
        MProgressBarDialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        Toast.makeText(this.request.context, "设置失败：未下载成功", Toast.LENGTH_SHORT).show();
    }
}
