/*
 * Handles clicks on the feedback screen by the kind fixed at construction, casting activity to
 * OpinionActivity on every path. Kind 1 judges whether the soft keyboard is already up from how
 * much of the decor view is hidden, and keeps a baseline in the static
 * KeyboardHeight.decorViewDelta, which it both reads and writes. Kind 2 only checks whether the
 * text field is empty and picks one of two toasts.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.melvotor.nurseryrhymes.App;
import com.melvotor.nurseryrhymes.OpinionActivity;

import com.luckycharm.ringtone.R;
import app.rhymes.core.util.KeyboardHeight;
import app.rhymes.core.util.KeyboardResultReceiver;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener of the feedback screen: kind 0 closes it, kind 1 shows the keyboard, kind 2 sends the feedback.
 */
public final class OpinionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object activity;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default: {
                throw null;
            }
            case 2: {
                EditText editText = (EditText)((OpinionActivity)this.activity).findCachedViewById(R.id.editView);
                Intrinsics.checkExpressionValueIsNotNull(editText, "editView");
                CharSequence text = editText.getText();
                Intrinsics.checkExpressionValueIsNotNull(text, "editView.text");
                // Any non-empty text, even spaces alone, picks the first toast, and an empty field
                // picks the second.
                if (text.length() > 0) {
                    OpinionActivity.accessShowToast((OpinionActivity)this.activity, "\u53d1\u9001\u6210\u529f\uff0c\u611f\u8c22\u60a8\u7684\u53cd\u9988");
                } else {
                    OpinionActivity.accessShowToast((OpinionActivity)this.activity, "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u53cd\u9988\u5185\u5bb9");
                }
                return;
            }
            case 1: {
                ((OpinionActivity)this.activity).findCachedViewById(R.id.editView).requestFocus();
                View decorView = ((OpinionActivity)this.activity).getWindow().getDecorView();
                // height of the decor view hidden by the soft keyboard
                int invisibleHeight;
                if (decorView != null) {
                    Rect rect = new Rect();
                    decorView.getWindowVisibleDisplayFrame(rect);
                    Log.d("KeyboardUtils", "getDecorViewInvisibleHeight: " + (decorView.getBottom() - rect.bottom));
                    // This is the distance between the bottom of the decor view and the bottom of
                    // the visible frame, and abs keeps it non-negative.
                    int delta = Math.abs(decorView.getBottom() - rect.bottom);
                    Resources system = Resources.getSystem();
                    int navigationBarId = system.getIdentifier("navigation_bar_height", "dimen", "android");
                    // A delta no larger than the navigation bar height (0 when that dimension
                    // resource is absent) counts as no keyboard and is stored as the baseline. A
                    // larger delta has the baseline subtracted. Example: with a bar of 126, a
                    // delta of 126 stores 126 and gives 0, and a later delta of 900 gives 900 -
                    // 126 = 774.
                    if (delta > (navigationBarId != 0 ? system.getDimensionPixelSize(navigationBarId) : 0)) {
                        invisibleHeight = delta - KeyboardHeight.decorViewDelta;
                    } else {
                        KeyboardHeight.decorViewDelta = delta;
                        invisibleHeight = 0;
                    }
                } else {
                    invisibleHeight = 0;
                }
                // the keyboard is not visible yet, so show it
                if (invisibleHeight <= 0) {
                    EditText editText = (EditText)((OpinionActivity)this.activity).findCachedViewById(R.id.editView);
                    InputMethodManager inputMethodManager = (InputMethodManager)App.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputMethodManager != null) {
                        // Clearing focus, making the field focusable in touch mode and then
                        // requesting focus again gives showSoftInput a freshly focused view to act
                        // on. If the service is null, no keyboard is requested.
                        editText.clearFocus();
                        editText.setFocusable(true);
                        editText.setFocusableInTouchMode(true);
                        editText.requestFocus();
                        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED, new KeyboardResultReceiver(new Handler()));
                    }
                }
                return;
            }
            case 0: 
        }
        ((OpinionActivity)this.activity).finish();
    }

    public OpinionClickListener(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }
}
