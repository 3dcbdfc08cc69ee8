package app.classified.loader;

import app.ads.AdHelper;

import f.b.a.a_2;
import f.b.b.h_2;
import f.f_2;

/**
 * Starts the story config fetch, with the callback holding this action to reach the fragment.
 */
public final class RegisterConfigAction extends h_2 implements a_2 {
    public final RecommendFragment fragment;

    @Override
    public Object a() {
        AdHelper adHelper = AdHelper.INSTANCE;
        AdHelper.fetchStoryConfig(new BearConfigCallback(this));
        return f_2.a;
    }

    public RegisterConfigAction(RecommendFragment recommendFragment) {
        super(0);
        this.fragment = recommendFragment;
    }
}
