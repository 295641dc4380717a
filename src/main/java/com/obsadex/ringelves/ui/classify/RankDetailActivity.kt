/*
 * Fills the ranking screen that RankRingsActivity drives, using a TopRankRingAdapter. Tapping a
 * row plays that ring and the more button opens its menu. show replaces the list for the first
 * page and appends each later page.
 */
package com.obsadex.ringelves.ui.classify

import android.content.Context
import com.hnzm.freerbtshow.R
import com.obsadex.ringelves.databinding.ActivityRankDetailBinding
import com.obsadex.ringelves.ui.home.playRing
import com.obsadex.ringelves.ui.home.showRingMore
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.ui.ranking.RankRingsActivity
import com.obsadex.ringelves.ui.ranking.adapter.TopRankRingAdapter

/** A ranking's full list as the icon-style ranking cards open it. */
class RankDetailActivity : RankRingsActivity<ActivityRankDetailBinding>() {

    /**
     * Built once at construction, so adapter() hands out the same instance that show fills.
     */
    private val adapter = TopRankRingAdapter { ring, _ -> showRingMore(ring) }.apply {
        setOnItemClickListener { _, _, position -> playRing(getItem(position)) }
    }

    override fun getLayoutId() = R.layout.activity_rank_detail

    override fun adapter() = adapter

    override fun show(rings: List<RingtoneBean>, first: Boolean) = if (first) adapter.setList(rings) else adapter.addData(rings)

    companion object {
        fun startActivity(context: Context, type: Int) = start(context, RankDetailActivity::class.java, type, null)
    }
}
