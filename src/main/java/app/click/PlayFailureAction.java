package app.click;

import android.widget.Toast;

import f.b.a.a_2;

/**
 * Shows a short toast and does nothing else.
 */
public final class PlayFailureAction extends f.b.b.h_2 implements a_2 {
    public final SubdivisionItemClickListener owner;

    public PlayFailureAction(SubdivisionItemClickListener subdivisionItemClickListener) {
        super(0);
        this.owner = subdivisionItemClickListener;
    }

    @Override // f.b.a.a_2
    public Object a() {
        Toast makeText = Toast.makeText(this.owner.activity, "无法播放", 0);
        makeText.show();
        return f.f_2.a;
    }
}
