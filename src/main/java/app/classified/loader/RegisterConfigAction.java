/*
 * When invoked, starts a story config fetch through AdHelper with a BearConfigCallback that keeps
 * this action as owner, which is how the loader chain later reaches the fragment.
 */
package app.classified.loader;

import app.ads.AdHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class RegisterConfigAction extends Lambda implements Function0 {
    public final RecommendFragment fragment;

    @Override
    public Object invoke() {
        AdHelper.fetchStoryConfig(new BearConfigCallback(this));
        return Unit.INSTANCE;
    }

    public RegisterConfigAction(RecommendFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
