/*
 * Dialog listener bound to one SearchActivity. The dialog and which arguments are not read.
 */
package app.click;

import android.content.DialogInterface;

import com.melvotor.nurseryrhymes.SearchActivity;

/**
 * Any dialog button, whichever index, opens the permission settings page.
 */
public final class SearchDialogClickListener implements DialogInterface.OnClickListener {
    public final SearchActivity activity;

    public SearchDialogClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // This listener does not dismiss the dialog itself.
        SearchActivity.openPermissionSetting(this.activity);
    }
}
