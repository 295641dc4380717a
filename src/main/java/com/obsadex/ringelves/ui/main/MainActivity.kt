/*
 * Hosts the four main tabs in a ViewPager2 joined to a TabLayout by TabLayoutMediator. Each page
 * is built from a factory in tabs, and each page change is posted as PageSelectEvent. Other
 * screens can switch tabs by posting ToHomeFragmentEvent. The activity stays registered on
 * EventBus from initView until onDestroy, and on load it asks MainViewModel to set up a tourist
 * session.
 */
package com.obsadex.ringelves.ui.main

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.cssq.base.base.AdBaseActivity
import com.google.android.material.tabs.TabLayoutMediator
import com.hnzm.freerbtshow.R
import com.obsadex.ringelves.databinding.ActivityMainBinding
import com.obsadex.ringelves.event.PageSelectEvent
import com.obsadex.ringelves.event.ToHomeFragmentEvent
import com.obsadex.ringelves.ui.home.HomeBannerDetailFragment
import com.obsadex.ringelves.ui.mine.fragment.MineFragment
import com.obsadex.ringelves.ui.ranking.RankingFragment
import com.obsadex.ringelves.ui.search.SearchFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** The main screen: the app's tabs in a pager over a bottom tab bar. */
class MainActivity : AdBaseActivity<MainViewModel, ActivityMainBinding>() {

    /**
     * Tab titles and page factories in pager order, so a position indexes both;
     * FragmentStateAdapter calls the factory whenever it needs a fresh page.
     */
    private val tabs: List<Pair<String, () -> Fragment>> = listOf(
        "首页" to { HomeBannerDetailFragment() },
        "排行" to { RankingFragment() },
        "搜索" to { SearchFragment.newInstance() },
        "我的" to { MineFragment.newInstance() },
    )

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun initView() {
        // Swiping is off, so pages change only through the tab bar or ToHomeFragmentEvent.
        mDataBinding.viewPager.isUserInputEnabled = false
        // A limit equal to the number of tabs (4) keeps every page alive once it has been created.
        mDataBinding.viewPager.offscreenPageLimit = tabs.size
        mDataBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = tabs.size
            override fun createFragment(position: Int) = tabs[position].second()
        }
        TabLayoutMediator(mDataBinding.tabLayout, mDataBinding.viewPager) { tab, position ->
            tab.text = tabs[position].first
        }.attach()
        mDataBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Posts every page change, including those made by ToHomeFragmentEvent, with the
                // new position.
                EventBus.getDefault().post(PageSelectEvent(position))
            }
        })
        // Registered after the pager is set up, so an event that arrives can already move it.
        EventBus.getDefault().register(this)
    }

    override fun initDataObserver() {}

    /**
     * Only creates a tourist session when none is stored; see MainViewModel.registerTourist.
     */
    override fun loadData() = mViewModel.registerTourist()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onToHomeFragmentEvent(event: ToHomeFragmentEvent) {
        // index is a pager position, in the order of tabs: 0 Home through 3 Mine.
        mDataBinding.viewPager.currentItem = event.index
    }

    override fun onDestroy() {
        // Unregistered before super so that no event reaches the activity while it is torn down.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
