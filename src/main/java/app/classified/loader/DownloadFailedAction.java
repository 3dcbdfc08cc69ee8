package app.classified.loader;

import f.b.a.a_2;
import f.b.b.h_2;
import f.f_2;

import ui.toast.Toasts;

/**
 * Shows a short toast when the download permission request is refused.
 */
public final class DownloadFailedAction extends h_2 implements a_2 {
    public final ClassifiedClickListener owner;

    @Override
    public Object a() {
        Toasts.show(this.owner.fragment, "下载失败", 0);
        return f_2.a;
    }

    public DownloadFailedAction(ClassifiedClickListener classifiedClickListener) {
        super(0);
        this.owner = classifiedClickListener;
    }
}
