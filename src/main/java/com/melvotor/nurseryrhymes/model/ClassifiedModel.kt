/*
 * Gson model mapping ProgName to name and ProgContent to a replaceable, nullable story list.
 */
package com.melvotor.nurseryrhymes.model

import com.google.gson.annotations.SerializedName

data class ClassifiedModel(
        @SerializedName("ProgName")
        val name: String?,
        @SerializedName("ProgContent")
        var items: List<StoryModel>?
)
