/*
 * Binds RingHistoryEntity rows into the shared item layout and keeps a selection state that only
 * the play-style branch shows. The toggle and clear methods change selectedItems or selectionMode
 * and then call notify, which makes the list rebind rows through convert, where that state is
 * read. In convert, common text is filled first. Then exactly one layout branch is chosen from the
 * AccountState flags, and the first flag that is true wins. Finally, for ad or overseas styles, a
 * separate pass decides which rows show a feed ad container.
 */
package com.obsadex.ringelves.ui.mine.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.obsadex.ringelves.databinding.ItemRecentlyRingBinding
import com.obsadex.ringelves.db.table.RingHistoryEntity
import com.obsadex.ringelves.extension.AccountState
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

class RecentlyRingAdapter(
    private val moreListener: (RingHistoryEntity, Int) -> Unit,
) :
    BaseQuickAdapter<RingHistoryEntity, BaseDataBindingHolder<ItemRecentlyRingBinding>>(R.layout.item_recently_ring) {

    // 选中的项目集合
    private val selectedItems = mutableListOf<RingHistoryEntity>()
    
    // 是否处于选择模式
    private var selectionMode = false
    
    // 获取选中的项目列表
    fun getSelectedItems(): List<RingHistoryEntity> = selectedItems
    
    // 是否处于选择模式
    fun getSelectionMode(): Boolean = selectionMode
    
    // 清除所有选择
    fun clearSelection() {
        selectedItems.clear()
        // A full rebind is needed because any visible play-style row may currently show a checked
        // box.
        notifyDataSetChanged()
    }
    
    // 是否已全选
    fun isAllSelected(): Boolean {
        // Only counts are compared, so this is true only while selectedItems holds nothing but
        // entries of the current data. An empty list returns false, even though 0 == 0.
        return data.isNotEmpty() && data.size == selectedItems.size
    }
    
    // 切换选择模式
    fun toggleSelectionMode() {
        // All rows are rebound so that play-style rows swap iv_play for iv_status. The selected
        // entries are kept.
        selectionMode = !selectionMode
        notifyDataSetChanged()
    }
    
    // 切换单项选择状态
    fun toggleSelection(entity: RingHistoryEntity) {
        // Because of the contains check, an entity is never added twice, which keeps the size
        // comparison in isAllSelected meaningful.
        if (selectedItems.contains(entity)) {
            selectedItems.remove(entity)
        } else {
            selectedItems.add(entity)
        }
        // Only the row holding the entity, found by equality in data, is rebound.
        notifyItemChanged(data.indexOf(entity))
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemRecentlyRingBinding>,
        item: RingHistoryEntity,
    ) {
        holder.dataBinding?.apply {
            // The displayed number counts from 1; the more-listener receives the data index.
            tvPosition.text = "${holder.layoutPosition + 1}"
            tvTitle.text = item.title
            tvSinger.text = "${item.artist}"
            // Overseas accounts get an "s" suffix, and all others get "秒"; for example, a duration
            // of 30 becomes "30s" or "30秒".
            tvDuration.text = if (AccountState.isOverseas()){
                "${item.duration}s"
            }else{
                "${item.duration}秒"
            }
            tvPlayCount.text = "${item.playCount}"
            ivMore.apply {
                setOnClickListener(View.OnClickListener {
                    // The position is read at tap time rather than at bind time, so it reflects
                    // moves made after binding. While isVip is true, taps do nothing.
                    if (!AccountState.isVip()) moreListener(item, holder.layoutPosition)
                })
            }
            // The lookups use safe calls because these ids may be absent from the inflated layout;
            // findViewById then returns null and the step is skipped.
            if (AccountState.isRankStyle()) {
                holder.itemView.findViewById<ImageView>(R.id.iv_like)?.visibility = View.GONE
                holder.itemView.findViewById<TextView>(R.id.tv_num)?.text = "${holder.layoutPosition + 1}"
            }

        }


        // 加载封面
        val ivCover = holder.itemView.findViewById<ImageView>(R.id.ivCover)


        // The flags are tested in this order and only the first true one applies. For example,
        // with both isOverseas and isVip true, the album branch runs and the ImageFilterView
        // branch never does.
        if (AccountState.isLite() || AccountState.isMineStyle() || AccountState.isLiteAlt()){
            Glide.with(ivCover)
                .load(item.iconUri)
                .error(R.drawable.icon_app_logo) // 可选：加载错误时显示的图片
                .placeholder(R.drawable.icon_app_logo).into(ivCover)
        }else if (AccountState.isCompact()){
            // In compact style no image is loaded at all; the cover view is simply removed from
            // layout.
            ivCover.visibility = View.GONE
        }else if (AccountState.isAltStyle() || AccountState.isSimpleStyle() || AccountState.isCardStyle() || AccountState.isAdStyle() || AccountState.isOverseas() || AccountState.isPlainStyle()){
            // 设置专辑名称
            val tvDesc = holder.itemView.findViewById<TextView>(com.cssq.ad.R.id.tv_desc)
            // The album text goes into a TextView looked up by an id from another module's R
            // class.
            tvDesc.text = item.album
            val ivCover = holder.itemView.findViewById<ShapeImageView>(R.id.ivCover)
            Glide.with(ivCover)
                .load(item.iconUri)
                .error(R.drawable.icon_app_logo) // 可选：加载错误时显示的图片
                .placeholder(R.drawable.icon_app_logo).into(ivCover)
        }else if (AccountState.isRankStyle()){
            Glide.with(ivCover)
                .load(item.iconUri)
                .error(R.drawable.icon_app_logo) // 可选：加载错误时显示的图片
                .placeholder(R.drawable.icon_app_logo).into(ivCover)
            // Rank style replaces the more icon after the cover load is queued.
            holder.dataBinding?.ivMore?.setImageResource(R.drawable.icon_vertical_more)
        }else if (AccountState.isFreeStyle()){
            // Free style loads no cover. It only swaps the more icon and the play-count drawable.
            holder.dataBinding?.ivMore?.setImageResource(R.drawable.icon_vertical_more_free)
            holder.dataBinding?.tvPlayCount?.setCompoundDrawablesWithIntrinsicBounds(getDrawable(R.drawable.icon_listener_free),
                null,
                null,
                null)
        }else if (AccountState.isVip()){
            val ivCover = holder.itemView.findViewById<ImageFilterView>(R.id.ivCover)
            // 加载封面
            Glide.with(ivCover)
                .load(item.iconUri)
                .error(R.drawable.icon_app_logo) // 可选：加载错误时显示的图片
                .placeholder(R.drawable.icon_app_logo).into(ivCover)
        }else if (AccountState.isPlayStyle()){
            //加载封面
            Glide.with(ivCover)
                .load(item.iconUri)
                .error(R.drawable.icon_app_logo) // 可选：加载错误时显示的图片
                .placeholder(R.drawable.icon_app_logo).into(ivCover)

            // 根据选择模式更新UI
            if (selectionMode) {
                // 显示选择框，隐藏播放图标
                holder.setGone(com.cssq.base.R.id.iv_play, true)
                // The isSelected state of iv_status mirrors membership in selectedItems, so a
                // selector drawable can draw it checked.
                holder.setGone(R.id.iv_status, false)
                holder.getView<View>(R.id.iv_status).isSelected = selectedItems.contains(item)
            } else {
                // 恢复正常UI，隐藏选择框，显示播放图标
                holder.setGone(com.cssq.base.R.id.iv_play, false)
                // Both views are set on every bind because holders are recycled. Without this, a
                // reused row would keep the visibility from the previous mode.
                holder.setGone(R.id.iv_status, true)
            }
        }

        // This ad pass runs after, and independently of, whichever layout branch ran above.
        if (AccountState.isAdStyle() || AccountState.isOverseas()) {
            holder.dataBinding?.apply {
                val adContainer = root.findViewById<ViewGroup>(com.cssq.tools.R.id.ad_view)
                val view = root.findViewById<View>(R.id.line_view)
                // With fewer than three rows, the feed goes only on the last row. For example,
                // with data.size 2, only position 1 shows it.
                if (data.size < 3) {
                    //列表数据小于3
                    if (ProjectConfig.removeAdFeed) {
                        //删除广告后
                        if (AccountState.isOverseas()){
                            // The line_view divider is touched only for overseas accounts, while
                            // adContainer is toggled in both styles.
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
                        // A feed starts at positions 2, 5, 8, i.e. every third row. Other rows
                        // hide the container.
                        if ((holder.layoutPosition + 1) % 3 == 0 && holder.layoutPosition != 0) {
                            if (AccountState.isOverseas()){
                                view.show()
                            }
                            adContainer.show()
                            (context as AdBaseActivity<*, *>).adStartFeed(
                                adContainer
                            )
                        } else {
                            // Non-qualifying rows hide the container explicitly, so a recycled
                            // holder that showed an ad does not carry it over.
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
