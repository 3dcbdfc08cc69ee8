// Stand-in for MaterialDialogs 2.x (com.afollestad.materialdialogs): only the members this app calls.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** A dialog whose content is an optional title followed by a custom view or a single-choice list. */
public class MaterialDialog extends Dialog {
    private final LinearLayout root;
    private final TextView titleView;
    private final int padding;

    public MaterialDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        padding = Math.round(24 * context.getResources().getDisplayMetrics().density);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        titleView.setTextSize(20);
        titleView.setPadding(padding, padding, padding, 0);
        titleView.setVisibility(View.GONE);
        root.addView(titleView);
        setContentView(root);
    }

    /** The title from a string resource, or else the given text. */
    public MaterialDialog title(Integer res, String text) {
        titleView.setText(res != null ? getContext().getString(res) : text);
        titleView.setVisibility(View.VISIBLE);
        return this;
    }

    /** Shows the given view, or else the layout viewRes inflated, below the title. */
    public MaterialDialog customView(Integer viewRes, View view) {
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(viewRes, root, false);
        }
        root.addView(view);
        return this;
    }

    /** One radio row per item; a tap calls selection(dialog, index, text) and dismisses the dialog. */
    public MaterialDialog listItemsSingleChoice(List<String> items, Function3<MaterialDialog, Integer, String, Unit> selection) {
        RadioGroup group = new RadioGroup(getContext());
        group.setPadding(padding, padding / 2, padding, padding / 2);
        for (int i = 0; i < items.size(); i++) {
            RadioButton row = new RadioButton(getContext());
            row.setText(items.get(i));
            final int index = i;
            row.setOnClickListener(v -> {
                if (selection != null) selection.invoke(this, index, items.get(index));
                dismiss();
            });
            group.addView(row);
        }
        root.addView(group);
        return this;
    }
}
