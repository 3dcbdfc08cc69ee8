// Stand-in for MNProgressHUD (com.maning.mndialoglibrary): only the members this app calls.
package com.maning.mndialoglibrary;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A non-cancelable dialog with a horizontal progress bar (0-100) and a line of text under it. */
public class MProgressBarDialog {
    public static class Builder {
        public Context context;
        /** 0: horizontal bar, the only style this stand-in draws. */
        public int style;

        public Builder(Context context) {
            this.context = context;
        }
    }

    private final Dialog dialog;
    private final ProgressBar progressBar;
    private final TextView textView;

    public MProgressBarDialog(Context context, Builder builder) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        int padding = Math.round(20 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, padding);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        root.addView(progressBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        textView = new TextView(context);
        root.addView(textView);
        dialog.setContentView(root);
    }

    /** Shows the dialog if it is not showing yet, then sets the bar to progress and the text. */
    public void showProgress(int progress, String message, boolean animate) {
        progressBar.setProgress(progress, animate);
        textView.setText(message);
        if (!dialog.isShowing()) dialog.show();
    }

    public void dismiss() {
        if (dialog.isShowing()) dialog.dismiss();
    }
}
