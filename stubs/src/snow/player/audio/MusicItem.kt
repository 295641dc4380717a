/* Stand-in for the snow.player music player library (not served): one track (duration in seconds). */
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
    class Builder {
        private var item = MusicItem("", "", "", "", "", "", 0, 0)

        fun setMusicId(musicId: String?) = apply { item = item.copy(musicId = musicId ?: "") }

        fun setTitle(title: String?) = apply { item = item.copy(title = title ?: "") }

        fun setArtist(artist: String?) = apply { item = item.copy(artist = artist ?: "") }

        fun setAlbum(album: String?) = apply { item = item.copy(album = album ?: "") }

        fun setDuration(duration: Int) = apply { item = item.copy(duration = duration) }

        /** Takes the duration from the media once it plays (the player always reports the media's own). */
        fun autoDuration() = this

        fun setPlayCount(playCount: Int) = apply { item = item.copy(playCount = playCount) }

        fun setUri(uri: String?) = apply { item = item.copy(uri = uri ?: "") }

        fun setIconUri(iconUri: String?) = apply { item = item.copy(iconUri = iconUri ?: "") }

        fun build() = item
    }
}
