package app.rhymes.core.util;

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
    public void onReceiveResult(int i, Bundle bundle) {
        if (i == 1 || i == 3) {
            InputMethodManager inputMethodManager = (InputMethodManager) App.getInstance().getSystemService("input_method");
            if (inputMethodManager != null) {
                inputMethodManager.toggleSoftInput(2, 0);
            }
        }
    }
}
