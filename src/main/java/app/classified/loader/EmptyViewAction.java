package app.classified.loader;

import f.b.a.a_2;
import f.b.b.h_2;
import f.f_2;

/**
 * Shows the fragment's no-data view in place of the list content.
 */
public final class EmptyViewAction extends h_2 implements a_2 {
    public final RecommendFragment fragment;

    @Override
    public Object a() {
        RecommendFragment.getQuickAdapter(this.fragment).setEmptyView(RecommendFragment.getNotDataView(this.fragment));
        return f_2.a;
    }

    public EmptyViewAction(RecommendFragment recommendFragment) {
        super(0);
        this.fragment = recommendFragment;
    }
}
