/*
 * Binds UsuallyBean rows into the item_recently_ring data binding and, when list feed ads or
 * compact style are on, uses a container in each row as a feed ad slot. The shown number and the
 * more-callback index both come straight from the layout position, since this adapter keeps no
 * separate ad rows. Where ads go depends on list size and ProjectConfig.removeAdFeed: short lists
 * get at most one slot, on the last row, and longer ones get one every third row. In compact style
 * a divider line is shown whenever the ad container is hidden and hidden whenever it is shown.
 */
package com.obsadex.ringelves.ui.mine.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.obsadex.ringelves.databinding.ItemRecentlyRingBinding
import com.obsadex.ringelves.extension.AccountState
import com.obsadex.ringelves.repository.bean.UsuallyBean
import com.obsadex.ringelves.view.ShapeImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.config.ProjectConfig
import com.hnzm.freerbtshow.R
import unnamed.gone
import unnamed.show

class UsuallyRingAdapter(private val moreListener: (UsuallyBean, Int) -> Unit) :
    BaseQuickAdapter<UsuallyBean, BaseDataBindingHolder<ItemRecentlyRingBinding>>(R.layout.item_recently_ring) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemRecentlyRingBinding>,
        item: UsuallyBean
    ) {

        holder.dataBinding?.run {
            tvPosition.text = (holder.layoutPosition + 1).toString()
            tvTitle.text = item.title
            tvSinger.text = item.singer.toString()
            tvDuration.text = if (AccountState.isCompactStyle()) {
                "${item.duration}s"
            } else {
                "${item.duration}秒"
            }
            tvPlayCount.text = item.listenCount.toString()

            val desView = root.findViewById<TextView>(com.cssq.ad.R.id.tv_desc)
            desView.text = item.desc

            ivMore.setOnClickListener {
                // Position is read at click time: the data index, matching SongSheetAdapter2.
                moreListener.invoke(item, holder.layoutPosition)
            }
            // This only hides the like icon; the ?. call skips layouts that have no iv_like.
            if (AccountState.isLikeHidden()) {
                val view = holder.itemView.findViewById<ImageView>(R.id.iv_like)
                view?.visibility = View.GONE
            }
        }

        // Here the cover always goes into a ShapeImageView, with the app logo as placeholder and
        // on error.
        val ivCover = holder.itemView.findViewById<ShapeImageView>(R.id.ivCover)
        Glide.with(ivCover)
            .load(item.imgUrl)
            .error(R.drawable.icon_app_logo)
            .placeholder(R.drawable.icon_app_logo)
            .into(ivCover)

        // Ad and divider handling runs only under one of these two flags; otherwise the container
        // and the line keep the visibility they already have.
        if (AccountState.isListFeedAdEnabled() || AccountState.isCompactStyle()) {
            holder.dataBinding?.let { binding ->
                binding.root?.let { root ->
                    val adViewContainer = root.findViewById<ViewGroup>(com.cssq.tools.R.id.ad_view)
                    val lineView = root.findViewById<View>(R.id.line_view)

                    // Lists shorter than three items get at most one slot: with two items only row
                    // 1, the last, shows the ad, and this branch changes no other row.
                    if (data.size < 3) {
                        // removeAdFeed takes precedence over the position rules and hides the
                        // container on every row, showing the divider in compact style.
                        if (ProjectConfig.removeAdFeed) {
                            if (AccountState.isCompactStyle()) {
                                lineView.show()
                            }
                            adViewContainer.gone()
                        } else if (holder.layoutPosition == data.size - 1) {
                            if (AccountState.isCompactStyle()) {
                                lineView.gone()
                            }
                            // The cast below requires the adapter's context to be an
                            // AdBaseActivity; any other context throws ClassCastException when an
                            // ad row binds.
                            adViewContainer.show()
                            (context as AdBaseActivity<*, *>).adStartFeed(adViewContainer)
                        }
                    } else {
                        if (ProjectConfig.removeAdFeed) {
                            if (AccountState.isCompactStyle()) {
                                lineView.show()
                            }
                            adViewContainer.gone()
                        } else if ((holder.layoutPosition + 1) % 3 == 0 && holder.layoutPosition != 0) {
                            if (AccountState.isCompactStyle()) {
                                lineView.gone()
                            }
                            adViewContainer.show()
                            (context as AdBaseActivity<*, *>).adStartFeed(adViewContainer)
                        } else {
                            if (AccountState.isCompactStyle()) {
                                lineView.show()
                            }
                            adViewContainer.gone()
                        }
                    }
                }
            }
        }
    }
}
