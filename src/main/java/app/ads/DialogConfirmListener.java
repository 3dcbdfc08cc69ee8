package app.ads;

import android.content.Context;
import android.view.View;

import app.ringtone.ConfirmSetRingtoneAction;
import com.melvotor.nurseryrhymes.MainActivity;

public final class DialogConfirmListener implements View.OnClickListener {
    public final f.b.a.b_2 dialog;

    /**
     * AdDialog.INSTANCE.dialog must be set when clicked. The stored action must be a
     * ConfirmSetRingtoneAction, or the cast throws. It runs first, then the dialog is dismissed,
     * the ad flag is cleared and MainActivity is told.
     */
    public final void onClick(View view) {
        d.a.a.b_2 currentDialog = AdDialog.INSTANCE.dialog;
        if (currentDialog == null) {
            f.b.b.g_2.a();
            throw null;
        }
        ((ConfirmSetRingtoneAction) dialog).a(currentDialog);
        d.a.a.b_2 shownDialog = AdDialog.INSTANCE.dialog;
        if (shownDialog != null) {
            shownDialog.dismiss();
        }
        AdDialog.INSTANCE.setAdActive(false);
        MainActivity mainActivity = AdDialog.INSTANCE.mainActivity;
        if (mainActivity != null) {
            mainActivity.onAdDialogConfirmed();
        }
    }

    /**
     * Both contexts are ignored; only the action is kept.
     */
    public DialogConfirmListener(Context context, Context context2, f.b.a.b_2 dialog) {
        this.dialog = dialog;
    }
}
