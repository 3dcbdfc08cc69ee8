/*
 * Click listener that finishes its bound SubdivisionActivity, whatever view was clicked.
 */
package app.click;

import android.view.View;

import com.melvotor.nurseryrhymes.SubdivisionActivity;

public final class SubdivisionCloseListener implements View.OnClickListener {
    public final SubdivisionActivity activity;

    public SubdivisionCloseListener(SubdivisionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
