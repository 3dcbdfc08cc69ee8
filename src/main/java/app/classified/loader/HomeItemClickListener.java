/*
 * Handles a tap on a whole home list item according to the tapped view's tag. A SongInfo is
 * handed, with HomePlaySongAction and PlayFailedAction, to the fragment's phone-state permission
 * request. A banner opens SubdivisionActivity.
 */
package app.classified.loader;

import android.Manifest;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvotor.nurseryrhymes.SubdivisionActivity;
import com.melvotor.nurseryrhymes.model.HomeBannerItem;

import kotlin.jvm.internal.Intrinsics;

import com.lzx.starrysky.model.SongInfo;

public final class HomeItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final RecommendFragment fragment;

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intrinsics.checkExpressionValueIsNotNull(view, "v");
        Object tag = view.getTag();
        // Any other tag, including null, leaves the tap without effect.
        if (tag instanceof SongInfo) {
            RecommendFragment.requestPermissionsWithCallback(this.fragment, new HomePlaySongAction(this, tag), new PlayFailedAction(this), Manifest.permission.READ_PHONE_STATE);
        } else if (tag instanceof HomeBannerItem) {
            FragmentActivity activity = this.fragment.getActivity();
            // Without an activity a NullPointerException is thrown instead of skipping navigation.
            if (activity == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            SubdivisionActivity.start(activity, (HomeBannerItem) tag);
        }
    }

    public HomeItemClickListener(RecommendFragment fragment) {
        this.fragment = fragment;
    }
}
