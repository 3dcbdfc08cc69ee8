package app.ringtone;

public final class ConfirmSetRingtoneAction extends f.b.b.h_2<f.f_2> implements f.b.a.b_2<d.a.a.b_2, f.f_2> {
    public final f.b.b.j continuation;
    public final RingtoneTypeCallback request;

    public ConfirmSetRingtoneAction(RingtoneTypeCallback ringtoneTypeCallback, f.b.b.j typeRef) {
        super(1);
        this.request = ringtoneTypeCallback;
        this.continuation = typeRef;
    }

    /**
     * Only queues the work. The task replaces any earlier RingtonePicker.pendingAction, and
     * nothing runs here.
     */
    public f.f_2 a(d.a.a.b_2 it) {
        if (it == null) {
            f.b.b.g_2.a("it");
            throw null;
        }
        RingtonePicker.pendingAction = new SetRingtoneTask(this);
        return f.f_2.a;
    }
}
