package com.obsadex.ringelves.repository.bean

/** A ringtone in the user's "usually used" list (duration in seconds). */
data class UsuallyBean(
    val id: String? = null,
    val title: String? = null,
    val singer: String? = null,
    val duration: String? = null,
    val listenCount: String? = null,
    val desc: String? = null,
    val imgUrl: String? = null,
    val audioUrl: String? = null
)
