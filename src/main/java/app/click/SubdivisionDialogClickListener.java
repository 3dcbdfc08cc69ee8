/*
 * Dialog listener that opens SubdivisionActivity's permission settings. The dialog and which
 * arguments are not read.
 */
package app.click;

import android.content.DialogInterface;

import com.melvotor.nurseryrhymes.SubdivisionActivity;

public final class SubdivisionDialogClickListener implements DialogInterface.OnClickListener {
    public final SubdivisionActivity activity;

    public SubdivisionDialogClickListener(SubdivisionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // This listener does not dismiss the dialog itself.
        SubdivisionActivity.openPermissionSetting(this.activity);
    }
}
