/*
 * Stateless dialog button listener whose onClick does nothing.
 */
package app.click;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    /**
     * One shared instance, which works because the class holds no state.
     */
    public static final NoOpClickListener instance = new NoOpClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
