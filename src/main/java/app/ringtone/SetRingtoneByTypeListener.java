package app.ringtone;

import android.widget.Toast;

/**
 * Same flow as SetRingtoneDownloadListener, but the position comes from typeRef and the song from
 * request, with no task in between.
 */
public final class SetRingtoneByTypeListener extends RingtoneDownloader.DownloadListener {
    public final d.l.a.c_2 dialog;
    public final f.b.b.j typeRef;
    public final RingtoneTypeCallback request;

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
     * the dialog and sets the ringtone at typeRef.a.
     */
    public void onSuccess() {
        d.j.a.c.d_2 song = this.request.song;
        song.O = 1;
        SongRepository.INSTANCE.addSong(song);
        d.l.a.c_2 dialog = this.dialog;
        if (dialog != null) {
            dialog.b();
        }
        RingtonePicker ringtonePicker = RingtonePicker.INSTANCE;
        int i = this.typeRef.a;
        String str = this.request.song.j;
        f.b.b.g_2.a(str, "song.songUrl");
        String str2 = this.request.song.b;
        f.b.b.g_2.a(str2, "song.songName");
        // A false result only shows a toast; the song stays stored with O = 1.
        if (!ringtonePicker.setRingtone(i, str, str2)) {
            Toast.makeText(this.request.context.getApplicationContext(), "设置失败：位置错误", 0).show();
        }
    }

    public SetRingtoneByTypeListener(RingtoneTypeCallback ringtoneTypeCallback, d.l.a.c_2 dialog, f.b.b.j typeRef) {
        this.request = ringtoneTypeCallback;
        this.dialog = dialog;
        this.typeRef = typeRef;
    }

    /**
     * Closes the dialog and reports failure. The song is neither flagged nor stored.
     */
    public void onFailed() {
        d.l.a.c_2 dialog = this.dialog;
        if (dialog != null) {
            dialog.b();
        }
        Toast.makeText(this.request.context, "设置失败：未下载成功", 0).show();
    }
}
