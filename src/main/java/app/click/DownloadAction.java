package app.click;

import app.ringtone.RingtonePicker;
import d.o.a.d.c$s;

import f.b.a.a_2;

/**
 * Holds the song for the ringtone dialog.
 */
public final class DownloadAction extends f.b.b.h_2 implements a_2 {
    public final d.j.a.c.d_2 $song;
    public final SubdivisionClickListener owner;

    public DownloadAction(SubdivisionClickListener subdivisionClickListener, d.j.a.c.d_2 song) {
        super(0);
        this.owner = subdivisionClickListener;
        this.$song = song;
    }

    @Override // f.b.a.a_2
    public Object a() {
        // The dialog opens only when c$s.b accepts the activity. Otherwise the activity goes to
        // c$s.c.
        if (c$s.b(this.owner.activity)) {
            RingtonePicker.showRingtoneDialog(this.owner.activity, this.$song);
        } else {
            c$s.c(this.owner.activity);
        }
        return f.f_2.a;
    }
}
