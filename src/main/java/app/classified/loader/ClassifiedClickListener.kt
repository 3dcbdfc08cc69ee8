/*
 * Turns a tap on an image child of a classified-list row into a storage permission request made
 * through the fragment, with a download action on grant and a failure action on denial.
 */
package app.classified.loader

import android.Manifest
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melvotor.nurseryrhymes.home.ClassifiedFragment
import com.lzx.starrysky.model.SongInfo

class ClassifiedClickListener(@JvmField val fragment: ClassifiedFragment) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (view is ImageView) {
            // Throws ClassCastException if the tag is not a SongInfo.
            val songInfo = view.tag as SongInfo
            // ClassifiedDownloadAction gets the song. DownloadFailedAction gets only this listener.
            fragment.requestStoragePermission(ClassifiedDownloadAction(this, songInfo),
            DownloadFailedAction(this), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }
}
