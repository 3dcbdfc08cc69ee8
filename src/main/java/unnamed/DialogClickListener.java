package unnamed;

import android.content.DialogInterface;

/**
 * Dialog button listener that passes the choice on to the pending permission request.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Kind 1 calls cancel() and kind 0 falls out of the switch to call execute(); any other kind throws a
        // NullPointerException.
        switch (this.kind) {
            default: {
                throw null;
            }
            case 1: {
                ((com.yanzhenjie.permission.RequestExecutor)this.target).cancel();
                return;
            }
            case 0: 
        }
        ((com.yanzhenjie.permission.RequestExecutor)this.target).execute();
    }

    public DialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
