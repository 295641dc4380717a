package com.obsadex.ringelves.repository.bean

/** A video ringtone. */
data class VideoBean(
    val id: String? = null,
    val title: String? = null,
    val coverImgUrl: String? = null,
    val videoUrl: String? = null,
    val collectCount: String? = null,
    val playCount: String? = null,
    /** "1" when the signed-in user has collected it. */
    val isCollect: String? = null
)
