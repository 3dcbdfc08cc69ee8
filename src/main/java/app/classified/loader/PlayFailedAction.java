package app.classified.loader;

import f.b.a.a_2;
import f.b.b.h_2;
import f.f_2;

import ui.toast.Toasts;

/**
 * Runs when READ_PHONE_STATE is refused and only shows a short toast.
 */
public final class PlayFailedAction extends h_2 implements a_2 {
    public final HomeItemClickListener owner;

    public PlayFailedAction(HomeItemClickListener homeItemClickListener) {
        super(0);
        this.owner = homeItemClickListener;
    }

    @Override
    public Object a() {
        Toasts.show(this.owner.fragment, "无法播放", 0);
        return f_2.a;
    }
}
