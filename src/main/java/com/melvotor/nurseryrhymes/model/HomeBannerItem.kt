/*
 * Banner entry parsed by Gson from LinkUrl, ImageUrl, AdName and AlbumDesc. It can also be passed
 * through a Parcel along with its story list and an optional song list. The Parcel constructor
 * reads fields in the same order writeToParcel writes them, so both must change together. A null
 * list is written by writeTypedList as a marker and comes back from createTypedArrayList as null.
 */
package com.melvotor.nurseryrhymes.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lzx.starrysky.model.SongInfo

data class HomeBannerItem(
        @SerializedName("LinkUrl")
        val id: String?,
        @SerializedName("ImageUrl")
        var imgUrl: String?,
        @SerializedName("AdName")
        val name: String?,
        @SerializedName("AlbumDesc")
        val desc: String?,
        val list: List<StoryModel>?,
        /**
         * ext data
         */
        var songList: List<SongInfo>?
) : Parcelable {
    /**
     * Reads four strings followed by two typed lists, matching the write order below.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.createTypedArrayList(StoryModel.CREATOR),
            parcel.createTypedArrayList(SongInfo.CREATOR)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(imgUrl)
        parcel.writeString(name)
        parcel.writeString(desc)
        parcel.writeTypedList(list)
        parcel.writeTypedList(songList)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR, which is the name the Parcelable machinery looks up to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<HomeBannerItem> {
        override fun createFromParcel(parcel: Parcel): HomeBannerItem {
            return HomeBannerItem(parcel)
        }

        override fun newArray(size: Int): Array<HomeBannerItem?> {
            return arrayOfNulls(size)
        }
    }

}
