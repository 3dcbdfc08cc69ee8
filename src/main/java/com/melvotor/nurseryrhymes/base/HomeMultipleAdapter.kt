/*
 * Binds a mixed home list to one RecyclerView adapter by picking a row layout from each item's
 * type and filling that row from `item.data`. The item's type must match the kind of object in
 * `data`, because each branch casts `data` to the class it expects. Banner rows load a rounded
 * image with Glide. Ringtone rows store their `SongInfo` on both the row and its save button, and
 * they register that button for child-click callbacks.
 */
package com.melvotor.nurseryrhymes.base

import android.content.Context
import android.widget.ImageView
import app.ringtone.AppUtils
import app.entity.HomeListItem
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melvotor.nurseryrhymes.model.HomeBannerItem
import com.luckycharm.ringtone.R
import com.lzx.starrysky.model.SongInfo
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class HomeMultipleAdapter(private val context: Context, list: List<HomeListItem>?)
    : BaseMultiItemQuickAdapter<HomeListItem, BaseViewHolder>(list) {

    /**
     * `convert` switches on the same three view types registered here.
     */
    init {
        // 1: banner, 3: feed title, 4: ringtone
        addItemType(1, R.layout.item_home_banner)
        addItemType(3, R.layout.item_home_feed_title)
        addItemType(4, R.layout.item_ringtone)
    }

    override fun convert(helper: BaseViewHolder, item: HomeListItem) {
        when (helper.itemViewType) {
            1 -> {

                // A wrong `data` class for a type-1 item throws ClassCastException here.
                val bannerItem = item.data as HomeBannerItem
                helper.itemView.tag = bannerItem

                val requestManager = Glide.with(context)
                val imgUrl = bannerItem.imgUrl
                val requestBuilder = requestManager.asDrawable().load(imgUrl)
                // MultiTransformation applies its steps in order, so the image is cropped to the
                // view first and the corners are rounded on the cropped result.
                val transformation = MultiTransformation(CenterCrop(), RoundedCorners(AppUtils.dpToPx(6f)))
                val requestOptions = RequestOptions().transform(transformation)
                requestBuilder.apply(requestOptions).into(helper.getView<ImageView>(R.id.imgView))
                helper.setText(R.id.titleView, bannerItem.name)
                helper.setText(R.id.subTitleView, bannerItem.desc)
            }
            3 -> {
                helper.setText(R.id.titleView, item.data.toString())
            }
            4 -> {
                val songInfo = item.data as SongInfo
                helper.itemView.tag = songInfo
                // The count label is the adapter position minus 4, so a row at position 6 shows
                // "2".
                val position = helper.adapterPosition - 4
                helper.setText(R.id.countView, position.toString())
                helper.setText(R.id.nameView, songInfo.songName)
                helper.setText(R.id.introductionView, songInfo.introduction)
                helper.setText(R.id.artistView, songInfo.artist)
                // The size is divided by 1048576 and given two decimals, so 2097152 shows as
                // "2.00mb".
                helper.setText(R.id.sizeView, "%.2fmb".format(songInfo.size.toFloat() / 1048576))
                helper.setText(R.id.timeView, "${songInfo.duration}s")
                helper.getView<ImageView>(R.id.saveBtn).tag = songInfo
                // This sends taps on the save button to the adapter's item-child click listener,
                // not the item click listener.
                helper.addOnClickListener(R.id.saveBtn)
            }
        }
    }
}
