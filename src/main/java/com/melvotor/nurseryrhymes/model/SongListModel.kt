package com.melvotor.nurseryrhymes.model

import com.lzx.starrysky.model.SongInfo

/**
 * The saved songs, stored with Gson under "saved_songs".
 */
data class SongListModel(
        val list: MutableList<SongInfo>?
)
