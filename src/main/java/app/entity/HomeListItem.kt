package app.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * One row of the home list: type 1 a banner (HomeBannerItem), 3 a title (String), 4 a song.
 */
class HomeListItem(private val itemType: Int, val data: Any?) : MultiItemEntity {

    override fun getItemType(): Int {
        return itemType
    }
}
