package com.obsadex.ringelves.repository.bean

/** One page of the user's collection: rings (type 1) or videos (type 2). */
data class FavoriteRingResult(
    val total: Int = 0,
    val data: List<ColorRingListItemBean>? = null,
    val videos: List<VideoBean>? = null
)
