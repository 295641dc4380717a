/*
 * Binds video items: each bind points the TikTokView at the item's URL, asks the shared
 * VideoPlayerManager to play it with the row position, loads the cover image and wires up the like
 * button. Only view type 1 is registered and handled. When a row leaves the window, its item is
 * looked up by position in the list given to the constructor, and that item's player is released
 * by URL. Like toggles are forwarded through OnLikeListener with the row's position at click time.
 */
package com.obsadex.ringelves.ui.play.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.obsadex.ringelves.extension.AccountState
import com.obsadex.ringelves.repository.bean.VideoBean
import com.obsadex.ringelves.repository.bean.VideoMultiItem
import com.obsadex.ringelves.ui.video.TikTokView
import com.obsadex.ringelves.ui.video.VideoPlayerManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hnzm.freerbtshow.R
import com.like.LikeButton

import unnamed.hide

class VideoAdapter(
    datas: MutableList<VideoMultiItem>, private val compact: Boolean
) :
    BaseMultiItemQuickAdapter<VideoMultiItem, BaseViewHolder>(datas) {
    /**
     * Receives like toggles; while it is null, toggles are ignored.
     */
    var listener: OnLikeListener? = null
    /**
     * Refers to the same list object passed to the base adapter. It is used only to map a detached
     * holder's position back to its VideoBean.
     */
    private val items: List<VideoMultiItem>

    init {
        items = datas
        addItemType(1, R.layout.video_item_tik_tok)
        // Clicks on these child views are delivered to the adapter's child-click listener instead
        // of being handled here.
        addChildClickViewIds(R.id.tv_call_show, R.id.tv_wallpaper,com.cssq.ad.R.id.tv_close)
    }

    private fun bindVideo(helper: BaseViewHolder, bean: VideoBean) {
        // The like callbacks report the position at the moment of the click, not this bind-time one.
        val position = helper.layoutPosition
        val tiktok = helper.getView<TikTokView>(R.id.tiktok_View)
        val llInfo1 = helper.getView<View>(com.cssq.base.R.id.ll)
        val ivThumbnail = tiktok.findViewById<ImageView>(R.id.iv_thumbnail)
        // When not compact, the panel with id ll is hidden, and one further info panel is hidden
        // depending on the theme.
        if (!compact) {
            llInfo1.hide()
            if (AccountState.isMonochromeTheme() || AccountState.isInfoPanelTheme()) {
                val llInfo = helper.itemView.findViewById<View>(R.id.llInfo)
                llInfo.hide()
            } else if (AccountState.isSecondaryPanelTheme()) {
                val llInfo = helper.itemView.findViewById<View>(R.id.ll1)
                llInfo.hide()
            }
        }
        val videoPlayer = VideoPlayerManager.getInstance(context)
        tiktok.url = bean.videoUrl
        // Playback starts during bind, keyed by URL and position. The matching release happens in
        // onViewDetachedFromWindow.
        videoPlayer.play(bean.videoUrl, position)
        Glide.with(context).load(bean.coverImgUrl).into(ivThumbnail)
        // Storing the holder as the tag lets code that has only the item view get back to its
        // holder.
        helper.itemView.tag = helper
        helper.itemView.findViewById<TextView>(com.cssq.ad.R.id.tv_name)?.text = bean.title
        val likeButton = helper.getView<LikeButton>(R.id.btn_like)
        // isCollect is a string, and only text that parses to 1 marks the item as liked; null, "0"
        // or non-numeric text leaves it unliked.
        likeButton.isLiked = bean.isCollect?.toIntOrNull() == 1
        // The listener is replaced on each bind, so a recycled button does not report for its
        // previous item.
        likeButton.setOnLikeListener(object : com.like.OnLikeListener {
            override fun liked(likeButton: LikeButton) {
                listener?.onLikeChanged(true, helper.layoutPosition)
            }

            override fun unLiked(likeButton: LikeButton) {
                listener?.onLikeChanged(false, helper.layoutPosition)
            }
        })
        helper.getView<TextView>(R.id.tv_like_num).text =
            bean.collectCount.toString()
        // 空点击监听，拦截点击事件
        tiktok.setOnClickListener { }
    }

    override fun convert(
        holder: BaseViewHolder,
        item: VideoMultiItem
    ) {
        when (holder.itemViewType) {
            // videoBean must be non-null for type-1 items, or the !! throws.
            1 -> bindVideo(holder, item.videoBean!!)
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // runCatching absorbs a failed lookup, such as a layoutPosition of -1 after removal or one
        // past the list size. In that case nothing is released.
        kotlin.runCatching {
            val bean = items[holder.layoutPosition].videoBean
            bean?.let {
                VideoPlayerManager.getInstance(context).release(it.videoUrl)
            }
        }
    }

    interface OnLikeListener {
        /**
         * Receives the new liked state and the row position at the moment of the click.
         */
        fun onLikeChanged(isLiked: Boolean, position: Int)
    }
}
