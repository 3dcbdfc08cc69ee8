/*
 * Holds one shared Toast built from the application context; it is created on first request and
 * reused afterwards.
 */
package app.ringtone;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

public final class ToastHelper
{
    public static Toast toast;

    @SuppressLint("ShowToast")
    public static Toast getToast(Context ctx) {
        if (ctx == null) {
            // A null context never creates the toast; it returns whatever toast already exists,
            // possibly null.
            return toast;
        }
        if (toast == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // building a toast.
            synchronized (ToastHelper.class) {
                if (toast == null) {
                    toast = Toast.makeText(ctx.getApplicationContext(), "", Toast.LENGTH_SHORT);
                }
            }
        }
        return toast;
    }

    public static void showToast(Context context, String msg) {
        // Makes sure the shared toast exists and writes the message to the debug log under the
        // TToast tag.
        getToast(context);
        AppUtils.logDebug("TToast", "toast msg: " + msg);
    }
}
