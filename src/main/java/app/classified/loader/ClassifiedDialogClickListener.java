package app.classified.loader;

import android.content.DialogInterface;

import com.melvotor.nurseryrhymes.home.ClassifiedFragment;

/**
 * Any button of the dialog asks the fragment to request permissions again.
 */
public final class ClassifiedDialogClickListener implements DialogInterface.OnClickListener {
    public final ClassifiedFragment fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ClassifiedFragment.requestPermissions(this.fragment);
    }

    public ClassifiedDialogClickListener(ClassifiedFragment fragment) {
        this.fragment = fragment;
    }
}
