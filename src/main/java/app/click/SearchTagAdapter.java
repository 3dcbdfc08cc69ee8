package app.click;

import com.melvotor.nurseryrhymes.SearchActivity;

import java.util.ArrayList;
import java.util.List;

import d.t.a.a.c_2;

public final class SearchTagAdapter extends c_2<String> {

    public final SearchActivity activity;

    /**
     * The tags argument is not stored. Only data is passed to the base adapter.
     */
    public SearchTagAdapter(SearchActivity activity, ArrayList tags, List data) {
        super(data);
        this.activity = activity;
    }
}
