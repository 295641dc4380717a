/* Stand-in for the snow.player music player library (not served): one track. Members are named as
 * the app calls them (e() duration in seconds, h() play count, f() cover, i() title). */
package snow.player.audio

data class MusicItem(
    val musicId: String,
    val title: String,
    val artist: String,
    val album: String,
    val uri: String,
    val iconUri: String,
    val duration: Int,
    val playCount: Int,
) {
    fun e(): Int = duration

    fun h(): Int = playCount

    fun f(): String = iconUri

    fun i(): String = title

    class Builder {
        private var item = MusicItem("", "", "", "", "", "", 0, 0)

        fun h(musicId: String?) = apply { item = item.copy(musicId = musicId ?: "") }

        fun j(title: String?) = apply { item = item.copy(title = title ?: "") }

        fun d(artist: String?) = apply { item = item.copy(artist = artist ?: "") }

        fun c(album: String?) = apply { item = item.copy(album = album ?: "") }

        fun f(duration: Int) = apply { item = item.copy(duration = duration) }

        /** Takes the duration from the media once it plays (the player always reports the media's own). */
        fun a() = this

        fun i(playCount: Int) = apply { item = item.copy(playCount = playCount) }

        fun k(uri: String?) = apply { item = item.copy(uri = uri ?: "") }

        fun g(iconUri: String?) = apply { item = item.copy(iconUri = iconUri ?: "") }

        fun build() = item
    }
}
