/*
 * Opens the ringtone picker for a tapped row's song when the permission check passes, and
 * otherwise asks for permission.
 */
package app.classified.loader

import android.view.View
import android.widget.ImageView
import app.ringtone.RingtonePicker
import app.util.hasPermission
import app.util.requestPermission
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melvotor.nurseryrhymes.home.HomeProfileFragment
import com.lzx.starrysky.model.SongInfo

class HomeProfileClickListener(val fragment: HomeProfileFragment) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (view is ImageView) {
            val songInfo = view.tag as SongInfo
            if (hasPermission(fragment.activity)) {
                fragment.activity?.let { RingtonePicker.showRingtoneDialog(it, songInfo) }
            } else {
                // This tap ends here; the picker opens only on a later tap once the permission is
                // granted. If the fragment is detached, activity is null and no picker is shown.
                requestPermission(fragment.activity)
            }
        }
    }
}
