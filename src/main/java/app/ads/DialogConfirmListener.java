/*
 * Click handler for the confirm button of the dialog held by AdDialog.INSTANCE. It runs the stored
 * action on that dialog, closes the dialog, clears the ad-active flag and then asks MainActivity
 * to show a reward ad.
 */
package app.ads;

import android.content.Context;
import android.view.View;

import app.ringtone.ConfirmSetRingtoneAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melvotor.nurseryrhymes.MainActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DialogConfirmListener implements View.OnClickListener {
    public final Function1 action;

    public final void onClick(View view) {
        MaterialDialog currentDialog = AdDialog.INSTANCE.dialog;
        // A missing dialog throws here, before the action runs. The action must be a
        // ConfirmSetRingtoneAction or the cast below fails.
        if (currentDialog == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        ((ConfirmSetRingtoneAction) action).invoke(currentDialog);
        MaterialDialog shownDialog = AdDialog.INSTANCE.dialog;
        if (shownDialog != null) {
            shownDialog.dismiss();
        }
        AdDialog.INSTANCE.setAdActive(false);
        MainActivity mainActivity = AdDialog.INSTANCE.mainActivity;
        if (mainActivity != null) {
            mainActivity.showRewardAd();
        }
    }

    /**
     * owner and context are accepted but not kept.
     */
    public DialogConfirmListener(Context owner, Context context, Function1 action) {
        this.action = action;
    }
}
