package com.obsadex.ringelves.repository.bean

/** One ringtone as the server lists it (duration in seconds, listencount = play count, aword = short description). */
data class ColorRingListItemBean(
    val id: String? = null,
    val title: String? = null,
    val singer: String? = null,
    val duration: String? = null,
    val listencount: String? = null,
    val imgurl: String? = null,
    val audiourl: String? = null,
    val aword: String? = null,
    /** "1" when the signed-in user has collected it. */
    val isCollect: String? = null
)
