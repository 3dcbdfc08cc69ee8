/*
 * Receives the fetched story config and starts a background HomeDataLoader with it. When the fetch
 * reports failure, it shows the fragment's no-data view instead.
 */
package app.classified.loader;

import app.ads.AdHelper;

import com.melvotor.nurseryrhymes.model.BearConfigModel;

import kotlin.jvm.internal.Intrinsics;

public final class BearConfigCallback extends AdHelper.AdCallback {
    public final RegisterConfigAction owner;

    @Override
    public void onStoryConfig(BearConfigModel config) {
        // A null config throws a NullPointerException here, before the base handler or the loader
        // thread runs.
        if (config == null) {
            Intrinsics.throwNpe("prefix");
            throw null;
        }
        super.onStoryConfig(config);
        new Thread(new HomeDataLoader(this, config)).start();
    }

    @Override
    public void onResult(boolean success) {
        if (!success) {
            RecommendFragment.getQuickAdapter(this.owner.fragment).setEmptyView(RecommendFragment.getNotDataView(this.owner.fragment));
        }
    }

    public BearConfigCallback(RegisterConfigAction owner) {
        this.owner = owner;
    }
}
