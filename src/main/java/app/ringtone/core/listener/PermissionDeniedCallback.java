/*
 * Implements AndPermission's Action for the refused permissions; the fragment and the caller's
 * refusal step are fixed by the constructor.
 */
package app.ringtone.core.listener;

import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.melvotor.nurseryrhymes.home.HomeProfileFragment;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ui.toast.Toasts;

/**
 * Refusal handler of the profile tab: runs the action, shows a long toast, then offers the
 * settings dialog if the refusal is permanent.
 */
public final class PermissionDeniedCallback implements Action<List<String>> {
    public final Function0<Unit> action;
    public final HomeProfileFragment fragment;

    @Override
    public void onAction(List<String> permissions) {
        // The caller's refusal step runs first, before any toast or dialog.
        this.action.invoke();
        Toasts.show(this.fragment, "权限请求失败", Toast.LENGTH_LONG);
        // True when the user refused with "don't ask again", so only the settings page can still
        // grant it.
        if (AndPermission.hasAlwaysDeniedPermission(this.fragment, permissions)) {
            FragmentActivity activity = this.fragment.getActivity();
            // A detached fragment skips the dialog, just as Toasts.show skips its toast.
            if (activity != null) {
                this.fragment.showPermissionDialog(activity, permissions);
            }
        }
    }

    public PermissionDeniedCallback(HomeProfileFragment fragment, Function0<Unit> action) {
        this.fragment = fragment;
        this.action = action;
    }
}
