package app.classified.loader;

import android.support.v4.app.FragmentActivity;

import f.b.a.a_2;
import f.b.b.g_2;

import java.util.List;

import permission.PermissionAction;
import permission.PermissionHelper;

import ui.toast.Toasts;

/**
 * Refusal handler: runs the action, shows a long toast, then offers the rationale if the refusal
 * is permanent.
 */
public final class HomePermissionCallback<T> implements PermissionAction {
    public final a_2 action;
    public final RecommendFragment fragment;

    @Override
    public void onAction(Object obj) {
        List list = (List) obj;
        // The action runs first, so it runs even when the activity is gone.
        this.action.a();
        Toasts.show(this.fragment, "权限请求失败", 1);
        if (PermissionHelper.isPermanentlyDenied(this.fragment, list)) {
            FragmentActivity activity = this.fragment.getActivity();
            // The rationale needs an attached activity; without one only the toast is shown.
            if (activity != null) {
                RecommendFragment recommendFragment = this.fragment;
                g_2.a((Object) activity, "it");
                g_2.a(list, "permissions");
                RecommendFragment.showPermissionRationale(recommendFragment, activity, list);
            }
        }
    }

    public HomePermissionCallback(RecommendFragment recommendFragment, a_2 action) {
        this.fragment = recommendFragment;
        this.action = action;
    }
}
