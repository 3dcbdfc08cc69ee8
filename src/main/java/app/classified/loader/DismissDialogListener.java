/*
 * A no-op dialog button listener: clicks are accepted and ignored, and the stateless singleton can
 * be passed to any dialog.
 */
package app.classified.loader;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener instance = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
