/*
 * The passed function runs first, then a long toast, then a rationale dialog only for permissions
 * the library reports as always denied.
 */
package app.click;

import android.widget.Toast;

import com.melvotor.nurseryrhymes.SearchActivity;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Handles a failed permission request from SearchActivity.
 */
public final class SearchPermissionCallback implements Action<List<String>> {
    /**
     * Invoked first on every failure, whatever data holds.
     */
    public final Function0 callback;
    /**
     * Used as the toast context, for the denial check and twice as an argument to
     * showPermissionRationale.
     */
    public final SearchActivity activity;

    public SearchPermissionCallback(SearchActivity activity, Function0 callback) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onAction(List<String> data) {
        // Runs before the toast and the rationale check, so the caller's handling happens even
        // when no dialog follows.
        this.callback.invoke();
        Toast.makeText(this.activity, "权限请求失败", Toast.LENGTH_LONG).show();
        // The rationale dialog opens only when AndPermission.hasAlwaysDeniedPermission accepts this activity and data.
        if (AndPermission.hasAlwaysDeniedPermission(this.activity, data)) {
            // data is handed on unchanged, so the rationale gets the same permission list the
            // check used.
            SearchActivity.showPermissionRationale(this.activity, this.activity, data);
        }
    }
}
