/*
 * Follows the same steps as the other ClassifiedFragment permission callback: run the stored
 * action, then show a long toast saying the permission request failed. For permanently denied
 * permissions, it then opens the fragment's permission dialog.
 */
package app.classified.loader;

import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.melvotor.nurseryrhymes.home.ClassifiedFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import ui.toast.Toasts;

public final class ClassifiedRationaleCallback implements Action<List<String>> {
    public final Function0 action;
    public final ClassifiedFragment fragment;

    @Override
    public void onAction(List permissions) {
        this.action.invoke();
        Toasts.show(this.fragment, "权限请求失败", Toast.LENGTH_LONG);
        if (AndPermission.hasAlwaysDeniedPermission(this.fragment, permissions)) {
            // getActivity is null once the fragment is detached; the dialog is then skipped even
            // though the toast was already requested.
            FragmentActivity activity = this.fragment.getActivity();
            if (activity != null) {
                Intrinsics.checkExpressionValueIsNotNull(permissions, "permissions");
                ClassifiedFragment.showPermissionDialog(this.fragment, activity, permissions);
            }
        }
    }

    public ClassifiedRationaleCallback(ClassifiedFragment fragment, Function0 action) {
        this.fragment = fragment;
        this.action = action;
    }
}
