// Stand-in for recyclerview-flexibledivider (com.yqritc.recyclerviewflexibledivider): only the members this app calls.
package com.yqritc.recyclerviewflexibledivider;

import android.support.v7.widget.RecyclerView;

/** Base of the divider decorations; a VisibilityProvider can hide the divider under chosen rows. */
public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {
    public interface VisibilityProvider {
        /** true: no divider below the item at this adapter position. */
        boolean shouldHideDivider(int position, RecyclerView parent);
    }

    protected final VisibilityProvider visibilityProvider;

    protected FlexibleDividerDecoration(VisibilityProvider visibilityProvider) {
        this.visibilityProvider = visibilityProvider;
    }

    /** The last item and the items the provider hides get no divider. */
    protected boolean hasDivider(int position, RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (position == RecyclerView.NO_POSITION || adapter == null || position >= adapter.getItemCount() - 1) return false;
        return visibilityProvider == null || !visibilityProvider.shouldHideDivider(position, parent);
    }
}
