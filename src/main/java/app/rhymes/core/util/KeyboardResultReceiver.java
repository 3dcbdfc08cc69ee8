/*
 * Result callback for a request to show the soft keyboard. When the input method reports that the
 * keyboard is still or now hidden, it forces it on with one more toggle; results arrive on the
 * handler given to the constructor.
 */
package app.rhymes.core.util;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.inputmethod.InputMethodManager;

import com.melvotor.nurseryrhymes.App;

public final class KeyboardResultReceiver extends ResultReceiver {

    public KeyboardResultReceiver(Handler handler) {
        super(handler);
    }

    /**
     * RESULT_UNCHANGED_HIDDEN (1) or RESULT_HIDDEN (3) means the show left the keyboard hidden. It
     * is then toggled once more.
     */
    public void onReceiveResult(int resultCode, Bundle resultData) {
        if (resultCode == InputMethodManager.RESULT_UNCHANGED_HIDDEN || resultCode == InputMethodManager.RESULT_HIDDEN) {
            // The service comes from App.getInstance(), so the receiver needs no view or activity
            // reference.
            InputMethodManager inputMethodManager = (InputMethodManager) App.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                // A toggle hides a keyboard that is already up, which is why it runs only for the
                // two hidden results.
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        }
    }
}
