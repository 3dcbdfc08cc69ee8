/*
 * When invoked, swaps the recommendation list's empty view to the fragment's no-data view, using
 * the same static accessors as BearConfigCallback and HomeDataUpdateTask.
 */
package app.classified.loader;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class EmptyViewAction extends Lambda implements Function0 {
    public final RecommendFragment fragment;

    @Override
    public Object invoke() {
        RecommendFragment.getQuickAdapter(this.fragment).setEmptyView(RecommendFragment.getNotDataView(this.fragment));
        return Unit.INSTANCE;
    }

    public EmptyViewAction(RecommendFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
