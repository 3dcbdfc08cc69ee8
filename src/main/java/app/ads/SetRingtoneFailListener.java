/*
 * Click handler for the dialog's failure option. It closes the current AdDialog dialog if there is
 * one, clears the ad-active flag and shows a long toast saying the ringtone cannot be set.
 */
package app.ads;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.jvm.functions.Function1;

public final class SetRingtoneFailListener implements View.OnClickListener {
    public final Context context;

    public final void onClick(View view) {
        MaterialDialog shownDialog = AdDialog.INSTANCE.dialog;
        if (shownDialog != null) {
            shownDialog.dismiss();
        }
        AdDialog.INSTANCE.setAdActive(false);
        Toast.makeText(this.context, "无法设置铃声了~", Toast.LENGTH_LONG).show();
    }

    /**
     * owner and action are ignored, and context is kept only for the toast.
     */
    public SetRingtoneFailListener(Context owner, Context context, Function1 action) {
        this.context = context;
    }
}
