package com.obsadex.ringelves.ui.video

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import java.io.IOException

/** Plays one video URL at a time, looping, with MediaPlayer; another URL replaces it, release ends it. */
class VideoPlayerManager private constructor(private val context: Context) {

    private var player: MediaPlayer? = null

    /** The URL playing, null when nothing is. */
    var url: String? = null
        private set

    fun play(url: String?, position: Int) {
        if (url == null || url == this.url) return
        release(this.url)
        this.url = url
        val player = MediaPlayer()
        this.player = player
        player.isLooping = true
        player.setOnPreparedListener { it.start() }
        try {
            player.setDataSource(context, Uri.parse(url))
            player.prepareAsync()
        } catch (e: IOException) {
            release(url)
        }
    }

    fun release(url: String?) {
        if (url == null || url != this.url) return
        player?.release()
        player = null
        this.url = null
    }

    companion object {
        private var instance: VideoPlayerManager? = null

        fun getInstance(context: Context): VideoPlayerManager =
            instance ?: VideoPlayerManager(context.applicationContext).also { instance = it }
    }
}
