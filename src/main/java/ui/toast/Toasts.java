package ui.toast;

import android.support.v4.app.Fragment;
import android.widget.Toast;

/**
 * Toasts on a fragment's activity.
 */
public final class Toasts {

    /**
     * A fragment without an activity shows nothing.
     */
    public static void show(Fragment fragment, String text, int duration) {
        if (fragment.getActivity() != null) {
            Toast.makeText(fragment.getActivity(), text, duration).show();
        }
    }
}
