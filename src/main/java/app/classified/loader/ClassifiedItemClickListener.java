/*
 * Handles item taps in the classified list by asking the fragment for the phone-state permission,
 * passing a play action and a failure action; the adapter and position are not used.
 */
package app.classified.loader;

import android.Manifest;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvotor.nurseryrhymes.home.ClassifiedFragment;

public final class ClassifiedItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final ClassifiedFragment fragment;

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ClassifiedFragment.requestPhoneStatePermission(this.fragment, new PlaySongAction(this, view), new ClassifiedPlayFailedAction(this), Manifest.permission.READ_PHONE_STATE);
    }

    public ClassifiedItemClickListener(ClassifiedFragment fragment) {
        this.fragment = fragment;
    }
}
