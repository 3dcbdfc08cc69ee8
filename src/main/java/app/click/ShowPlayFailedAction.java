package app.click;

import android.widget.Toast;

import f.b.a.a_2;
import f.b.b.h_2;
import f.f_2;

/**
 * Fallback action that only shows a short "cannot play" toast.
 */
public final class ShowPlayFailedAction extends h_2 implements a_2 {

    public final SearchItemClickListener host;

    @Override
    public Object a() {
        Toast.makeText(this.host.activity, (CharSequence)"无法播放", 0).show();
        return f_2.a;
    }

    public ShowPlayFailedAction(SearchItemClickListener host) {
        super(0);
        this.host = host;
    }
}
