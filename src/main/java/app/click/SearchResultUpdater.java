/*
 * Runs on the UI thread with the list from SearchFilterTask. It replaces the adapter data, sets a
 * no-data view when there are no results, and makes the title field clickable again.
 */
package app.click;

import android.widget.EditText;

import com.melvotor.nurseryrhymes.SearchActivity;
import com.luckycharm.ringtone.R;

import java.util.List;

public final class SearchResultUpdater implements Runnable {
    /**
     * The filtered songs. It may be empty.
     */
    public final List songs;
    public final SearchFilterTask task;

    public SearchResultUpdater(SearchFilterTask task, List songs) {
        this.task = task;
        this.songs = songs;
    }

    @Override
    public final void run() {
        SearchActivity.getQuickAdapter(this.task.activity).setNewData(this.songs);
        // Null and empty lists both set the no-data view. A non-empty list leaves any earlier
        // empty view as it was.
        if (!(this.songs != null && !this.songs.isEmpty())) {
            SearchActivity.getQuickAdapter(this.task.activity).setEmptyView(SearchActivity.getNotDataView(this.task.activity));
        }
        // titleView is an EditText on this screen, reached through the task's activity.
        EditText editText = (EditText) this.task.activity.findViewById(R.id.titleView);
        editText.setClickable(true);
    }
}
