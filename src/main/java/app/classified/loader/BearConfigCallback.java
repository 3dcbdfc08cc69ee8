package app.classified.loader;

import app.ads.AdHelper;

import com.melvotor.nurseryrhymes.model.BearConfigModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Receives the story config and starts the home list build on a new thread.
 */
public final class BearConfigCallback extends AdHelper.AdCallback {
    public final RegisterConfigAction owner;

    @Override
    public void onStoryConfig(BearConfigModel bearConfigModel) {
        // A null config never reaches the loader thread; it ends in an exception.
        if (bearConfigModel == null) {
            Intrinsics.throwNpe("prefix");
            throw null;
        }
        super.onStoryConfig(bearConfigModel);
        new Thread(new HomeDataLoader(this, bearConfigModel)).start();
    }

    @Override
    public void onResult(boolean z) {
        // Only a failed result shows the no-data view; success waits for onStoryConfig.
        if (!z) {
            RecommendFragment.getQuickAdapter(this.owner.fragment).setEmptyView(RecommendFragment.getNotDataView(this.owner.fragment));
        }
    }

    public BearConfigCallback(RegisterConfigAction registerConfigAction) {
        this.owner = registerConfigAction;
    }
}
