package app.classified.loader;

import android.support.v4.app.FragmentActivity;

import com.melvotor.nurseryrhymes.home.ClassifiedFragment;

import f.b.a.a_2;
import f.b.b.g_2;

import java.util.List;

import permission.PermissionAction;
import permission.PermissionHelper;

import ui.toast.Toasts;

/**
 * Refusal handler: runs the action, shows a long toast, then opens the permission dialog if the
 * refusal is permanent.
 */
public final class ClassifiedPermissionCallback<T> implements PermissionAction {
    public final a_2 action;
    public final ClassifiedFragment fragment;

    @Override
    public void onAction(Object obj) {
        List list = (List) obj;
        // The action runs first, so it runs even when the activity is gone.
        this.action.a();
        Toasts.show(this.fragment, "权限请求失败", 1);
        if (PermissionHelper.isPermanentlyDenied(this.fragment, list)) {
            FragmentActivity activity = this.fragment.getActivity();
            // The dialog needs an attached activity; without one only the toast is shown.
            if (activity != null) {
                ClassifiedFragment classifiedFragment = this.fragment;
                g_2.a((Object) activity, "it");
                g_2.a(list, "permissions");
                ClassifiedFragment.showPermissionDialog(classifiedFragment, activity, list);
            }
        }
    }

    public ClassifiedPermissionCallback(ClassifiedFragment classifiedFragment, a_2 action) {
        this.fragment = classifiedFragment;
        this.action = action;
    }
}
