package com.obsadex.ringelves.repository.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/** A page of the video pager: itemType 1 is a video. */
data class VideoMultiItem(override val itemType: Int, val videoBean: VideoBean? = null) : MultiItemEntity
