package app.click;

import com.melvotor.nurseryrhymes.SearchActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

public final class SearchTagClickListener implements TagFlowLayout.b_2 {

    public final SearchActivity activity;
    public final ArrayList tags;

    /**
     * The tag list is kept by reference, not copied.
     */
    public SearchTagClickListener(SearchActivity activity, ArrayList tags) {
        this.activity = activity;
        this.tags = tags;
    }
}
