/*
 * A dialog button listener bound to one HomeProfileFragment. Any click on it, whatever the which
 * value, calls that fragment's openPermissionSetting.
 */
package app.ringtone.core.listener;

import android.content.DialogInterface;

import com.melvotor.nurseryrhymes.home.HomeProfileFragment;

/**
 * The "去授权" button: opens the permission settings page.
 */
public final class SettingsClickListener implements DialogInterface.OnClickListener {
    public final HomeProfileFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.fragment.openPermissionSetting();
    }

    public SettingsClickListener(HomeProfileFragment fragment) {
        this.fragment = fragment;
    }
}
