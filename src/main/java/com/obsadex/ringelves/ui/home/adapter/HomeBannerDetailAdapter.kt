/*
 * Binds each RingtoneBean of the Home tab's list to its row layout through data binding, and loads
 * the cover with Glide.
 */
package com.obsadex.ringelves.ui.home.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.hnzm.freerbtshow.R
import com.obsadex.ringelves.databinding.ItemHomeBannerDetailBinding
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean

/** The Home tab's rows: cover, title, singer and play count of a ring. */
class HomeBannerDetailAdapter :
    BaseQuickAdapter<RingtoneBean, BaseDataBindingHolder<ItemHomeBannerDetailBinding>>(R.layout.item_home_banner_detail) {

    override fun convert(holder: BaseDataBindingHolder<ItemHomeBannerDetailBinding>, item: RingtoneBean) {
        // A holder without a binding leaves its row unfilled.
        holder.dataBinding?.run {
            tvTitle.text = item.musicName
            tvSinger.text = item.singer
            tvPlayCount.text = item.playCount
            // When the cover can't be loaded, the app logo is shown in its place.
            Glide.with(ivCover).load(item.iconUrl).error(R.drawable.icon_app_logo).into(ivCover)
        }
    }
}
