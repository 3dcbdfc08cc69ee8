package app.ringtone.core.listener

import android.Manifest
import android.view.View
import android.widget.Toast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lzx.starrysky.manager.MusicManager
import com.lzx.starrysky.model.SongInfo
import com.melvotor.nurseryrhymes.home.HomeProfileFragment
import ui.toast.Toasts

/**
 * Plays the clicked saved song once READ_PHONE_STATE is granted; a refusal only shows a toast.
 */
class ItemClickListener(val fragment: HomeProfileFragment) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val songInfo = view?.tag as? SongInfo ?: return
        fragment.requestPermission({
            val musicManager = MusicManager.getInstance()
            if (musicManager.state != MusicManager.STATE_PLAYING) {
                Toasts.show(fragment, "开始播放", Toast.LENGTH_SHORT)
            }
            // Plays a one-song list from index 0, looping it.
            musicManager.playList(listOf(songInfo), 0)
            musicManager.setPlayMode(1)
        }, {
            Toasts.show(fragment, "无法播放", Toast.LENGTH_SHORT)
        }, Manifest.permission.READ_PHONE_STATE)
    }
}
