/*
 * Failure callback for SearchActivity. It invokes the stored function, shows a long toast, and
 * opens the rationale only for permissions reported as always denied.
 */
package app.click;

import android.widget.Toast;

import com.melvotor.nurseryrhymes.SearchActivity;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Takes the same steps as SearchPermissionCallback.
 */
public final class SearchPermissionRequestCallback implements Action<List<String>> {
    /**
     * The caller's function. It is invoked once on each onAction, before any UI step.
     */
    public final Function0 callback;
    /**
     * Context for the toast and denial check, and passed twice to showPermissionRationale.
     */
    public final SearchActivity activity;

    public SearchPermissionRequestCallback(SearchActivity activity, Function0 callback) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onAction(List<String> data) {
        // Running the function first keeps the caller's handling independent of whether a
        // rationale follows.
        this.callback.invoke();
        Toast.makeText(this.activity, "权限请求失败", Toast.LENGTH_LONG).show();
        // The rationale opens only when AndPermission.hasAlwaysDeniedPermission accepts the activity and data.
        if (AndPermission.hasAlwaysDeniedPermission(this.activity, data)) {
            SearchActivity.showPermissionRationale(this.activity, this.activity, data);
        }
    }
}
