/*
 * Shows one tab per entry of categories and fills the list with that category's rings, page by
 * page, through HomeBannerDetailViewModel.loadRings. Every request goes through load with the
 * selected category. Results come back on two flows: ringtoneFlow replaces the rows as page 1, and
 * otherRingtoneFlow appends them as the next page. The field page and the refresh layout's state
 * change only in shown, once rows arrive, so a request that never answers leaves page where it
 * was.
 */
package com.obsadex.ringelves.ui.home

import androidx.lifecycle.lifecycleScope
import com.cssq.base.base.AdBaseLazyFragment
import com.google.android.material.tabs.TabLayout
import com.hnzm.freerbtshow.R
import com.obsadex.ringelves.databinding.FragmentHomeBannerDetailBinding
import com.obsadex.ringelves.ui.home.adapter.HomeBannerDetailAdapter
import com.obsadex.ringelves.ui.home.viewmodel.HomeBannerDetailViewModel
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import kotlinx.coroutines.launch

/**
 * The Home tab: one tab per ring category, that category's rings page by page (pull to refresh
 * reloads page 1, load-more appends the next page); a row plays its ring.
 */
class HomeBannerDetailFragment : AdBaseLazyFragment<HomeBannerDetailViewModel, FragmentHomeBannerDetailBinding>() {

    /**
     * Tabs are added in this order, so a tab's position is the index of its category here.
     */
    private val categories = listOf(317137, 317141, 317145, 317149, 317153, 317157)
    private val adapter = HomeBannerDetailAdapter()
    private var category = categories[0]
    /**
     * The last page shown, set only by shown; load-more asks for the page after it.
     */
    private var page = 1

    override fun getLayoutId() = R.layout.fragment_home_banner_detail

    override fun initView() {
        val tabs = mDataBinding.homeTabs
        categories.forEach { tabs.addTab(tabs.newTab().setText(mViewModel.categoryNameOf(it))) }
        // The listener is attached after the tabs are added, so adding them starts no load; the
        // first load comes from lazyLoadData.
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                category = categories[tab.position]
                // A new tab starts its category over at page 1, whose rows replace the old
                // category's through ringtoneFlow.
                load(1)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        adapter.setOnItemClickListener { _, _, position -> requireContext().playRing(adapter.getItem(position)) }
        mDataBinding.homeList.adapter = adapter
        mDataBinding.homeRefresh.setOnRefreshListener { load(1) }
        mDataBinding.homeRefresh.setOnLoadMoreListener { load(page + 1) }
    }

    override fun initDataObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            // ringtoneFlow's rows replace the list and reset page to 1; otherRingtoneFlow's rows
            // are appended and move page on by one, e.g. from 1 to 2.
            mViewModel.ringtoneFlow.collect { adapter.setList(it); shown(it, 1) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            mViewModel.otherRingtoneFlow.collect { adapter.addData(it); shown(it, page + 1) }
        }
    }

    override fun lazyLoadData() = load(1)

    /**
     * The parameter page hides the field of the same name; only the argument is sent.
     */
    private fun load(page: Int) = mViewModel.loadRingtones(category, page, PAGE_SIZE)

    private fun shown(rings: List<RingtoneBean>, page: Int) {
        this.page = page
        mDataBinding.homeRefresh.run {
            finishRefresh()
            finishLoadMore()
            // A page shorter than PAGE_SIZE ends paging; e.g. pages of 5 and then 1 allow one
            // load-more, then stop.
            setNoMoreData(rings.size < PAGE_SIZE)
        }
    }

    companion object {
        /** Rings per page (the seeded categories hold six rings, so a second page shows). */
        const val PAGE_SIZE = 5
    }
}
