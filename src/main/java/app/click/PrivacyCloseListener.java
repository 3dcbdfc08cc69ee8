/*
 * Closes the privacy screen on any click by finishing the activity it was built with; the clicked
 * view is ignored.
 */
package app.click;

import android.view.View;

import com.melvotor.nurseryrhymes.UserPrivacyActivity;

public final class PrivacyCloseListener implements View.OnClickListener {

    public final UserPrivacyActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    public PrivacyCloseListener(UserPrivacyActivity activity) {
        this.activity = activity;
    }
}
