/*
 * Binds song rows for the top ranking list through data binding, then decides per row whether a
 * divider or a feed ad shows. The ad step runs only in top-rank or ad style: lists of under three
 * songs put the ad on the last row, longer lists on every third row, and removeAdFeed turns ads
 * off in favour of the divider. Ads are loaded through the host context cast to AdBaseActivity, so
 * the adapter must be attached inside such an activity.
 */
package com.obsadex.ringelves.ui.ranking.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obsadex.ringelves.databinding.ItemRecentlyRingBinding
import com.obsadex.ringelves.extension.AccountState
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.view.ShapeImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.config.ProjectConfig
import com.hnzm.freerbtshow.R
import unnamed.gone
import unnamed.show

class TopRankRingAdapter(private val moreListener: (RingtoneBean, Int) -> Unit) :
    BaseQuickAdapter<RingtoneBean, BaseDataBindingHolder<ItemRecentlyRingBinding>>(
        R.layout.item_recently_ring
    ) {
    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: BaseDataBindingHolder<ItemRecentlyRingBinding>,
        item: RingtoneBean
    ) {
        holder.dataBinding?.let { binding ->
            binding.tvPosition.text = holder.layoutPosition.toString()
            binding.tvTitle.text = item.musicName
            binding.tvSinger.text = item.singer.toString()
            binding.tvDuration.text = item.duration + "秒"
            binding.tvPlayCount.text = item.playCount.toString()
            binding.root.findViewById<TextView>(com.cssq.ad.R.id.tv_desc).text = item.desc

            //         更多操作
            binding.ivMore.setOnClickListener {
                // Passes the layout position minus one; the row at position 3 reports 2.
                moreListener(item, holder.layoutPosition - 1)
            }

            // Looked up as nullable, so layouts without a like icon are skipped.
            if (AccountState.isLikeHidden()) {
                holder.itemView.findViewById<View>(R.id.iv_like)?.visibility = View.GONE
            }
        }

        //设置图片
        val iconView = holder.itemView.findViewById<ShapeImageView>(R.id.ivCover)
        Glide.with(iconView)
            .load(item.iconUrl)
            .error(R.drawable.icon_app_logo)
            .placeholder(R.drawable.icon_app_logo)
            .into(iconView)

        if (AccountState.isTopRankStyle() || AccountState.isAdStyle()) {
            holder.dataBinding?.root?.let { view ->
                val adView = view.findViewById<ViewGroup>(com.cssq.tools.R.id.ad_view)
                val lineView = view.findViewById<View>(R.id.line_view)
                // Example: with 2 songs, position 1 is the last row and gets the ad, while
                // position 0 is not changed by this branch.
                if (data.size < 3) {
                    when {
                        ProjectConfig.removeAdFeed -> {

                            lineView?.show()
                            adView.gone()
                        }

                        holder.layoutPosition == data.size - 1 -> {
                            lineView?.gone()
                            adView.show()
                            (context as AdBaseActivity<*,*>).adStartFeed(adView)
                        }
                    }
                } else {
                    // (position + 1) % 3 == 0 picks positions 2, 5, 8; with 7 songs ads show on
                    // the third and sixth rows.
                    when {
                        ProjectConfig.removeAdFeed -> {

                            lineView?.show()
                            adView.gone()
                        }

                        (holder.layoutPosition + 1) % 3 == 0 && holder.layoutPosition != 0 -> {
                            // The divider is hidden wherever the ad appears, so the two never show
                            // together on one row.
                            lineView?.gone()
                            adView.show()
                            (context as AdBaseActivity<*,*>).adStartFeed(adView)
                        }

                        else -> {
                            lineView?.show()
                            adView.gone()
                        }
                    }
                }
            }
        }
    }

}
