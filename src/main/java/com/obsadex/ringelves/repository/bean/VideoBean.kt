package com.obsadex.ringelves.repository.bean

/** A video ringtone (Serializable: screens hand it on in an Intent). */
data class VideoBean(
    val id: String? = null,
    val title: String? = null,
    val coverImgUrl: String? = null,
    val videoUrl: String? = null,
    val collectCount: String? = null,
    val playCount: String? = null,
    /** "1" when the signed-in user has collected it. */
    val isCollect: String? = null
) : java.io.Serializable
