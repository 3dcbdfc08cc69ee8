/*
 * A shared, stateless dialog button listener whose click does nothing, so one instance serves any
 * button.
 */
package app.click;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public static final NoOpDialogClickListener INSTANCE = new NoOpDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
