/*
 * Shows the favourite rings and favourite videos as two pages of a ViewPager2; tapping tvRing or
 * tvVideo moves the pager to that page.
 */
package com.obsadex.ringelves.ui.mine.activity

import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.base.BaseViewModel
import com.hnzm.freerbtshow.R
import com.obsadex.ringelves.databinding.ActivityFavoriteBinding
import com.obsadex.ringelves.ui.mine.fragment.FavoriteRingFragment
import com.obsadex.ringelves.ui.mine.fragment.FavoriteVideoFragment

/** My favourites: the ring page and the video page, one tab each. */
class FavoriteActivity : AdBaseActivity<BaseViewModel<Any>, ActivityFavoriteBinding>() {

    override fun getLayoutId() = R.layout.activity_favorite

    override fun initView() {
        titled(mDataBinding.titleBar, "我的收藏")
        // Both fragments are built once here and handed out by createFragment by position.
        val pages = listOf(FavoriteRingFragment(), FavoriteVideoFragment())
        mDataBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = pages.size
            override fun createFragment(position: Int) = pages[position]
        }
        // The index in this list is the page each tab opens: tvRing to 0, tvVideo to 1.
        listOf(mDataBinding.tvRing, mDataBinding.tvVideo).forEachIndexed { page, tab ->
            tab.setOnClickListener { mDataBinding.viewPager.currentItem = page }
        }
    }

    override fun initDataObserver() {}
}
