/*
 * Receives the result of the hide request made in AppUtils.hideKeyboard, through the Handler it
 * was built with.
 */
package app.ringtone;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.inputmethod.InputMethodManager;

public final class SoftInputResultReceiver extends ResultReceiver {
    public final InputMethodManager inputMethodManager;

    public SoftInputResultReceiver(Handler handler, InputMethodManager inputMethodManager) {
        super(handler);
        this.inputMethodManager = inputMethodManager;
    }

    /**
     * If the keyboard is reported as still shown or newly shown, it calls toggleSoftInput with
     * SHOW_FORCED. Any other result code does nothing.
     */
    public void onReceiveResult(int resultCode, Bundle resultData) {
        if (resultCode == InputMethodManager.RESULT_UNCHANGED_SHOWN || resultCode == InputMethodManager.RESULT_SHOWN) {
            this.inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }
}
