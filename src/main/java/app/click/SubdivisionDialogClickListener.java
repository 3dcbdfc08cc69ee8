package app.click;

import android.content.DialogInterface;

import com.melvotor.nurseryrhymes.SubdivisionActivity;

/**
 * Any dialog button, whichever index, asks for the call permission right away.
 */
public final class SubdivisionDialogClickListener implements DialogInterface.OnClickListener {
    public final SubdivisionActivity activity;

    public SubdivisionDialogClickListener(SubdivisionActivity subdivisionActivity) {
        this.activity = subdivisionActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SubdivisionActivity.openPermissionSetting(this.activity);
    }
}
