/*
 * Failure callback for SubdivisionActivity. It invokes the stored function, shows a long toast,
 * and opens the permission dialog only for permissions reported as always denied.
 */
package app.click;

import android.widget.Toast;

import com.melvotor.nurseryrhymes.SubdivisionActivity;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Handles a failed permission request from SubdivisionActivity.
 */
public final class SubdivisionPermissionCallback implements Action<List<String>> {
    /**
     * The caller's function, invoked once on each onAction before any UI step.
     */
    public final Function0 callback;
    /**
     * Context for the toast and denial check, and passed twice to showPermissionDialog.
     */
    public final SubdivisionActivity activity;

    public SubdivisionPermissionCallback(SubdivisionActivity activity, Function0 callback) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onAction(List<String> data) {
        // The function runs before the toast, so the caller's handling happens even when no dialog
        // follows.
        this.callback.invoke();
        Toast.makeText(this.activity, "权限请求失败", Toast.LENGTH_LONG).show();
        // The rationale opens only when AndPermission.hasAlwaysDeniedPermission accepts the activity and data.
        if (AndPermission.hasAlwaysDeniedPermission(this.activity, data)) {
            // data is passed on unchanged, so the dialog gets the same list the check used.
            SubdivisionActivity.showPermissionDialog(this.activity, this.activity, data);
        }
    }
}
