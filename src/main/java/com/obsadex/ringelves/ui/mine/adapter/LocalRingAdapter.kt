/*
 * Binds locally stored songs. convert writes the title and a description line, then fills the
 * cover, number, singer or duration views, and under one style shows feed ads in some rows.
 * AccountState style checks pick the layout variant. In each if/else-if chain the first matching
 * style wins, so a style listed in several groups takes its earliest group. Ad rows are chosen
 * from holder.layoutPosition and data.size, and loading an ad needs the adapter's context to be an
 * AdBaseActivity.
 */
package com.obsadex.ringelves.ui.mine.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.obsadex.ringelves.databinding.ItemLocalRingBinding
import com.obsadex.ringelves.extension.AccountState
import com.obsadex.ringelves.repository.bean.Song
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.config.ProjectConfig
import com.didichuxing.doraemonkit.util.SpanUtils
import com.hnzm.freerbtshow.R

import unnamed.ArrowIconHelper
import unnamed.ColorUtils
import unnamed.DisplayUtils

class LocalRingAdapter :
    BaseQuickAdapter<Song, BaseDataBindingHolder<ItemLocalRingBinding>>(R.layout.item_local_ring){
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<ItemLocalRingBinding>, item: Song) {
        // Tags the row view with its position at bind time. The tag is not refreshed when rows
        // move without being rebound.
        holder.itemView.tag = holder.layoutPosition
        holder.dataBinding?.run {
            tvFavoriteRingTitle.text = item.song
            // Dot styles give "singer · seconds", with a singer of "<unknown>" replaced by 未知.
            // Pipe styles give "singer | seconds" with no replacement. The span style shows the
            // same parts with 8dp spaces around a #E5E5E5 separator. The singer-only style shows
            // the singer alone, and any other style shows the singer, then 时长：, then seconds with
            // an "s" suffix. Seconds are always the duration divided by 1000.
            tvFavoriteRingDesc.text = if (AccountState.isDotStyleAmber() || AccountState.isDotCoverStyle() || AccountState.isDotStyleCoral() || AccountState.isDotStyleIvory() || AccountState.isDotStyleJade() || AccountState.isDotStylePearl() || AccountState.isNoCoverStyle() || AccountState.isLikeCountStyle() || AccountState.isDotStyleRuby() || AccountState.isDotStyleOnyx()) ((if (item.singer == "<unknown>") "未知" else item.singer) + " · " + item.duration / 1000 +"秒") else if (AccountState.isPipeStyleAmber() || AccountState.isPipeStyleCoral() || AccountState.isPipeDurationStyle() || AccountState.isPipeStyleIvory() || AccountState.isEdgeViewStyle()) (item.singer + " | " + item.duration / 1000 + "秒") else if (AccountState.isSpanStyle()) SpanUtils()
                .append(item.singer)
                .appendSpace(DisplayUtils.dpToPx(8))
                .append("|")
                .setForegroundColor(ColorUtils.parseColor("#E5E5E5"))
                .appendSpace(DisplayUtils.dpToPx(8))
                .append("${item.duration / 1000}秒")
                .create() else if (AccountState.isSingerOnlyStyle()) ((item.singer)) else (item.singer+" 时长："+item.duration / 1000 + "s")
        }
        // Only the first matching branch runs. The numbered styles show layoutPosition plus one,
        // so the first row is 1. The no-cover style hides ivCover instead of loading item.path
        // into it.
        if (AccountState.isDotCoverStyle() || AccountState.isEdgeViewStyle()){
            Glide.with(holder.itemView.findViewById<ImageView>(R.id.ivCover)).load(item.path).error(R.drawable.icon_app_logo).placeholder(R.drawable.icon_app_logo).into(holder.itemView.findViewById<ImageView>(R.id.ivCover))
        }else if (AccountState.isNumberedStyleCoral() || AccountState.isNumberedStyleIvory() || AccountState.isLikeCountStyle() || AccountState.isNumberedStyleJade()){
            holder.itemView.findViewById<TextView>(R.id.tv_local_number).text = (holder.layoutPosition+1).toString()
        }else if (AccountState.isSecondsSuffixStyle() || AccountState.isPipeDurationStyle() || AccountState.isPlainCoverStyle()){
            holder.itemView.findViewById<TextView>(R.id.tv_singer).text = item.singer
            holder.itemView.findViewById<TextView>(R.id.tv_duration).text = ""+ item.duration / 1000 + "s"
        }else if (AccountState.isNumberedAdStyle()){
            holder.itemView.findViewById<TextView>(R.id.tv_local_number).text = (holder.layoutPosition+1).toString()
            holder.itemView.findViewById<TextView>(R.id.tv_singer).text = item.singer
        }else if (AccountState.isNoCoverStyle()){
            holder.itemView.findViewById<ImageView>(R.id.ivCover).visibility = View.GONE
        }else if (AccountState.isSingerOnlyStyle()){
            Glide.with(holder.itemView.findViewById<ImageView>(R.id.ivCover)).load(item.path).error(R.drawable.icon_app_logo).placeholder(R.drawable.icon_app_logo).into(holder.itemView.findViewById<ImageView>(R.id.ivCover))
        }

        if (AccountState.isNumberedAdStyle()){
            holder.dataBinding?.root?.let { parentView ->
                val adView = parentView.findViewById<ViewGroup>(R.id.ad_view)
                // For example, with 2 songs and ads allowed, only position 1 loads an ad. With 7
                // songs, positions 2 and 5 show ads and every other row hides its slot.
                if (data.size < 3) {
                    // 列表项数量少于3
                    if (ProjectConfig.removeAdFeed) {
                        // 去除广告，隐藏广告区域
                        ArrowIconHelper.hide(adView)
                    } else {
                        // 展示广告，只在最后一项加载广告
                        if (holder.layoutPosition == data.size - 1) {
                            // The cast below throws ClassCastException if the adapter's context is
                            // not an AdBaseActivity.
                            ArrowIconHelper.show(adView)
                            (context as AdBaseActivity<*, *>).adStartFeed(adView)
                        }
                    }
                } else {
                    // 列表项数量大于等于3
                    if (ProjectConfig.removeAdFeed) {
                        // 去除广告，隐藏广告区域
                        ArrowIconHelper.hide(adView)
                    } else {
                        // 展示广告，每3个位置插入一个广告
                        if ((holder.layoutPosition + 1) % 3 == 0 && holder.layoutPosition != 0) {
                            ArrowIconHelper.show(adView)
                            (context as AdBaseActivity<*, *>).adStartFeed(adView)
                        } else {
                            ArrowIconHelper.hide(adView)
                        }
                    }
                }
            }
        }
    }
}
