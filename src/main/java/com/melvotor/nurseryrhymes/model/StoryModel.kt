/*
 * A song record that implements Parcelable, so story entries can be put into intents and bundles.
 * The secondary constructor reads the seven fields in the same sequence that writeToParcel writes
 * them, and CREATOR rebuilds instances through that constructor.
 */
package com.melvotor.nurseryrhymes.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One song of home_data.json or classified_data.json. size is in bytes, duration in seconds as
 * numeric text.
 */
data class StoryModel(
        val id: String?,
        val title: String?,
        var songUrl: String?,
        val size: Long?,
        val singer: String?,
        val duration: String?,
        val introduction: String?
) : Parcelable {
    /**
     * Read order must match writeToParcel.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readString(),
            parcel.readString(),
            parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(songUrl)
        // writeValue writes a type marker before the value, so a null size is kept and reads back
        // as null rather than 0.
        parcel.writeValue(size)
        parcel.writeString(singer)
        parcel.writeString(duration)
        parcel.writeString(introduction)
    }

    override fun describeContents(): Int {
        // 0 means the contents hold no file descriptors.
        return 0
    }

    /**
     * Android finds the creator through a static field named CREATOR, which the name of this
     * companion object provides.
     */
    companion object CREATOR : Parcelable.Creator<StoryModel> {
        override fun createFromParcel(parcel: Parcel): StoryModel {
            return StoryModel(parcel)
        }

        override fun newArray(size: Int): Array<StoryModel?> {
            // arrayOfNulls matches the nullable element type that Parcelable.Creator asks for.
            return arrayOfNulls(size)
        }
    }
}
