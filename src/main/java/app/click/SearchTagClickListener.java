/*
 * Handles taps on the search screen's tag flow layout by turning the tapped position back into a
 * tag string from the list it was given.
 */
package app.click;

import android.view.View;
import android.widget.EditText;

import com.luckycharm.ringtone.R;
import com.melvotor.nurseryrhymes.SearchActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

public final class SearchTagClickListener implements TagFlowLayout.OnTagClickListener {

    public final SearchActivity activity;
    /**
     * Must hold strings in the same order as the layout's tags, because the position indexes it
     * directly. A mismatch gives the wrong tag, a ClassCastException or an
     * IndexOutOfBoundsException.
     */
    public final ArrayList tags;

    public SearchTagClickListener(SearchActivity activity, ArrayList tags) {
        this.activity = activity;
        this.tags = tags;
    }

    /**
     * Puts the tapped tag into the search box and searches for it.
     */
    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        String tag = (String) this.tags.get(position);
        EditText titleView = (EditText) this.activity.findViewById(R.id.titleView);
        titleView.setText(tag);
        this.activity.search(tag);
        // Returning true reports the tap as handled.
        return true;
    }
}
