package com.obsadex.ringelves.ui.home.viewmodel

/** A ring from the server as the lists, the player and the ring menu hand it on. */
class RingtoneBean(
    val id: String?,
    val url: String?,
    val iconUrl: String?,
    val musicName: String?,
    val singer: String?,
    val duration: String?,
    val playCount: String?,
    val desc: String?,
    val isCollection: Boolean = false,
    val parentBean: Any? = null,
) {
    var isFavorite: Boolean = false
}
