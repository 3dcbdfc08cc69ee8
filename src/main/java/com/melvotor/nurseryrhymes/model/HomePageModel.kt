/*
 * Home page payload pairing a nullable banner list with a nullable story list.
 */
package com.melvotor.nurseryrhymes.model

data class HomePageModel(
        val banner: List<HomeBannerItem>?,
        val list: List<StoryModel>?
)
