/*
 * Binds a ClassifiedFragment to a dialog button so that a click calls the fragment's static
 * openPermissionSetting helper; neither the dialog nor the button index is read.
 */
package app.classified.loader;

import android.content.DialogInterface;

import com.melvotor.nurseryrhymes.home.ClassifiedFragment;

/**
 * Any button of the dialog opens the permission settings page.
 */
public final class ClassifiedDialogClickListener implements DialogInterface.OnClickListener {
    public final ClassifiedFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ClassifiedFragment.openPermissionSetting(this.fragment);
    }

    public ClassifiedDialogClickListener(ClassifiedFragment fragment) {
        this.fragment = fragment;
    }
}
