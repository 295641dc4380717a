/*
 * Shows the view model's hotWords in a list and loads them on the fragment's first lazy load. A
 * tap hands the row's musicName, which holds the word, to the parent SearchFragment's
 * setSearchText.
 */
package com.obsadex.ringelves.ui.search.fragment

import com.cssq.base.base.BaseLazyFragment
import com.hnzm.freerbtshow.R
import com.obsadex.ringelves.databinding.FragmentSearchRecommendBinding
import com.obsadex.ringelves.ui.search.SearchFragment
import com.obsadex.ringelves.ui.search.adapter.SearchDiscoveredAdapter
import com.obsadex.ringelves.ui.search.viewmodel.SearchActivityViewModel

/** The search tab's first page: the server's hot words, most searched first; a tap searches the word. */
class SearchRecommendFragment : BaseLazyFragment<SearchActivityViewModel, FragmentSearchRecommendBinding>() {

    companion object {
        fun newInstance(): SearchRecommendFragment = SearchRecommendFragment()
    }

    private val adapter = SearchDiscoveredAdapter()

    override fun getLayoutId(): Int = R.layout.fragment_search_recommend

    override fun initView() {
        mDataBinding.recyclerView.adapter = adapter
        // The cast requires this fragment to sit directly inside a SearchFragment; a null
        // musicName is sent as an empty string.
        adapter.setOnItemClickListener { _, _, position ->
            (parentFragment as SearchFragment).setSearchText(adapter.data[position].musicName.orEmpty())
        }
    }

    override fun initDataObserver() {
        mViewModel.hotWords.observe(viewLifecycleOwner) { adapter.setList(it) }
    }

    override fun lazyLoadData() = mViewModel.loadHotWords()
}
