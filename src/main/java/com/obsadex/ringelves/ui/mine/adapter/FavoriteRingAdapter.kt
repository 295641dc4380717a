/*
 * Binds favourite ringtone rows from RingtoneBean into the same recent-ring layout as the download
 * list, filling index, title, singer, duration and play count. AccountState style checks are
 * tested in order and only the first match applies. That match picks how the cover is loaded and
 * whether a favourite or like toggle appears. Taps on those toggles go to an ItemClickListener
 * registered through setClickListener, while more-button taps go to the constructor callback
 * except in favorite style. A last pass for feed-ad and divider styles places ad slots and divider
 * lines by row position.
 */
package com.obsadex.ringelves.ui.mine.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.obsadex.ringelves.databinding.ItemRecentlyRingBinding
import com.obsadex.ringelves.extension.AccountState
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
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

class FavoriteRingAdapter(
    private val moreListener: (ring: RingtoneBean, position: Int) -> Unit
) : BaseQuickAdapter<RingtoneBean, BaseDataBindingHolder<ItemRecentlyRingBinding>>(R.layout.item_recently_ring) {

    /**
     * This stays null until setClickListener is called. Until then, toggle taps do nothing because
     * of the safe call.
     */
    private var clickListener: ItemClickListener? = null

    override fun convert(holder: BaseDataBindingHolder<ItemRecentlyRingBinding>, item: RingtoneBean) {
        holder.dataBinding?.let {
            // The index counts from 1 while the more button reports the data index.
            it.tvIndex.text = (holder.layoutPosition + 1).toString()
            it.tvTitle.text = item.musicName
            it.tvSinger.text = item.singer.toString()
            // The seconds suffix follows the download list's rule, so 45 becomes "45s" or "45秒".
            it.tvDuration.text = if (AccountState.isEnglishUnitStyle() || AccountState.isDividerStyle()) {
                "${item.duration}s"
            } else {
                "${item.duration}秒"
            }
            it.tvPlayCount.text = item.playCount.toString()

            // 更多按钮点击事件
            it.ivMore.setOnClickListener {
                // In favorite style the tap is dropped and the callback is not called.
                if (!AccountState.isFavoriteStyle()) {
                    moreListener.invoke(item, holder.layoutPosition)
                }
            }
        }

        val ivCover = holder.itemView.findViewById<ImageView>(R.id.ivCover)

        // Order matters here. A style that also matches one of these earlier checks never reaches
        // the favourite, like or collect branches below.
        if (AccountState.isGlideCoverStyle() ||
            AccountState.isPlainCoverStyle() || AccountState.isEnglishUnitStyle() ||
            AccountState.isAlbumCoverStyle()
        ) {
            Glide.with(ivCover).load(item.iconUrl)
                .error(R.drawable.icon_app_logo)
                .placeholder(R.drawable.icon_app_logo)
                .into(ivCover)
        } else if (AccountState.isNoCoverStyle()) {
            ivCover.visibility = View.GONE
        } else if (AccountState.isFreeIconStyle()) {
            holder.dataBinding?.ivMore?.setImageResource(R.drawable.icon_vertical_more_free)
            holder.dataBinding?.tvPlayCount?.setCompoundDrawablesWithIntrinsicBounds(
                getDrawable(R.drawable.icon_listener_free), null, null, null
            )
        } else if (AccountState.isDescriptionStyle() || AccountState.isSubtitleStyle() || AccountState.isFeedAdStyle() || AccountState.isDividerStyle() || AccountState.isShapeCoverStyle()) {
            // The desc field fills the description text. This branch expects tv_desc and a
            // ShapeImageView under ivCover in the layout.
            holder.itemView.findViewById<TextView>(com.cssq.ad.R.id.tv_desc).text = item.desc
            val shapeCover = holder.itemView.findViewById<ShapeImageView>(R.id.ivCover)
            Glide.with(shapeCover).load(item.iconUrl)
                .error(R.drawable.icon_app_logo)
                .placeholder(R.drawable.icon_app_logo)
                .into(shapeCover)
        } else if (AccountState.isRoundCoverStyle()) {
            // Round cover style loads the same image into the ShapeImageView but leaves the
            // description text untouched.
            val shapeCover = holder.itemView.findViewById<ShapeImageView>(R.id.ivCover)
            Glide.with(shapeCover).load(item.iconUrl)
                .error(R.drawable.icon_app_logo)
                .placeholder(R.drawable.icon_app_logo)
                .into(shapeCover)
        } else if (AccountState.isFavoriteStyle()) {
            // Favorite style loads the cover into an ImageFilterView and shows the iv_favorite
            // toggle. Its lookups are nullable, so a layout without the toggle is skipped.
            val filterCover = holder.itemView.findViewById<ImageFilterView>(R.id.ivCover)
            Glide.with(filterCover).load(item.iconUrl)
                .error(R.drawable.icon_app_logo)
                .placeholder(R.drawable.icon_app_logo)
                .into(filterCover)
            holder.itemView.findViewById<ImageView?>(R.id.iv_favorite)?.visible()
            holder.itemView.findViewById<ImageView?>(R.id.iv_favorite)?.setOnClickListener {
                // The adapter only reports the tapped item. It does not change isFavorite or
                // redraw the icon, so the icon changes only when the row is bound again.
                clickListener?.onClick(item)
            }

            // 设置收藏图标的初始状态
            if (item.isFavorite) {
                // The icon reflects isFavorite as it stands at bind time: selected when true,
                // unselected when false.
                holder.itemView.findViewById<ImageView?>(R.id.iv_favorite)?.setImageResource(R.drawable.ic_favorite_selected)
            } else {
                holder.itemView.findViewById<ImageView?>(R.id.iv_favorite)?.setImageResource(R.drawable.ic_favorite_unselected)
            }
        } else if (AccountState.isLikeStyle()) {
            // tv_num repeats the row number, the same value as tvIndex.
            holder.itemView.findViewById<TextView?>(R.id.tv_num)?.text = (holder.layoutPosition + 1).toString()
            // Like style uses the plain ImageView cover and the iv_like toggle, with the same
            // selected and unselected icons as favorite style.
            Glide.with(ivCover).load(item.iconUrl)
                .error(R.drawable.icon_app_logo)
                .placeholder(R.drawable.icon_app_logo)
                .into(ivCover)
            holder.itemView.findViewById<ImageView?>(R.id.iv_like)?.visible()
            holder.itemView.findViewById<ImageView?>(R.id.iv_like)?.setOnClickListener {
                // As with iv_favorite, the tap is passed on and the like icon is left unchanged
                // until the next bind.
                clickListener?.onClick(item)
            }

            // 设置喜欢图标的初始状态
            if (item.isFavorite) {
                holder.itemView.findViewById<ImageView?>(R.id.iv_like)?.setImageResource(R.drawable.ic_favorite_selected)
            } else {
                holder.itemView.findViewById<ImageView?>(R.id.iv_like)?.setImageResource(R.drawable.ic_favorite_unselected)
            }
        } else if (AccountState.isCollectStyle()) {
            // Collect style repeats the favorite-style binding, with the same ImageFilterView
            // cover and the same iv_favorite toggle and icons.
            val filterCover = holder.itemView.findViewById<ImageFilterView>(R.id.ivCover)
            Glide.with(filterCover).load(item.iconUrl)
                .error(R.drawable.icon_app_logo)
                .placeholder(R.drawable.icon_app_logo)
                .into(filterCover)
            holder.itemView.findViewById<ImageView?>(R.id.iv_favorite)?.visible()
            holder.itemView.findViewById<ImageView?>(R.id.iv_favorite)?.setOnClickListener {
                clickListener?.onClick(item)
            }

            // 设置收藏图标的初始状态
            if (item.isFavorite) {
                holder.itemView.findViewById<ImageView?>(R.id.iv_favorite)?.setImageResource(R.drawable.ic_favorite_selected)
            } else {
                holder.itemView.findViewById<ImageView?>(R.id.iv_favorite)?.setImageResource(R.drawable.ic_favorite_unselected)
            }
        }

        if (AccountState.isFeedAdStyle() || AccountState.isDividerStyle()) {
            holder.dataBinding?.root?.let { root ->
                val adView = root.findViewById<ViewGroup>(com.cssq.tools.R.id.ad_view)
                val lineView = root.findViewById<View>(R.id.line_view)
                // The placement matches the download list. Under 3 rows only the last position
                // gets an ad. From 3 rows on, every third position (2, 5, 8 and so on) gets one.
                // removeAdFeed hides them all.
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
                            // The cast requires the adapter's context to be an AdBaseActivity. A
                            // feed ad is requested on each bind of the slot row.
                            adView.visible()
                            (context as AdBaseActivity<*, *>).adStartFeed(adView)
                        }
                    }
                } else {
                    if (ProjectConfig.removeAdFeed) {
                        if (AccountState.isDividerStyle()) {
                            lineView.gone()
                        }
                        adView.gone()
                    } else {
                        // With 4 rows, only position 2 passes, since (2 + 1) % 3 == 0 while
                        // positions 0, 1 and 3 do not.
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
                            // Non-slot rows hide the ad container so that a recycled slot row does
                            // not carry its ad into a new position.
                            adView.gone()
                        }
                    }
                }
            }
        }
    }

    /**
     * Receives the RingtoneBean whose favourite or like toggle was tapped.
     */
    interface ItemClickListener {
        fun onClick(ringtone: RingtoneBean)
    }

    /**
     * Replaces any listener set earlier, since only one is held.
     */
    fun setClickListener(listener: ItemClickListener) {
        clickListener = listener
    }
}
