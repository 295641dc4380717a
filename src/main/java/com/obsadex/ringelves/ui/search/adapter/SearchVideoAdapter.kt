/*
 * Binds each VideoBean into a search row. The cover loads with centerCrop and a loading image as
 * both placeholder and error, and the title is set; both go through the data binding. The collect
 * count is shown only for styles A, F, U, D, E, Q and S.
 */
package com.obsadex.ringelves.ui.search.adapter

import android.widget.TextView
import com.obsadex.ringelves.databinding.ItemSearchVideoBinding
import com.obsadex.ringelves.extension.AccountState
import com.obsadex.ringelves.repository.bean.VideoBean
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.hnzm.freerbtshow.R

class SearchVideoAdapter
    : BaseQuickAdapter<VideoBean, BaseDataBindingHolder<ItemSearchVideoBinding>>(R.layout.item_search_video) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemSearchVideoBinding>,
        item: VideoBean
    ) {
        holder.dataBinding?.run {
            Glide.with(ivCover)
                .load(item.coverImgUrl)
                .centerCrop()
                .error(R.drawable.ic_image_loding)
                .placeholder(R.drawable.ic_image_loding)
                .into(ivCover)

            tvItemSearchVideoName.text = item.title
        }

        if(AccountState.isStyleA()||AccountState.isStyleF()||AccountState.isStyleU()|| AccountState.isStyleD()
            ||AccountState.isStyleE()|| AccountState.isStyleQ() ||AccountState.isStyleS()){
            // Looked up by id with ?., so a layout without this view is skipped.
            holder.itemView.findViewById<TextView>(R.id.tv_item_search_video_collect)?.apply {
                text = item.collectCount
            }

        }
    }
}
