package app.ads;

import android.content.Context;
import android.view.View;

import app.ringtone.ConfirmSetRingtoneAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melvotor.nurseryrhymes.MainActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DialogConfirmListener implements View.OnClickListener {
    public final Function1 dialog;

    /**
     * AdDialog.INSTANCE.dialog must be set when clicked. The stored action must be a
     * ConfirmSetRingtoneAction, or the cast throws. It runs first, then the dialog is dismissed,
     * the ad flag is cleared and MainActivity is told.
     */
    public final void onClick(View view) {
        MaterialDialog currentDialog = AdDialog.INSTANCE.dialog;
        if (currentDialog == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        ((ConfirmSetRingtoneAction) dialog).invoke(currentDialog);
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
     * Both contexts are ignored; only the action is kept.
     */
    public DialogConfirmListener(Context context, Context context2, Function1 dialog) {
        this.dialog = dialog;
    }
}
