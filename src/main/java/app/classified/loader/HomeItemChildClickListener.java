/*
 * Dispatches taps on child views of a home list item by the view's tag. A banner tag opens
 * SubdivisionActivity. A SongInfo tag asks for permissions before running a MusicPlayAction, using
 * the phone-state request for most views and the storage request when the tapped view is an
 * ImageView.
 */
package app.classified.loader;

import android.Manifest;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvotor.nurseryrhymes.SubdivisionActivity;
import com.melvotor.nurseryrhymes.model.HomeBannerItem;

import kotlin.jvm.internal.Intrinsics;

import com.lzx.starrysky.model.SongInfo;

import unnamed.MusicErrorAction;
import unnamed.MusicPlayAction;

public final class HomeItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final RecommendFragment fragment;

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The view is asserted non-null before its tag is read.
        Intrinsics.checkExpressionValueIsNotNull(view, "v");
        Object tag = view.getTag();
        if (tag instanceof HomeBannerItem) {
            FragmentActivity activity = this.fragment.getActivity();
            // A missing activity throws a NullPointerException rather than skipping the
            // navigation.
            if (activity == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            SubdivisionActivity.start(activity, (HomeBannerItem) tag);
        }
        // Tags of any other type, or a null tag, match none of the branches and the tap does
        // nothing.
        boolean isSong = tag instanceof SongInfo;
        // The first constructor argument selects the action variant: 0 for other views, 1 for the image.
        if (isSong && !(view instanceof ImageView)) {
            RecommendFragment.requestPermissionsWithCallback(this.fragment, new MusicPlayAction(0, this, tag), new MusicErrorAction(0, this), Manifest.permission.READ_PHONE_STATE);
        }
        if (isSong && (view instanceof ImageView)) {
            // The image asks for both storage permissions through a separate request path.
            RecommendFragment.requestSafeDownloadPermissions(this.fragment, new MusicPlayAction(1, this, tag), new MusicErrorAction(1, this), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    public HomeItemChildClickListener(RecommendFragment fragment) {
        this.fragment = fragment;
    }
}
