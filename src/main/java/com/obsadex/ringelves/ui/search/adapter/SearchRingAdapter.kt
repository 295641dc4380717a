/*
 * Binds each RingtoneBean into a ranked row. Text shared by all layouts is set through the data
 * binding. The image, description and divider are then looked up by id, because which views exist
 * and how they are filled depends on AccountState style checks. These checks run in order and the
 * first two groups return early, so a style matching several checks gets only the first branch.
 * The more button reports the item and its position through moreListener.
 */
package com.obsadex.ringelves.ui.search.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.obsadex.ringelves.databinding.ItemSearchRingBinding
import com.obsadex.ringelves.extension.AccountState
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.view.ShapeImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.hnzm.freerbtshow.R

class SearchRingAdapter(
    private var tag: Int? = null,
    private val moreListener: (RingtoneBean, Int) -> Unit // 回调：点击更多
) : BaseQuickAdapter<RingtoneBean, BaseDataBindingHolder<ItemSearchRingBinding>>(R.layout.item_search_ring) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemSearchRingBinding>,
        item: RingtoneBean
    ) {
        holder.dataBinding?.run {
            // The rank starts at 1.
            tvItemRingSort.text = (holder.layoutPosition + 1).toString()

            // With isStyleH, a song "A" by "B" reads "A（B）" with full-width parentheses; every
            // other style shows the name alone.
            tvItemRingName.text =
                if (AccountState.isStyleH()) item.musicName + "（" + item.singer + "）" else item.musicName

            tvItemRingSinger.text = item.singer.toString()

            // Appends one unit character to the duration: 30 becomes "30s" for styles P, H and I,
            // and "30秒" otherwise.
            tvItemRingDuration.text =
                item.duration.toString().plus(
                    if (AccountState.isStyleP() || AccountState.isStyleH() || AccountState.isStyleI()) 's' else '秒'
                )

            tvItemRingHeat.text = item.playCount.toString()

            // 点击“更多”按钮
            icMore.setOnClickListener {
                // layoutPosition is read at tap time, not bind time, so it matches the row's
                // current position.
                moreListener.invoke(item, holder.layoutPosition)
            }
        }

        if (AccountState.isStyleP() || AccountState.isStyleX() || AccountState.isStyleI()) {
            holder.itemView.findViewById<ImageView>(R.id.iv_image)?.let {
                Glide.with(it)
                    .load(item.iconUrl)
                    .centerCrop()
                    .error(R.drawable.icon_app_logo)
                    .placeholder(R.drawable.icon_app_logo)
                    .into(it)
            }
            holder.itemView.findViewById<TextView>(com.cssq.ad.R.id.tv_desc)?.text = item.desc
            return
        }

        // Styles F, C and B get only the centerCrop cover. After these two returns, no later
        // branch ever sees P, X, I, F, C or B.
        if (AccountState.isStyleF() || AccountState.isStyleC() || AccountState.isStyleB()) {
            holder.itemView.findViewById<ImageView>(R.id.iv_image)?.let {
                Glide.with(it)
                    .load(item.iconUrl)
                    .centerCrop()
                    .error(R.drawable.icon_app_logo)
                    .placeholder(R.drawable.icon_app_logo)
                    .into(it)
            }
            return
        }

        // Exactly one branch of this chain runs for the remaining styles. A style matching none of
        // them sets no image or description here.
        if (AccountState.isStyleM()) {
            holder.itemView.findViewById<ImageView>(R.id.iv_image)?.let {
                Glide.with(it)
                    .load(item.iconUrl)
                    .error(R.drawable.icon_app_logo)
                    .placeholder(R.drawable.icon_app_logo)
                    .into(it)
            }
        } else if (AccountState.isStyleUpperC() || AccountState.isStyleJ() || AccountState.isStyleUpperB() || AccountState.isStyleR() || AccountState.isStyleH()) {
            // Reached by UpperC, J, UpperB, R and H: description plus ivCover without centerCrop.
            // These lookups have no ?., so layouts for these styles need both tv_desc and ivCover.
            holder.itemView.findViewById<TextView>(com.cssq.ad.R.id.tv_desc).text = item.desc
            holder.itemView.findViewById<ShapeImageView>(R.id.ivCover).let {
                Glide.with(it)
                    .load(item.iconUrl)
                    .error(R.drawable.icon_app_logo)
                    .placeholder(R.drawable.icon_app_logo)
                    .into(it)
            }
        } else if (AccountState.isStyleW() ) {
            holder.itemView.findViewById<ShapeImageView>(R.id.ivCover).let {
                Glide.with(it)
                    .load(item.iconUrl)
                    .error(R.drawable.icon_app_logo)
                    .placeholder(R.drawable.icon_app_logo)
                    .into(it)
            }
        } else if (AccountState.isStyleN() ) {
            holder.itemView.findViewById<TextView>(com.cssq.ad.R.id.tv_desc).text = item.desc
            holder.itemView.findViewById<ShapeImageView>(R.id.ivCover).let {
                Glide.with(it)
                    .load(item.iconUrl)
                    .error(R.drawable.icon_app_logo)
                    .placeholder(R.drawable.icon_app_logo)
                    .into(it)
            }
            holder.itemView.findViewById<TextView>(com.cssq.ad.R.id.tv_desc)?.run {
                text = item.desc
            }
        } else if (AccountState.isStyleV()) {
            holder.itemView.findViewById<ImageView>(R.id.iv_image)?.let {
                Glide.with(it)
                    .load(item.iconUrl)
                    .centerCrop()
                    .error(R.drawable.icon_app_logo)
                    .placeholder(R.drawable.icon_app_logo)
                    .into(it)
            }
        } else if (AccountState.isStyleUpperD()) {
            holder.itemView.findViewById<ShapeImageView>(R.id.ivCover).let {
                Glide.with(it)
                    .load(item.iconUrl)
                    .error(R.drawable.icon_app_logo)
                    .placeholder(R.drawable.icon_app_logo)
                    .into(it)
            }
            // Hidden on the first row and shown on all others, so no line sits above the first
            // item. Both states are set because holders are reused.
            holder.itemView.findViewById<View>(com.cssq.base.R.id.top_line)
                ?.run {
                    visibility = if (holder.layoutPosition == 0) View.GONE else View.VISIBLE
                }
        } else if (AccountState.isStyleK()) {
            // Style K loads iv_image like style V, but without centerCrop.
            holder.itemView.findViewById<ImageView>(R.id.iv_image)?.let {
                Glide.with(it)
                    .load(item.iconUrl)
                    .error(R.drawable.icon_app_logo)
                    .placeholder(R.drawable.icon_app_logo)
                    .into(it)
            }
        }
    }

}
