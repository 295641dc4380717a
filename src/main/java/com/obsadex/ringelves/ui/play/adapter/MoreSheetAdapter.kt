/*
 * Binds each entry of a ring's more sheet to a row that shows its icon resource and title, using
 * data binding on item_more_sheet.
 */
package com.obsadex.ringelves.ui.play.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.hnzm.freerbtshow.R
import com.obsadex.ringelves.databinding.ItemMoreSheetBinding
import com.obsadex.ringelves.ui.home.viewmodel.MoreSheetBean

/** The rows of a ring's "more" sheet: icon and label. */
class MoreSheetAdapter : BaseQuickAdapter<MoreSheetBean, BaseDataBindingHolder<ItemMoreSheetBinding>>(R.layout.item_more_sheet) {

    override fun convert(holder: BaseDataBindingHolder<ItemMoreSheetBinding>, item: MoreSheetBean) {
        // dataBinding can be null, in which case the row stays as inflated.
        holder.dataBinding?.run {
            ivIcon.setImageResource(item.icon)
            tvTitle.text = item.title
        }
    }
}
