/*
 * Shared stateless listener for a dialog button whose click needs no handling; onClick does
 * nothing at all.
 */
package app.classified.loader;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public static final CancelDialogListener instance = new CancelDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
