/*
 * Builds the views for the search screen's flow layout of hot-search tags. Each tag string from
 * the list passed to the base adapter gets a padded TextView created in code.
 */
package app.click;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvotor.nurseryrhymes.SearchActivity;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import com.zhy.view.flowlayout.TagAdapter;

public final class SearchTagAdapter extends TagAdapter<String> {

    public final SearchActivity activity;

    public SearchTagAdapter(SearchActivity activity, ArrayList tags, List data) {
        super(data);
        this.activity = activity;
    }

    /**
     * Each hot-search tag is a plain TextView with the tag as its text.
     */
    @Override
    public View getView(FlowLayout parent, int position, String tag) {
        TextView tagView = new TextView(this.activity);
        // Padding is 8 dp converted to pixels. At a density of 2.0 that is 16 px, which gives 32
        // px left and right, 16 px top and bottom, and 8 px margins.
        int padding = (int) (8 * this.activity.getResources().getDisplayMetrics().density);
        tagView.setPadding(2 * padding, padding, 2 * padding, padding);
        // Wrap-content sizing lets each tag be as wide as its text.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(padding / 2, padding / 2, padding / 2, padding / 2);
        tagView.setLayoutParams(params);
        tagView.setText(tag);
        return tagView;
    }
}
