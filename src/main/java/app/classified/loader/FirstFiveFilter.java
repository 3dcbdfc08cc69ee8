/*
 * Divider visibility rule shared as a singleton: dividers are hidden for adapter positions 0 to 4
 * and drawn from position 5 onward.
 */
package app.classified.loader;

import android.support.v7.widget.RecyclerView;

import com.yqritc.recyclerviewflexibledivider.FlexibleDividerDecoration;

public final class FirstFiveFilter implements FlexibleDividerDecoration.VisibilityProvider {
    public static final FirstFiveFilter instance = new FirstFiveFilter();

    // Matches only the first five positions.
    @Override
    public final boolean shouldHideDivider(int position, RecyclerView parent) {
        return position < 5;
    }
}
