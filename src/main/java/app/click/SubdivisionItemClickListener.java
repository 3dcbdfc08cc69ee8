/*
 * A list item tap requests READ_PHONE_STATE through the activity. It passes PlaySongAction, built
 * from the tapped view, and PlayFailureAction, which shows a toast.
 */
package app.click;

import android.Manifest;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvotor.nurseryrhymes.SubdivisionActivity;

public final class SubdivisionItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final SubdivisionActivity activity;

    public SubdivisionItemClickListener(SubdivisionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // adapter and position are unused. The song comes from the view's tag, read only when
        // PlaySongAction runs.
        SubdivisionActivity.requestPhoneStatePermission(this.activity, new PlaySongAction(this, view), new PlayFailureAction(this), Manifest.permission.READ_PHONE_STATE);
    }
}
