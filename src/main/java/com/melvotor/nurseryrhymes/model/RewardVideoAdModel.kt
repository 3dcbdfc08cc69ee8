package com.melvotor.nurseryrhymes.model

/**
 * The "rewardVideoAd" section of the ad config: source 1 and 2 pick the ad network, any other
 * value means no reward ad.
 */
data class RewardVideoAdModel(
        val source: Int,
        val appId: String?,
        val adId: String?
)
