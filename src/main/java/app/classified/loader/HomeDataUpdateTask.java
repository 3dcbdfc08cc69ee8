/*
 * Runs on the UI thread with the list built by HomeDataLoader, and either fills the fragment's
 * adapter with it or shows the no-data view when the list is null or empty.
 */
package app.classified.loader;

import java.util.List;

public final class HomeDataUpdateTask implements Runnable {
    public final HomeDataLoader parent;
    public final List list;

    @Override
    public final void run() {
        boolean hasItems = true;
        if (this.list == null || this.list.isEmpty()) {
            hasItems = false;
        }
        if (!hasItems) {
            // The fragment is reached through the loader's BearConfigCallback and that callback's
            // RegisterConfigAction owner.
            RecommendFragment.getQuickAdapter(this.parent.parent.owner.fragment).setEmptyView(RecommendFragment.getNotDataView(this.parent.parent.owner.fragment));
        } else {
            RecommendFragment.getQuickAdapter(this.parent.parent.owner.fragment).setNewData(this.list);
        }
    }

    public HomeDataUpdateTask(HomeDataLoader parent, List list) {
        this.parent = parent;
        this.list = list;
    }
}
