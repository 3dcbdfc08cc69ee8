package app.click;

import android.widget.Toast;

import com.melvotor.nurseryrhymes.SubdivisionActivity;

import d.r.a.a_2;
import d.r.a.b_2;

import java.util.List;

/**
 * Handles a failed permission request from SubdivisionActivity. The data must be a List, or the
 * cast throws.
 */
public final class SubdivisionPermissionCallback<T> implements a_2 {
    public final f.b.a.a_2 callback;
    public final SubdivisionActivity activity;

    public SubdivisionPermissionCallback(SubdivisionActivity subdivisionActivity, f.b.a.a_2 callback) {
        this.callback = callback;
        this.activity = subdivisionActivity;
    }

    @Override // d.r.a.a_2
    public void a(Object data) {
        List list = (List) data;
        // The callback runs first, then a long toast shows.
        this.callback.a();
        Toast makeText = Toast.makeText(this.activity, "权限请求失败", 1);
        makeText.show();
        // The rationale opens only when b_2.a accepts the activity and list.
        if (b_2.a(this.activity, list)) {
            SubdivisionActivity subdivisionActivity = this.activity;
            SubdivisionActivity.showPermissionRationale(subdivisionActivity, subdivisionActivity, list);
        }
    }
}
