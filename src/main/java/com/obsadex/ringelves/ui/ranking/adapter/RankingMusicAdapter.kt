/*
 * Binds each ring of a ranking card to its row. The shown rank is the row's layout position plus
 * one, so the first row reads 1 and the third reads 3.
 */
package com.obsadex.ringelves.ui.ranking.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.hnzm.freerbtshow.R
import com.obsadex.ringelves.databinding.ItemRankingMusicBinding
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean

/** The leading rings inside a ranking card: rank number, title, singer and a "more" button. */
class RankingMusicAdapter(private val moreListener: (RingtoneBean, Int) -> Unit) :
    BaseQuickAdapter<RingtoneBean, BaseDataBindingHolder<ItemRankingMusicBinding>>(R.layout.item_ranking_music) {

    override fun convert(holder: BaseDataBindingHolder<ItemRankingMusicBinding>, item: RingtoneBean) {
        holder.dataBinding?.run {
            tvPosition.text = (holder.layoutPosition + 1).toString()
            tvTitle.text = item.musicName
            tvSinger.text = item.singer
            // The position is read when the button is tapped, not when the row is bound, so the
            // callback gets the row's current place.
            ivMore.setOnClickListener { moreListener(item, holder.layoutPosition) }
        }
    }
}
