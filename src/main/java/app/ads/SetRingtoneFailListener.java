package app.ads;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

public final class SetRingtoneFailListener implements View.OnClickListener {
    public final Context context;

    /**
     * Closes the ad dialog, clears the ad flag and shows a long toast. No ringtone is set.
     */
    public final void onClick(View view) {
        d.a.a.b_2 shownDialog = AdDialog.INSTANCE.dialog;
        if (shownDialog != null) {
            shownDialog.dismiss();
        }
        AdDialog.INSTANCE.setAdActive(false);
        Toast.makeText(this.context, "无法设置铃声了~", 1).show();
    }

    /**
     * Only the second context is kept, for the toast.
     */
    public SetRingtoneFailListener(Context context2, Context context3, f.b.a.b_2 action) {
        this.context = context3;
    }
}
