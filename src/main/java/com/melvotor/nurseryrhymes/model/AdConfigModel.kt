/*
 * Gson model grouping three nullable ad and story configs; the JSON key "jinliConfig" maps to
 * storyConfig.
 */
package com.melvotor.nurseryrhymes.model

import com.google.gson.annotations.SerializedName

data class AdConfigModel(
        val splashAd: SplashAdModel?,
        val rewardVideoAd: RewardVideoAdModel?,
        @SerializedName("jinliConfig")
        val storyConfig: BearConfigModel?
)
