package app.classified.loader;

import android.content.DialogInterface;

/**
 * Any button of the dialog opens the permission settings page, since the button index is ignored.
 */
public final class DialogRetryClickListener implements DialogInterface.OnClickListener {
    public final RecommendFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        RecommendFragment.openPermissionSetting(this.fragment);
    }

    public DialogRetryClickListener(RecommendFragment fragment) {
        this.fragment = fragment;
    }
}
