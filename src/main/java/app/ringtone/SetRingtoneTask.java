package app.ringtone;

import android.widget.Toast;

/**
 * Stored by ConfirmSetRingtoneAction as RingtonePicker.pendingAction rather than run at once.
 */
public final class SetRingtoneTask implements Runnable {
    public final ConfirmSetRingtoneAction action;

    /**
     * With O == 1 the ringtone is set directly, with no download. Otherwise a progress dialog is
     * built and the song is downloaded first. Setting then happens in SetRingtoneDownloadListener.
     */
    public final void run() {
        if (this.action.request.song.O == 1) {
            RingtonePicker ringtonePicker = RingtonePicker.INSTANCE;
            int i = this.action.continuation.a;
            String str = this.action.request.song.j;
            f.b.b.g_2.a(str, "song.songUrl");
            String str2 = this.action.request.song.b;
            f.b.b.g_2.a(str2, "song.songName");
            if (!ringtonePicker.setRingtone(i, str, str2)) {
                Toast.makeText(this.action.request.context.getApplicationContext(), "设置失败：位置错误", 0).show();
                return;
            }
            return;
        }
        d.l.a.c_2.a_2 builder = new d.l.a.c_2.a_2(this.action.request.context);
        builder.l = 0;
        d.l.a.c_2 dialog = new d.l.a.c_2(builder.a, builder);
        RingtoneDownloader.download(this.action.request.song, new SetRingtoneDownloadListener(this, dialog));
    }

    public SetRingtoneTask(ConfirmSetRingtoneAction confirmSetRingtoneAction) {
        this.action = confirmSetRingtoneAction;
    }
}
