/*
 * Binds downloaded-ring rows into the shared recent-ring item layout. Each row gets its index,
 * title, artist, duration and play count from a RingDownloadEntity, and taps on the more button go
 * to the constructor callback. AccountState style checks are tested in a fixed order, and the
 * first one that matches decides how the cover looks. For feed-ad and divider styles, a last pass
 * decides for each row whether the ad container, and in divider style the line view, is shown and
 * starts a feed ad through the hosting activity.
 */
package com.obsadex.ringelves.ui.mine.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.obsadex.ringelves.databinding.ItemRecentlyRingBinding
import com.obsadex.ringelves.db.table.RingDownloadEntity
import com.obsadex.ringelves.extension.AccountState
import com.obsadex.ringelves.view.ShapeImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.config.ProjectConfig
import com.cssq.tools.extension.getDrawable
import com.hnzm.freerbtshow.R
import unnamed.gone
import unnamed.visible

class DownRingAdapter(
    private val moreListener: (ring: RingDownloadEntity, position: Int) -> Unit
) : BaseQuickAdapter<RingDownloadEntity, BaseDataBindingHolder<ItemRecentlyRingBinding>>(R.layout.item_recently_ring){

    override fun convert(
        holder: BaseDataBindingHolder<ItemRecentlyRingBinding>,
        item: RingDownloadEntity
    ) {
        holder.dataBinding?.let {
            // The index counts from 1, while the more button reports the data index.
            it.tvIndex.text = (holder.layoutPosition + 1).toString()
            it.tvTitle.text = item.title
            it.tvSinger.text = item.artist.toString()
            // Duration is shown in seconds. A duration of 30 becomes "30s" under English-unit or
            // divider style and "30秒" otherwise.
            it.tvDuration.text = if (AccountState.isEnglishUnitStyle() || AccountState.isDividerStyle()) {
                "${item.duration}s"
            } else {
                "${item.duration}秒"
            }
            it.tvPlayCount.text = item.playCount.toString()

            // 更多按钮点击事件
            it.ivMore.setOnClickListener {
                // Position is read when tapped, not when bound, so it follows later moves.
                moreListener.invoke(item, holder.layoutPosition)
            }

            if (AccountState.isLikeStyle()) {
                // The lookup is nullable, so a layout without iv_like is left as it is.
                holder.itemView.findViewById<ImageView?>(R.id.iv_like)?.visibility = View.GONE
            }
        }

        val ivCover = holder.itemView.findViewById<ImageView>(R.id.ivCover)

        // Branches are tested top to bottom and only the first match runs. A style that matches
        // none of them keeps the layout's default cover.
        if (AccountState.isGlideCoverStyle() ||
            AccountState.isPlainCoverStyle() || AccountState.isEnglishUnitStyle() ||
            AccountState.isDownloadCoverStyle()
        ) {
            // Glide shows the app logo until the image arrives, and in its place if the load
            // fails.
            Glide.with(ivCover).load(item.iconUri)
                .error(R.drawable.icon_app_logo)
                .placeholder(R.drawable.icon_app_logo)
                .into(ivCover)
        } else if (AccountState.isNoCoverStyle()) {
            ivCover.visibility = View.GONE
        } else if (AccountState.isFreeIconStyle()) {
            // This style does not load a cover. It only swaps the more icon and the play count's
            // leading drawable.
            holder.dataBinding?.ivMore?.setImageResource(R.drawable.icon_vertical_more_free)
            holder.dataBinding?.tvPlayCount?.setCompoundDrawablesWithIntrinsicBounds(
                getDrawable(R.drawable.icon_listener_free), null, null, null
            )
        } else if (AccountState.isDescriptionStyle() || AccountState.isAlbumCoverStyle() || AccountState.isSubtitleStyle() || AccountState.isFeedAdStyle() || AccountState.isDividerStyle() || AccountState.isShapeCoverStyle() || AccountState.isRoundCoverStyle()) {
            // The album fills the description text. This branch expects the layout to hold tv_desc
            // and a ShapeImageView under ivCover.
            holder.itemView.findViewById<TextView>(com.cssq.ad.R.id.tv_desc).text = item.album
            val shapeCover = holder.itemView.findViewById<ShapeImageView>(R.id.ivCover)
            Glide.with(shapeCover).load(item.iconUri)
                .error(R.drawable.icon_app_logo)
                .placeholder(R.drawable.icon_app_logo)
                .into(shapeCover)
        }

        // With fewer than 3 rows, only the last row gets an ad slot, so 2 rows put it at position
        // 1. With 3 or more rows, positions 2, 5, 8 and so on get one. ProjectConfig.removeAdFeed
        // hides the slot on every row.
        if (AccountState.isFeedAdStyle() || AccountState.isDividerStyle()) {
            holder.dataBinding?.root?.let { root ->
                val adView = root.findViewById<ViewGroup>(com.cssq.tools.R.id.ad_view)
                val lineView = root.findViewById<View>(R.id.line_view)
                if (data.size < 3) {
                    if (ProjectConfig.removeAdFeed) {
                        if (AccountState.isDividerStyle()) {
                            lineView.gone()
                        }
                        adView.gone()
                    } else {
                        if (holder.layoutPosition == data.size - 1) {
                            if (AccountState.isDividerStyle()) {
                                lineView.visible()
                            }
                            // The adapter's context must be an AdBaseActivity, or the cast throws.
                            // The feed ad is started again each time a slot row is bound.
                            adView.visible()
                            (context as AdBaseActivity<*, *>).adStartFeed(adView)
                        } else {
                            if (AccountState.isDividerStyle()) {
                                lineView.gone()
                            }
                            // Both visibilities are set on every path because a recycled holder
                            // keeps whatever the row it last showed left behind.
                            adView.gone()
                        }
                    }
                } else {
                    if (ProjectConfig.removeAdFeed) {
                        if (AccountState.isDividerStyle()) {
                            lineView.gone()
                        }
                        adView.gone()
                    } else {
                        // Position 5 gives (5 + 1) % 3 == 0, so the sixth row carries an ad.
                        if ((holder.layoutPosition + 1) % 3 == 0 && holder.layoutPosition != 0) {
                            if (AccountState.isDividerStyle()) {
                                lineView.visible()
                            }
                            adView.visible()
                            (context as AdBaseActivity<*, *>).adStartFeed(adView)
                        } else {
                            if (AccountState.isDividerStyle()) {
                                lineView.gone()
                            }
                            adView.gone()
                        }
                    }
                }
            }
        }
    }
}
