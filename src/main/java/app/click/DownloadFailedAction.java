package app.click;

import android.widget.Toast;

import f.b.a.a_2;

/**
 * Shows a short toast and does nothing else.
 */
public final class DownloadFailedAction extends f.b.b.h_2 implements a_2 {
    public final SubdivisionClickListener owner;

    public DownloadFailedAction(SubdivisionClickListener subdivisionClickListener) {
        super(0);
        this.owner = subdivisionClickListener;
    }

    @Override // f.b.a.a_2
    public Object a() {
        Toast makeText = Toast.makeText(this.owner.activity, "下载失败", 0);
        makeText.show();
        return f.f_2.a;
    }
}
