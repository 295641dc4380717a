/*
 * Hosts the search screen: a search box above one container, fl, that shows either the
 * recommendation page or a result page. initView sets up the status bar, wires the back button and
 * the Enter key, then shows recommendations. Enter or setSearchText swaps in a result page for the
 * keyword. The back button and page-change events swap recommendations back in and clear the box.
 * Each swap replaces whatever fragment fl holds, and clearSearchIfShowing finds the result page by
 * its class-name tag.
 */
package com.obsadex.ringelves.ui.search

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import com.obsadex.ringelves.databinding.FragmentSearchBinding
import com.obsadex.ringelves.event.PageSelectEvent
import com.obsadex.ringelves.ui.search.fragment.SearchRecommendFragment
import com.obsadex.ringelves.ui.search.fragment.SearchResultFragment
import com.obsadex.ringelves.ui.search.viewmodel.SearchActivityViewModel
import com.cssq.base.base.BaseLazyFragment
import com.gyf.immersionbar.ImmersionBar
import com.hnzm.freerbtshow.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchFragment : BaseLazyFragment<SearchActivityViewModel, FragmentSearchBinding>() {

    /**
     * Passed unchanged into every SearchResultFragment this fragment creates.
     */
    private var isSearchOnlyResult = false

    companion object {
        fun newInstance(): SearchFragment = SearchFragment()
    }

    /**
     * Gate for Enter: every Enter press sets it false and it is restored 500 ms later. A second
     * Enter within that window neither switches pages nor searches again.
     */
    private var canSearch = true

    private fun FragmentSearchBinding.initEvent() {
        back.setOnClickListener {
            clearSearchIfShowing()
        }

        // An editor action with no key event makes the comparison false and returns false. Enter
        // is consumed even when the box is empty.
        etSearch.setOnEditorActionListener { _, _, event ->
            if (event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                if (etSearch.text.isNotEmpty() && canSearch) {
                    showResult(etSearch.text.toString())          // 切换到结果页
                    mViewModel.search(etSearch.text.toString())   // 发起搜索
                }
                canSearch = false
                etSearch.postDelayed({ canSearch = true }, 500)
                return@setOnEditorActionListener true
            }
            false
        }
    }

    /* ---------------- 子 Fragment 切换 ---------------- */

    private fun showRecommend() {
        childFragmentManager.beginTransaction()
            .replace(R.id.fl, SearchRecommendFragment.newInstance(), SearchRecommendFragment::class.java.simpleName)
            .commit()
    }

    /**
     * The tag must match the one clearSearchIfShowing looks up, or the back button and page events
     * cannot find this page.
     */
    private fun showResult(keyword: String) {
        val fragment = SearchResultFragment.newInstance(keyword, isSearchOnlyResult)
        childFragmentManager.beginTransaction()
            .replace(R.id.fl, fragment, SearchResultFragment::class.java.simpleName)
            .commit()

        // 隐藏键盘
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(requireActivity().window.decorView.windowToken, 0)
    }

    /* ---------------- 公开方法 ---------------- */

    /**
     * 若当前显示搜索结果页，则清空搜索框并回到推荐页。
     */
    private fun clearSearchIfShowing() {
        val current = childFragmentManager
            .findFragmentByTag(SearchResultFragment::class.java.simpleName)
        if (current != null && !current.isHidden) {
            mDataBinding.etSearch.setText("")
            showRecommend()
        }
    }

    /**
     * 供外部调用：把文字填入搜索框并立即展示结果
     */
    fun setSearchText(text: String) {
        // Unlike the Enter path, this skips the empty and canSearch checks and does not call
        // mViewModel.search. The keyword reaches only the new SearchResultFragment.
        mDataBinding.etSearch.setText(text)
        showResult(text) // 切页
    }

    /* ---------------- 生命周期 ---------------- */
    override fun initView() {
        // 沉浸式状态栏
        ImmersionBar
            .with(this)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .statusBarView(mDataBinding.viewTop)
            .init()
        mDataBinding.initEvent()
        showRecommend()
    }

    /**
     * 页面切换事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPageSelectEvent(event: PageSelectEvent) {
        // 离开第 2 页时清空
        if (event.page != 2) {
            // Any page index other than 2 calls this, and it does nothing unless the result page
            // is in fl.
            clearSearchIfShowing()
        }
    }

    override fun lazyLoadData() {}

    override fun getLayoutId(): Int = R.layout.fragment_search

    override fun initDataObserver() {}

    override fun regEvent(): Boolean = true
}
