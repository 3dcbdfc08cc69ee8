package app.click;

import android.Manifest;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvotor.nurseryrhymes.SearchActivity;

public final class SearchItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final SearchActivity activity;

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Every tap goes through requestPlayPermissions with the phone-state permission. The song
        // comes from the view's tag, and position is unused.
        SearchActivity.requestPlayPermissions(this.activity, new SearchPlaySongAction(this, view), new ShowPlayFailedAction(this), Manifest.permission.READ_PHONE_STATE);
    }

    public SearchItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }
}
