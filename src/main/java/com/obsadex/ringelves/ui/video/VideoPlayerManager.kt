package com.obsadex.ringelves.ui.video

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import java.io.IOException

/**
 * Plays one video URL at a time, looping, with MediaPlayer, on the surface of the page showing it;
 * another URL replaces it, release ends it.
 */
class VideoPlayerManager private constructor(private val context: Context) {

    private var player: MediaPlayer? = null

    /** The pages whose surface exists, the latest last. */
    private val pages = mutableListOf<TikTokView>()

    /** The page the player draws on, null when none. */
    var page: TikTokView? = null
        private set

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
        player.setOnInfoListener { _, what, _ -> if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) page?.showCover(false); false }
        show(pages.lastOrNull { it.url == url })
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
        page = null
        this.url = null
    }

    /** A page's surface exists: the player of its URL draws on it. */
    fun attach(page: TikTokView) {
        pages.remove(page)
        pages.add(page)
        if (page.url == url) show(page)
    }

    /** A page's surface goes: the player draws on it no more. */
    fun detach(page: TikTokView) {
        pages.remove(page)
        if (page == this.page) show(null)
    }

    private fun show(page: TikTokView?) {
        this.page = page
        player?.setDisplay(page?.surface?.holder)
    }

    companion object {
        private var instance: VideoPlayerManager? = null

        fun getInstance(context: Context): VideoPlayerManager =
            instance ?: VideoPlayerManager(context.applicationContext).also { instance = it }
    }
}
