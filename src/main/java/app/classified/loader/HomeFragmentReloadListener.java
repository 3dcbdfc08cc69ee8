/*
 * Clicking the attached view restarts the fragment's storage permission request through its static
 * helper; the clicked view itself is ignored.
 */
package app.classified.loader;

import android.view.View;

public final class HomeFragmentReloadListener implements View.OnClickListener {
    public final RecommendFragment fragment;

    @Override
    public final void onClick(View view) {
        RecommendFragment.requestStoragePermissions(this.fragment);
    }

    public HomeFragmentReloadListener(RecommendFragment fragment) {
        this.fragment = fragment;
    }
}
