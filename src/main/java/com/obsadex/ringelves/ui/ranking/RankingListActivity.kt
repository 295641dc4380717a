/*
 * Shows a ranking list in the default style. RankRingsActivity loads the pages and hands each one
 * to show. For page 1, show sets the page alone; for later pages, it rebuilds the list from the
 * rows already held plus the new page. A row tap plays its ring, and the more button opens its
 * menu.
 */
package com.obsadex.ringelves.ui.ranking

import android.content.Context
import com.hnzm.freerbtshow.R
import com.obsadex.ringelves.databinding.ActivityRankingListBinding
import com.obsadex.ringelves.ui.home.playRing
import com.obsadex.ringelves.ui.home.showRingMore
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.ui.ranking.adapter.SearchRingAdapter2

/** A ranking's full list in the default style (SearchRingAdapter2 rows with feed-ad rows). */
class RankingListActivity : RankRingsActivity<ActivityRankingListBinding>() {

    /**
     * Lazy because the adapter needs the activity and rankType, which reads the intent, and
     * neither is ready while fields are initialised.
     */
    private val adapter by lazy {
        SearchRingAdapter2(this, rankType) { ring, _ -> showRingMore(ring) }.apply { setOnItemClickListener { ring, _ -> playRing(ring) } }
    }

    override fun getLayoutId() = R.layout.activity_ranking_list

    override fun adapter() = adapter

    override fun show(rings: List<RingtoneBean>, first: Boolean) =
        adapter.setList(if (first) rings else adapter.getDataList() + rings)

    companion object {
        fun startActivity(context: Context, type: Int, typeName: String) =
            start(context, RankingListActivity::class.java, type, typeName)
    }
}
