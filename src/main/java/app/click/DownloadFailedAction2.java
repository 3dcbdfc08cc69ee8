package app.click;

import android.widget.Toast;

import f.b.a.a_2;
import f.b.b.h_2;
import f.f_2;

/**
 * Fallback action that only shows a short "download failed" toast.
 */
public final class DownloadFailedAction2 extends h_2 implements a_2 {

    public final SearchClickListener host;

    @Override
    public Object a() {
        Toast.makeText(this.host.activity, (CharSequence)"下载失败", 0).show();
        return f_2.a;
    }

    public DownloadFailedAction2(SearchClickListener host) {
        super(0);
        this.host = host;
    }
}
