package app.classified.loader;

import android.content.DialogInterface;

/**
 * Any button of the dialog retries the load, since the button index is ignored.
 */
public final class DialogRetryClickListener implements DialogInterface.OnClickListener {
    public final RecommendFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        RecommendFragment.openPermissionSettings(this.fragment);
    }

    public DialogRetryClickListener(RecommendFragment fragment) {
        this.fragment = fragment;
    }
}
