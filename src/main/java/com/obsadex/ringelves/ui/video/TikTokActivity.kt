/*
 * Shows the videos passed in the intent in a full-screen vertical pager, wrapping each as a
 * VideoMultiItem of type 1. The page on screen plays through VideoPlayerManager: when it is
 * selected, again when a scroll settles, and on restart. onStop releases the current video. Like
 * taps go to the view model, whose changed value replaces that item and redraws its page. The
 * call-show and wallpaper buttons open their screen with that page's video; any other child click
 * closes.
 */
package com.obsadex.ringelves.ui.video

import android.content.Context
import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import com.cssq.base.base.BaseActivity
import com.hnzm.freerbtshow.R
import com.obsadex.ringelves.databinding.ActivityTikTokBinding
import com.obsadex.ringelves.repository.bean.VideoBean
import com.obsadex.ringelves.repository.bean.VideoMultiItem
import com.obsadex.ringelves.ui.play.adapter.VideoAdapter
import com.obsadex.ringelves.util.WXWrapper

/**
 * Full-screen videos in a vertical pager, starting at the one tapped; the page on screen plays. Each page
 * likes, sets its video as call show or wallpaper, or closes; the top button shares it.
 */
class TikTokActivity : BaseActivity<TikTokViewModel, ActivityTikTokBinding>() {

    companion object {
        /**
         * The list is copied into an ArrayList so it can travel as a serializable extra.
         */
        fun start(context: Context, videos: List<VideoBean>, position: Int) {
            context.startActivity(
                Intent(context, TikTokActivity::class.java).putExtra("videos", ArrayList(videos)).putExtra("position", position)
            )
        }
    }

    private lateinit var items: MutableList<VideoMultiItem>
    private lateinit var adapter: VideoAdapter
    private val player get() = VideoPlayerManager.getInstance(this)

    /**
     * Defaults to the page on screen; the !! relies on every item carrying a video, as initView
     * builds each one from a VideoBean.
     */
    private fun video(position: Int = mDataBinding.viewPager.currentItem) = items[position].videoBean!!

    override fun getLayoutId(): Int = R.layout.activity_tik_tok

    override fun statusBarIsDark(): Boolean = false

    override fun initView() {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val videos = intent.getSerializableExtra("videos") as List<VideoBean>
        items = videos.map { VideoMultiItem(1, it) }.toMutableList()
        adapter = VideoAdapter(items, true)
        adapter.listener = object : VideoAdapter.OnLikeListener {
            override fun onLikeChanged(isLiked: Boolean, position: Int) = mViewModel.like(position, video(position), isLiked)
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tv_call_show -> open(SetVideoRingActivity::class.java, position)
                R.id.tv_wallpaper -> open(SetWallpaperActivity::class.java, position)
                else -> finish()
            }
        }
        mDataBinding.viewPager.adapter = adapter
        // Jumps without animation, so the pager opens on the tapped video; a missing position
        // opens the first.
        mDataBinding.viewPager.setCurrentItem(intent.getIntExtra("position", 0), false)
        mDataBinding.tvShare.setOnClickListener { WXWrapper(this).shareVideo(video(), this) }
        mDataBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = player.play(video(position).videoUrl, position)

            // A page bound ahead while scrolling may have taken over: the page that stays plays.
            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager2.SCROLL_STATE_IDLE) onPageSelected(mDataBinding.viewPager.currentItem)
            }
        })
    }

    override fun initDataObserver() {
        // The whole item at that position is replaced and that page alone is redrawn with the new
        // like state.
        mViewModel.changed.observe(this) { (position, video) ->
            items[position] = VideoMultiItem(1, video)
            adapter.notifyItemChanged(position)
        }
    }

    private fun open(screen: Class<*>, position: Int) = startActivity(Intent(this, screen).putExtra("video", video(position)))

    /**
     * onStop released the video, so the current page starts playing again when the activity comes
     * back, for example from the wallpaper screen.
     */
    override fun onRestart() {
        super.onRestart()
        player.play(video().videoUrl, mDataBinding.viewPager.currentItem)
    }

    /**
     * Releases the video on screen at the moment the activity stops, before the base class's
     * onStop runs.
     */
    override fun onStop() {
        player.release(video().videoUrl)
        super.onStop()
    }
}
