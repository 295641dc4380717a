/*
 * Lists plain strings using the item_set_charge_sing layout; convert binds nothing from each item,
 * so every row shows only what the layout itself defines.
 */
package com.obsadex.ringelves.ui.play.adapter

import com.obsadex.ringelves.databinding.ItemSetChargeSingBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.hnzm.freerbtshow.R

class SetChargeRingAdapter :
    BaseQuickAdapter<String, BaseDataBindingHolder<ItemSetChargeSingBinding>>(R.layout.item_set_charge_sing) {

    override fun convert(holder: BaseDataBindingHolder<ItemSetChargeSingBinding>, item: String) {
        holder.dataBinding?.apply {

        }
    }
}
