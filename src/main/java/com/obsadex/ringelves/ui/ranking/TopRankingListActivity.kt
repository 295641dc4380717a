/*
 * Shows a ranking list in the top-rank style. Page 1 replaces the adapter's rows, and later pages
 * are appended with addData. A row tap plays the ring at that position, and the more button opens
 * its menu.
 */
package com.obsadex.ringelves.ui.ranking

import android.content.Context
import com.hnzm.freerbtshow.R
import com.obsadex.ringelves.databinding.ActivityTopRankingListBinding
import com.obsadex.ringelves.ui.home.playRing
import com.obsadex.ringelves.ui.home.showRingMore
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.ui.ranking.adapter.TopRankRingAdapter

/** A ranking's full list in the top-rank and album styles (TopRankRingAdapter rows). */
class TopRankingListActivity : RankRingsActivity<ActivityTopRankingListBinding>() {

    /**
     * Built with the activity; the click lambdas only reach playRing and showRingMore when tapped,
     * after the screen is set up.
     */
    private val adapter = TopRankRingAdapter { ring, _ -> showRingMore(ring) }.apply {
        setOnItemClickListener { _, _, position -> playRing(getItem(position)) }
    }

    override fun getLayoutId() = R.layout.activity_top_ranking_list

    override fun adapter() = adapter

    override fun show(rings: List<RingtoneBean>, first: Boolean) = if (first) adapter.setList(rings) else adapter.addData(rings)

    companion object {
        fun startActivity(context: Context, type: Int, typeName: String) =
            start(context, TopRankingListActivity::class.java, type, typeName)
    }
}
