/*
 * Handles clicks on the search screen by the kind fixed at construction, casting activity to
 * SearchActivity on every path. Any other kind throws a NullPointerException.
 */
package unnamed;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.melvotor.nurseryrhymes.SearchActivity;

import com.luckycharm.ringtone.R;
import app.ringtone.AppUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener of the search screen: kind 0 closes it, kind 1 runs the search.
 */
public final class SearchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object activity;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default: {
                throw null;
            }
            case 1: {
                SearchActivity searchActivity = (SearchActivity)this.activity;
                EditText titleView = (EditText)searchActivity.findViewById(R.id.titleView);
                // Fails fast with an exception if the layout has no titleView, before any search
                // runs.
                Intrinsics.checkExpressionValueIsNotNull(titleView, "titleView");
                Editable title = titleView.getText();
                // A null Editable is passed on as a null query, not as an empty string.
                SearchActivity.search(searchActivity, title != null ? title.toString() : null);
                // The keyboard is hidden only after search has been called, and then the field is
                // made non-clickable. The view is looked up again each time instead of reusing
                // titleView.
                AppUtils.hideKeyboard(((SearchActivity)this.activity).findViewById(R.id.titleView));
                EditText titleViewAfterSearch = (EditText)((SearchActivity)this.activity).findViewById(R.id.titleView);
                Intrinsics.checkExpressionValueIsNotNull(titleViewAfterSearch, "titleView");
                titleViewAfterSearch.setClickable(false);
                return;
            }
            case 0: 
        }
        ((SearchActivity)this.activity).finish();
    }

    public SearchClickListener(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }
}
