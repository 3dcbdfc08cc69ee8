/*
 * Holds image and audio prefix strings, each defaulting to empty.
 */
package com.melvotor.nurseryrhymes.model

data class BearConfigModel(
        val imgPrefix: String = "",
        /**
         * 音频地址前缀
         */
        val audioPrefix: String = ""
)
