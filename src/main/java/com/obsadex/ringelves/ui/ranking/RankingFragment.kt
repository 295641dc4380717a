package com.obsadex.ringelves.ui.ranking

import android.view.View
import android.widget.ImageView
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.base.AdBaseLazyFragment
import com.hnzm.freerbtshow.R
import com.obsadex.ringelves.databinding.FragmentRankingBinding
import com.obsadex.ringelves.ui.home.playRing
import com.obsadex.ringelves.ui.home.showRingMore
import com.obsadex.ringelves.ui.ranking.adapter.RankingTypeAdapter
import com.obsadex.ringelves.ui.ranking.viewmodel.XreeRankViewModel
import kotlinx.coroutines.launch
import unnamed.handleFailure
import unnamed.handleSuccess

/**
 * The Ranking tab: one card per rank type with its cover (XreeRankViewModel.getRankCover) and its
 * leading rings; a card opens the ranking's full list, a row plays its ring.
 */
class RankingFragment : AdBaseLazyFragment<XreeRankViewModel, FragmentRankingBinding>() {

    private val covers = HashMap<Int, String>()
    private val adapter = RankingTypeAdapter(
        { _, ring, _ -> (requireActivity() as AdBaseActivity<*, *>).showRingMore(ring) },
        { rings, position -> requireContext().playRing(rings[position]) },
    )

    override fun getLayoutId() = R.layout.fragment_ranking

    override fun initView() {
        mDataBinding.rvRanking.adapter = adapter
        mDataBinding.rvRanking.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) = showCover(view)
            override fun onChildViewDetachedFromWindow(view: View) {}
        })
    }

    override fun lazyLoadData() {
        lifecycleScope.launch {
            mViewModel.repository.fetchHomeRanks(HashMap()).handleSuccess { ranks ->
                adapter.setList(ranks)
                ranks.forEach { rank ->
                    mViewModel.getRankCover(rank.type) {
                        covers[rank.type] = it
                        mDataBinding.rvRanking.children.forEach(::showCover)
                    }
                }
            }.handleFailure()
        }
    }

    /** Shows the cover of the rank the card [view] holds, once it is known; none before (a recycled card drops its old one). */
    private fun showCover(view: View) {
        val rank = adapter.getItemOrNull(mDataBinding.rvRanking.getChildAdapterPosition(view)) ?: return
        val image = view.findViewById<ImageView>(R.id.iv_cover)
        val cover = covers[rank.type] ?: return Glide.with(view).clear(image)
        Glide.with(view).load(cover).error(R.drawable.icon_app_logo).into(image)
    }
}
