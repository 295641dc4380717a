package com.obsadex.ringelves.ui.video

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import com.hnzm.freerbtshow.R

/**
 * One video page's picture area: a surface the player of the page's video draws on, under the cover
 * (iv_thumbnail), which shows from the surface's start until the video renders.
 */
class TikTokView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), SurfaceHolder.Callback {

    val surface = SurfaceView(context).also { addView(it, 0); it.holder.addCallback(this) }

    /** The URL of the page's video. */
    var url: String? = null

    private val player get() = VideoPlayerManager.getInstance(context)

    fun showCover(show: Boolean) {
        findViewById<View>(R.id.iv_thumbnail).visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        showCover(true)
        player.attach(this)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) = player.detach(this)
}
