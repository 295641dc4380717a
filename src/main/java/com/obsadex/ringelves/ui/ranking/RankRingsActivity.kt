package com.obsadex.ringelves.ui.ranking

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.cssq.base.base.AdBaseActivity
import com.hnzm.freerbtshow.R
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.ui.ranking.viewmodel.RankRingsViewModel
import com.obsadex.ringelves.ui.ranking.viewmodel.RankRingsViewModel.Companion.PAGE_SIZE
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * A ranking's rings as a paged list (the rank type and name come in the intent): page 1 on open and
 * on pull to refresh, the next page on load-more. Subclasses give the adapter and show each page.
 */
abstract class RankRingsActivity<B : ViewDataBinding> : AdBaseActivity<RankRingsViewModel, B>() {

    private var page = 1
    private val refresh get() = fv<SmartRefreshLayout>(R.id.refresh_rank)
    protected val rankType get() = intent.getIntExtra(TYPE, 0)

    abstract fun adapter(): RecyclerView.Adapter<*>

    /** Shows a loaded page: the first replaces the list, later ones are appended. */
    abstract fun show(rings: List<RingtoneBean>, first: Boolean)

    override fun initView() {
        intent.getStringExtra(NAME)?.let { fv<TextView>(R.id.tv_rank_title).text = it }
        fv<View>(R.id.iv_rank_back).setOnClickListener { finish() }
        fv<RecyclerView>(R.id.rv_rank).adapter = adapter()
        refresh.setOnRefreshListener { mViewModel.load(rankType, 1) }
        refresh.setOnLoadMoreListener { mViewModel.load(rankType, page + 1) }
    }

    override fun initDataObserver() {
        mViewModel.page.observe(this) { (number, rings) ->
            page = number
            show(rings, number == 1)
            refresh.finishRefresh()
            refresh.finishLoadMore()
            refresh.setNoMoreData(rings.size < PAGE_SIZE)
        }
    }

    override fun loadData() = mViewModel.load(rankType, 1)

    companion object {
        private const val TYPE = "type"
        private const val NAME = "typeName"

        fun start(context: Context, screen: Class<*>, type: Int, typeName: String?) =
            context.startActivity(Intent(context, screen).putExtra(TYPE, type).putExtra(NAME, typeName))
    }
}
