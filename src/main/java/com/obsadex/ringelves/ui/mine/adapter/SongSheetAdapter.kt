/*
 * Binds RingtoneBean items into the same row layout as the history list, but without any selection
 * state. Construction registers iv_play as a child-click view for play style, so taps on it reach
 * the base adapter's child-click listener. convert fills the common text, then applies one style
 * branch chosen from the AccountState flags, where the first true flag wins. Finally it applies
 * the same ad-container placement rule used for the history list.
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
import unnamed.hide
import unnamed.show

class SongSheetAdapter(private val moreListener: (RingtoneBean, Int) -> Unit) :
    BaseQuickAdapter<RingtoneBean, BaseDataBindingHolder<ItemRecentlyRingBinding>>(R.layout.item_recently_ring
) {
    init {
        if (AccountState.isPlayStyle()){
            // The flag is read once, in the constructor. If isPlayStyle changes later, the
            // registration is neither added nor removed for this adapter.
            addChildClickViewIds(com.cssq.base.R.id.iv_play)
        }
    }
    override fun convert(holder: BaseDataBindingHolder<ItemRecentlyRingBinding>, item: RingtoneBean) {
        holder.dataBinding?.apply {
            tvPosition.text = "${holder.layoutPosition + 1}"
            tvTitle.text = item.musicName
            tvSinger.text = "${item.singer}"
            // Overseas accounts get an "s" suffix, and all others get "秒"; for example, a duration
            // of 15 becomes "15s" or "15秒".
            tvDuration.text = if (AccountState.isOverseas()){
                "${item.duration}s"
            }else{
                "${item.duration}秒"
            }
            tvPlayCount.text = "${item.playCount}"
            ivMore.apply {
                setOnClickListener(View.OnClickListener {
                    // The listener gets the data index. Taps do nothing while the VIP flag is set.
                    if (!AccountState.isVip()) moreListener(item, holder.layoutPosition)
                })
            }

            // The lookups use safe calls, so layouts without iv_like or tv_num skip this step.
            if (AccountState.isRankStyle()) {
                holder.itemView.findViewById<ImageView>(R.id.iv_like)?.visibility = View.GONE
                holder.itemView.findViewById<TextView>(R.id.tv_num)?.text = "${holder.layoutPosition + 1}"
            }

        }
        // 加载封面
        if (AccountState.isLite() || AccountState.isCompact() || AccountState.isBannerStyle() || AccountState.isGridStyle() || AccountState.isSimpleStyle()){
            // 加载封面
            val ivCover = holder.itemView.findViewById<ImageView>(R.id.ivCover)
            // These five styles only load the cover into a plain ImageView. No description or icon
            // changes are made here.
            Glide.with(ivCover)
                .load(item.iconUrl)
                .error(R.drawable.icon_app_logo) // 可选：加载错误时显示的图片
                .placeholder(R.drawable.icon_app_logo).into(ivCover)
        }else if (AccountState.isRankStyle()){
            // Here iv_more is looked up by an id from another module's R class and given the
            // free-style icon.
            holder.itemView.findViewById<ImageView>(com.cssq.ad.R.id.iv_more).setImageResource(R.drawable.icon_vertical_more_free)
            // 加载封面
            val ivCover = holder.itemView.findViewById<ImageView>(R.id.ivCover)
            Glide.with(ivCover)
                .load(item.iconUrl)
                .error(R.drawable.icon_app_logo) // 可选：加载错误时显示的图片
                .placeholder(R.drawable.icon_app_logo).into(ivCover)
        }else if (AccountState.isFreeStyle()){
            holder.apply {
                dataBinding?.apply {
                    // Positive counts are shown in units of 10,000 with integer division: 25000
                    // gives "2万", 9999 gives "0万". Zero, negative or not a plain integer keeps the
                    // raw text set above.
                    val count = item.playCount?.toIntOrNull() ?: 0
                    if (count > 0){
                        tvPlayCount.text = "${count / 10000}万"
                    }
                    // The listener drawable is set even when the count stays as raw text.
                    tvPlayCount.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.icon_listener_free), null, null, null)
                    tvPosition.show()
                    // Free style makes tvPosition and iv_hook visible on every bind, so recycled
                    // rows never keep them hidden.
                    val view = root.findViewById<View>(R.id.iv_hook)
                    view.show()
                    ivMore.setImageResource(R.drawable.icon_vertical_more_free)
                }

            }

        } else if (AccountState.isAltStyle() || AccountState.isCardStyle() || AccountState.isAdStyle() || AccountState.isOverseas()  || AccountState.isPlainStyle()){
            // 设置描述
            val tvDesc = holder.itemView.findViewById<TextView>(com.cssq.ad.R.id.tv_desc)
            // The description text goes into tv_desc; the history list puts its album text in the
            // same place.
            tvDesc.text = item.desc
            // 加载封面
            val ivCover = holder.itemView.findViewById<ShapeImageView>(R.id.ivCover)
            Glide.with(ivCover)
                .load(item.iconUrl)
                .error(R.drawable.icon_app_logo) // 可选：加载错误时显示的图片
                .placeholder(R.drawable.icon_app_logo).into(ivCover)
        }else if (AccountState.isMineStyle()){
            val ivCover = holder.itemView.findViewById<ShapeImageView>(R.id.ivCover)
            // Mine style uses icon_mine_ring as both placeholder and error image, instead of the
            // app logo used elsewhere.
            Glide.with(ivCover)
                .load(item.iconUrl)
                .error(R.drawable.icon_mine_ring) // 可选：加载错误时显示的图片
                .placeholder(R.drawable.icon_mine_ring).into(ivCover)
        }else if (AccountState.isVip()){
            val ivCover = holder.itemView.findViewById<ImageFilterView>(R.id.ivCover)
            // 加载封面
            Glide.with(ivCover)
                .load(item.iconUrl)
                .error(R.drawable.icon_app_logo) // 可选：加载错误时显示的图片
                .placeholder(R.drawable.icon_app_logo).into(ivCover)
        }else if (AccountState.isPlayStyle()){
            val ivCover = holder.itemView.findViewById<ImageFilterView>(R.id.ivCover)
            // 加载封面
            Glide.with(ivCover)
                .load(item.iconUrl)
                .error(R.drawable.icon_app_logo) // 可选：加载错误时显示的图片
                .placeholder(R.drawable.icon_app_logo).into(ivCover)
            // There is no selection mode here, so iv_play always shows and iv_status always hides.
            // iv_play gets the ic_bill_more icon, and its taps go through the child click
            // registered in init.
            holder.setGone(com.cssq.base.R.id.iv_play,false)
            holder.setGone(R.id.iv_status,true)
            holder.setImageResource(com.cssq.base.R.id.iv_play,R.drawable.ic_bill_more)
        }

        if (AccountState.isAdStyle() || AccountState.isOverseas()) {
            holder.dataBinding?.apply {
                val adContainer = root.findViewById<ViewGroup>(com.cssq.tools.R.id.ad_view)
                val view = root.findViewById<View>(R.id.line_view)
                // With fewer than three rows, only the last one shows the feed. For example, with
                // data.size 1, position 0 qualifies.
                if (data.size < 3) {
                    //列表数据小于3
                    if (ProjectConfig.removeAdFeed) {
                        //删除广告后
                        if (AccountState.isOverseas()){
                            view.hide()
                        }
                        adContainer.hide()
                    } else {
                        //删除广告前
                        if (holder.layoutPosition == data.size - 1) {
                            //当前位置是最后的位置的话显示广告
                            if (AccountState.isOverseas()){
                                view.show()
                            }
                            adContainer.show()
                            (context as AdBaseActivity<*, *>).adStartFeed(
                                adContainer
                            )
                        } else {
                            if (AccountState.isOverseas()){
                                view.hide()
                            }
                            adContainer.hide()
                        }
                    }
                } else {
                    // With removeAdFeed set, every row hides the container and no feed is started.
                    if (ProjectConfig.removeAdFeed) {
                        if (AccountState.isOverseas()){
                            view.hide()
                        }
                        adContainer.hide()
                    } else {
                        // A feed starts at positions 2, 5, 8 (every third row). Other rows hide
                        // the container.
                        if ((holder.layoutPosition + 1) % 3 == 0 && holder.layoutPosition != 0) {
                            if (AccountState.isOverseas()){
                                view.show()
                            }
                            adContainer.show()
                            (context as AdBaseActivity<*, *>).adStartFeed(
                                adContainer
                            )
                        } else {
                            // Hiding the container on other rows stops a recycled holder from
                            // keeping an earlier ad visible.
                            if (AccountState.isOverseas()){
                                view.hide()
                            }
                            adContainer.hide()
                        }
                    }
                }
            }
        }
    }
}
