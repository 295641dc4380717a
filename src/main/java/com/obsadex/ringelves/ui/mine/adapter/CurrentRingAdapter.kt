/*
 * Binds saved-ring rows, showing the ring name and a label chosen from the numeric type: 1 for
 * call, 2 for SMS, 3 for alarm ringtone.
 */
package com.obsadex.ringelves.ui.mine.adapter

import com.obsadex.ringelves.databinding.ItemCurrentRingBinding
import com.obsadex.ringelves.repository.bean.SaveRingBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.hnzm.freerbtshow.R

class CurrentRingAdapter :
    BaseQuickAdapter<SaveRingBean, BaseDataBindingHolder<ItemCurrentRingBinding>>(R.layout.item_current_ring) {

    override fun convert(holder: BaseDataBindingHolder<ItemCurrentRingBinding>, item: SaveRingBean) {
        holder.dataBinding?.let { mBinding ->
            when (item.type) {
                1 -> mBinding.tvRingType.text = "来电铃声"
                2 -> mBinding.tvRingType.text = "短信铃声"
                3 -> mBinding.tvRingType.text = "闹钟铃声"
            }
            mBinding.tvRingName.text = item.name
        }
    }
}
