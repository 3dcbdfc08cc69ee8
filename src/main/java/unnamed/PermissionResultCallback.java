package unnamed;

import android.os.Bundle;
import android.widget.Toast;

import com.melvotor.nurseryrhymes.MainActivity;

import java.util.List;

import com.yanzhenjie.permission.Action;

/**
 * Permission result of the main screen: kind 0 is the granted case, kind 1 the denied case.
 */
public final class PermissionResultCallback
implements Action<List<String>> {
    public final int kind;
    public final Object activity;
    public final Object bundle;

    @Override
    public final void onAction(List<String> permissions) {
        // Both kinds call accessInitViews with the saved bundle, so the screen is set up whatever the
        // result; only kind 1 also shows a long toast.
        switch (this.kind) {
            default: {
                throw null;
            }
            case 1: {
                MainActivity.accessInitViews((MainActivity)this.activity, (Bundle)this.bundle);
                Toast.makeText((MainActivity)this.activity, "\u6743\u9650\u8bf7\u6c42\u5931\u8d25", Toast.LENGTH_LONG).show();
                return;
            }
            case 0: 
        }
        // Kind 0 reaches here by falling out of the switch.
        MainActivity.accessInitViews((MainActivity)this.activity, (Bundle)this.bundle);
    }

    public PermissionResultCallback(int kind, Object activity, Object bundle) {
        this.kind = kind;
        this.activity = activity;
        this.bundle = bundle;
    }
}
