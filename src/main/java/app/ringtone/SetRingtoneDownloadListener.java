package app.ringtone;

import android.widget.Toast;

public final class SetRingtoneDownloadListener extends RingtoneDownloader.DownloadListener {
    public final d.l.a.c_2 dialog;
    public final SetRingtoneTask task;

    /**
     * The dialog may be null. Each update shows the percent both as the value and in the text.
     */
    public void onProgress(int progress) {
        d.l.a.c_2 dialog = this.dialog;
        if (dialog != null) {
            dialog.a(progress, "正在下载：" + progress + '%', false);
        }
    }

    public void onStart() {
        d.l.a.c_2 dialog = this.dialog;
        if (dialog != null) {
            dialog.a(0, "正在下载：0%", false);
        }
    }

    /**
     * Sets O = 1 before storing the song, so SetRingtoneTask later skips the download. Then closes
     * the dialog and sets the ringtone.
     */
    public void onSuccess() {
        d.j.a.c.d_2 songInfo = this.task.action.request.song;
        songInfo.O = 1;
        SongRepository.INSTANCE.addSong(songInfo);
        d.l.a.c_2 dialog = this.dialog;
        if (dialog != null) {
            dialog.b();
        }
        RingtonePicker ringtonePicker = RingtonePicker.INSTANCE;
        int i = this.task.action.continuation.a;
        String str = this.task.action.request.song.j;
        f.b.b.g_2.a(str, "song.songUrl");
        String str2 = this.task.action.request.song.b;
        f.b.b.g_2.a(str2, "song.songName");
        // A false result only shows a toast; the song stays stored with O = 1.
        if (!ringtonePicker.setRingtone(i, str, str2)) {
            Toast.makeText(this.task.action.request.context.getApplicationContext(), "设置失败：位置错误", 0).show();
        }
    }

    public SetRingtoneDownloadListener(SetRingtoneTask setRingtoneTask, d.l.a.c_2 dialog) {
        this.task = setRingtoneTask;
        this.dialog = dialog;
    }

    /**
     * Closes the dialog and reports failure. The song is neither flagged nor stored.
     */
    public void onFailed() {
        d.l.a.c_2 dialog = this.dialog;
        if (dialog != null) {
            dialog.b();
        }
        Toast.makeText(this.task.action.request.context, "设置失败：未下载成功", 0).show();
    }
}
