/*
 * Binds VIP plan cards. convert switches on the bean's typeEnum to set a fixed title, a fixed
 * description and a center-cropped drawable. Only the JL and CL values change the views.
 */
package com.obsadex.ringelves.ui.mine.adapter

import com.obsadex.ringelves.databinding.ItemMineVipBinding
import com.obsadex.ringelves.repository.bean.VipTypeBean
import com.obsadex.ringelves.repository.bean.VipTypeEnum
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.hnzm.freerbtshow.R

class MineVipAdapter : BaseQuickAdapter<VipTypeBean, BaseDataBindingHolder<ItemMineVipBinding>>(R.layout.item_mine_vip){
    override fun convert(holder: BaseDataBindingHolder<ItemMineVipBinding>, item: VipTypeBean) {
        holder.dataBinding?.run {
            // Any other enum value falls to the empty else branch and sets nothing on this holder.
            when (item.typeEnum) {
                VipTypeEnum.JL -> {
                    tvMineVipTitle.text = "精灵VIP"
                    tvMineVipDesc.text = "开通享专属特权"
                    Glide.with(imageView).load(R.drawable.icon_mine_jl_vip).centerCrop().into(imageView)
                }
                VipTypeEnum.CL -> {
                    tvMineVipTitle.text = "彩铃VIP"
                    tvMineVipDesc.text = "开通彩铃任意换备份"
                    Glide.with(imageView).load(R.drawable.icon_mine_jl_vip).centerCrop().into(imageView)
                }
                else -> {}
            }
        }
    }
}
