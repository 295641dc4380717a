package com.obsadex.ringelves.repository.bean

/** One page of videos and the size of the whole list. */
data class VideoData(val total: Int = 0, val data: List<VideoBean>? = null)
