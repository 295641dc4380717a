/*
 * Binds favorite video cards. convert loads the cover center-cropped, with a loading image as both
 * placeholder and error image, and writes the title through data binding. Under the like-count
 * style it also fills the like label from collectCount.
 */
package com.obsadex.ringelves.ui.mine.adapter

import android.widget.TextView

import com.obsadex.ringelves.databinding.ItemFavoriteVideoBinding
import com.obsadex.ringelves.extension.AccountState
import com.obsadex.ringelves.repository.bean.VideoBean
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.hnzm.freerbtshow.R

class FavoriteVideoAdapter : BaseQuickAdapter<VideoBean, BaseDataBindingHolder<ItemFavoriteVideoBinding>>(
    R.layout.item_favorite_video
){
    override fun convert(holder: BaseDataBindingHolder<ItemFavoriteVideoBinding>, item: VideoBean){
        // The whole block is skipped when the holder has no binding.
        holder.dataBinding?.run {
            Glide.with(ivFavoriteVideo)
                .load(item.coverImgUrl)
                .centerCrop()
                .error(R.drawable.ic_image_loding)
                .placeholder(R.drawable.ic_image_loding)
                .into(ivFavoriteVideo)
            tvFavoriteVideoTitle.text = item.title
        }
        if (AccountState.isLikeCountStyle()){
            // The safe call skips layouts that have no tv_like view.
            holder.itemView.findViewById<TextView>(R.id.tv_like)?.text = item.collectCount
        }
    }
}
