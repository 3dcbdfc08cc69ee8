package com.melvotor.nurseryrhymes.model

/**
 * The "splashAd" section of the ad config: source 1 and 2 pick the ad network, any other value
 * means no splash ad.
 */
data class SplashAdModel(
        val source: Int,
        val appId: String?,
        val adId: String?
)
