/*
 * Shows a live character count for the opinion screen's text field in the form length/999, updated
 * on every text change. The before and after callbacks do nothing.
 */
package app.click;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.melvotor.nurseryrhymes.OpinionActivity;
import com.luckycharm.ringtone.R;

public final class TextCounterWatcher implements TextWatcher {

    /**
     * The activity whose cached countView is rewritten on each change.
     */
    public final OpinionActivity activity;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A null or empty sequence shows 0/999, the same text the length branch would give for an
        // empty one.
        if (s == null || s.length() == 0) {
            TextView countView = (TextView) this.activity.findCachedViewById(R.id.countView);
            countView.setText("0/999");
        } else {
            TextView countView = (TextView) this.activity.findCachedViewById(R.id.countView);
            StringBuilder counterText = new StringBuilder();
            // The count is the full length of the new text, so 12 characters show 12/999.
            counterText.append(s.length());
            counterText.append("/999");
            countView.setText(counterText.toString());
        }

    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public TextCounterWatcher(OpinionActivity activity) {
        this.activity = activity;
    }
}
