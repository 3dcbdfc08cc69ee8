/*
 * Turns a tap on an image child of a search-result row into a storage permission request through
 * SearchActivity, downloading the tagged song on grant and running a failure action on denial.
 */
package app.click

import android.Manifest
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melvotor.nurseryrhymes.SearchActivity
import com.lzx.starrysky.model.SongInfo

class SearchClickListener(@JvmField val activity: SearchActivity) : BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, BaseViewHolder>?, view: View?, position: Int) {
        if (view is ImageView) {
            // Throws ClassCastException if the tag is not a SongInfo.
            val songInfo = view.tag as SongInfo
            activity.requestDownloadPermissions(SearchDownloadAction(this, songInfo),
            SearchDownloadFailedAction(this), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }
}
