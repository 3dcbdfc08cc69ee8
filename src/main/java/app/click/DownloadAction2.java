package app.click;

import d.o.a.d.c$s;

import app.ringtone.RingtonePicker;
import d.j.a.c.d_2;
import f.b.a.a_2;
import f.b.b.h_2;
import f.f_2;

public final class DownloadAction2 extends h_2 implements a_2 {

    public final SearchClickListener host;
    public final d_2 song;

    @Override
    public Object a() {
        // When c$s.b is false, c$s.c runs instead and the ringtone dialog is not shown.
        if (c$s.b(this.host.activity)) {
            RingtonePicker.INSTANCE.showRingtoneDialog(this.host.activity, song);
        } else {
            c$s.c(this.host.activity);
        }

        return f_2.a;
    }

    public DownloadAction2(SearchClickListener host, d_2 song) {
        super(0);
        this.host = host;
        this.song = song;
    }
}
