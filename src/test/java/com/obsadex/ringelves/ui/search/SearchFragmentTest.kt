/*
 * Robolectric tests that start MainActivity with TestServer running, switch its pager to the tab
 * titled "搜索" and drive the SearchFragment found there. Every test starts only after the hot-word
 * list has rows. The helpers below share the order the screen needs. waitFor turns the main looper
 * while other threads deliver replies. list() measures and lays out a RecyclerView so its rows
 * exist as child views. enter() types a keyword and presses Enter. Expected values come either
 * from the server itself, through the same request functions the app uses, or from fixed strings
 * that depend on the server's data.
 */
package com.obsadex.ringelves.ui.search

import android.content.Context
import carrier.CrbtService
import android.os.Looper
import android.view.View
import android.view.KeyEvent
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.hnzm.freerbtshow.R
import com.obsadex.ringelves.TestServer
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.ui.main.MainActivity
import com.obsadex.ringelves.ui.play.activity.PlayMusicActivity
import com.obsadex.ringelves.ui.search.fragment.SearchRecommendFragment
import com.obsadex.ringelves.ui.search.fragment.SearchResultFragment
import com.obsadex.ringelves.ui.video.TikTokActivity
import com.obsadex.ringelves.ui.video.VideoPlayerManager
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import unnamed.getRingHotWords
import unnamed.registerTouristRequest
import unnamed.ringGetRingInfoRequest

/** The Search tab as MainActivity hosts it, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class SearchFragmentTest {

    private lateinit var main: MainActivity
    private lateinit var search: SearchFragment

    @Before
    fun open() {
        // Started before the activity is built, so anything MainActivity's setup() does already
        // runs with the server up.
        TestServer.start()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.findViewById<TabLayout>(R.id.tab_layout)
        // The tab is found by its title rather than by a fixed index; first() throws if no tab has
        // that text. Setting currentItem is what makes ViewPager2 create that page's fragment.
        main.findViewById<ViewPager2>(R.id.view_pager).currentItem = (0 until tabs.tabCount).first { tabs.getTabAt(it)!!.text == "搜索" }
        // single() fails the setup if there is no SearchFragment attached or more than one.
        search = main.supportFragmentManager.fragments.filterIsInstance<SearchFragment>().single()
        // The elvis binds tighter than the comparison, so a missing view or adapter counts as 0
        // rows and the wait goes on.
        waitFor { list(R.id.recycler_view)?.adapter?.itemCount ?: 0 > 0 }
    }

    /**
     * Always runs all 100 rounds, each advancing the main looper by 20 ms. The condition only
     * decides whether a round also sleeps 20 ms of real time, which gives work on other threads
     * time to post back. The wait never fails by itself; the asserts that follow decide the test.
     */
    private fun waitFor(done: () -> Boolean) = repeat(100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (!done()) Thread.sleep(20)
    }

    /**
     * Robolectric does not lay views out on its own, so each call measures with spec 0
     * (unspecified) and lays the list out at 1080x5000. Only rows that fit in that height become
     * children. Returns null when the fragment has no view or no such list.
     */
    private fun list(id: Int) = search.view?.findViewById<RecyclerView>(id)?.apply { measure(0, 0); layout(0, 0, 1080, 5000) }
    private fun box() = search.requireView().findViewById<EditText>(R.id.et_search)
    /**
     * The fragment now shown in the search fragment's container, either the recommendations page
     * or the results page.
     */
    private fun page() = search.childFragmentManager.findFragmentById(R.id.fl)
    /**
     * Reads the TextView with id row from each laid-out child, in on-screen order, so its size is
     * the number of visible rows rather than the adapter's count.
     */
    private fun texts(id: Int, row: Int) = list(id)!!.run { (0 until childCount).map { getChildAt(it).findViewById<TextView>(row).text.toString() } }

    private fun enter(text: String) {
        box().setText(text)
        // Only an ACTION_DOWN Enter event is sent; no key-up follows.
        box().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        // For an empty keyword neither condition may come true, so the wait simply uses its full
        // 100 rounds.
        waitFor { ringData()?.isNotEmpty() == true || search.view?.findViewById<TextView>(R.id.tv_empty)?.isShown == true }
    }

    /**
     * The beans behind the rows, taken from the adapter rather than the views, or null when the
     * adapter is not a BaseQuickAdapter.
     */
    private fun ringData() = (list(R.id.rv_ring)?.adapter as? BaseQuickAdapter<*, *>)?.data

    private fun rings() = texts(R.id.rv_ring, R.id.tv_item_ring_name)

    @Test
    fun showsTheServersHotWordsAndSearchesATappedOne() {
        // The same request with pageSize 10 asks the server directly, so the expected words follow
        // whatever the server holds, in its order.
        val words = runBlocking { getRingHotWords(hashMapOf("pageSize" to 10)).data!!.list!! }
        assertEquals(words, texts(R.id.recycler_view, R.id.tv_title))
        // Tapping the second word should both fill the box with it and open the results page.
        list(R.id.recycler_view)!!.getChildAt(1).performClick()
        waitFor { rings().isNotEmpty() }
        assertEquals(words[1], box().text.toString())
        assertTrue(page() is SearchResultFragment)
    }

    @Test
    fun enterShowsTheRingsAndVideosFoundForTheKeyword() {
        enter("海")
        // The names and their order come from the server's data for the keyword "海"; the sort
        // column is expected to number the rows from 1.
        assertEquals(listOf("月亮河边", "送别的站台", "海浪轻拍"), rings())
        assertEquals(listOf("1", "2", "3"), texts(R.id.rv_ring, R.id.tv_item_ring_sort))
        assertEquals(listOf("海边落日"), texts(R.id.rv_video, R.id.tv_item_search_video_name))
    }

    @Test
    fun aKeywordWithNoMatchShowsTheEmptyState() {
        enter("没有这个铃声")
        assertTrue(search.requireView().findViewById<TextView>(R.id.tv_empty).isShown)
        // The empty state must come with an adapter that has no rows, not merely a hidden list.
        assertEquals(0, list(R.id.rv_ring)!!.adapter!!.itemCount)
    }

    @Test
    fun enterOnAnEmptyBoxDoesNothing() {
        enter("")
        // With nothing typed, the recommendations page must stay in place.
        assertTrue(page() is SearchRecommendFragment)
    }

    @Test
    fun backClearsTheBoxAndReturnsToTheRecommendations() {
        enter("海")
        search.requireView().findViewById<View>(R.id.back).performClick()
        waitFor { page() is SearchRecommendFragment }
        assertEquals("", box().text.toString())
        assertTrue(page() is SearchRecommendFragment)
    }

    @Test
    fun leavingTheTabResetsTheSearch() {
        enter("海")
        val pager = main.findViewById<ViewPager2>(R.id.view_pager)
        // Paging away without animation and back is what should reset the search.
        pager.setCurrentItem(0, false)
        waitFor { page() is SearchRecommendFragment }
        // Index 2 is taken here as the Search tab's position, while open() looks the tab up by its
        // title.
        pager.setCurrentItem(2, false)
        // Runs the main-looper tasks queued by the page change before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page() is SearchRecommendFragment)
        assertEquals("", box().text.toString())
    }

    @Test
    fun tappingAResultPlaysIt() {
        enter("海")
        list(R.id.rv_ring)!!.getChildAt(2).performClick()
        // nextStartedActivity hands back the latest intent that main started and not yet consumed.
        val started = shadowOf(main).nextStartedActivity
        assertEquals(PlayMusicActivity::class.java.name, started.component!!.className)
        // Row 2 and data[2] are expected to be the same ring, so the intent's "ID" extra must
        // carry that bean's id.
        assertEquals((ringData()!![2] as RingtoneBean).id, started.getStringExtra("ID"))
    }

    @Test
    fun tappingAVideoOpensTheVideoPage() {
        // ShadowMediaPlayer rejects data sources it has no media info for, so every source is
        // given a 1000 ms duration before the video page plays one.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        enter("海")
        list(R.id.rv_video)!!.getChildAt(0).performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(TikTokActivity::class.java.name, started.component!!.className)
        // The captured intent is used to build the video screen, since Robolectric does not start
        // it on its own.
        val page = Robolectric.buildActivity(TikTokActivity::class.java, started).setup().get()
        // ViewPager2's first child is its internal RecyclerView, whose first child is the first
        // page.
        val pager = page.findViewById<ViewPager2>(R.id.view_pager).getChildAt(0) as RecyclerView
        assertEquals("海边落日", pager.getChildAt(0).findViewById<TextView>(R.id.tv_name).text.toString())
        assertTrue(VideoPlayerManager.getInstance(page).url!!.endsWith("/media/video502.mp4"))
    }

    @Test
    fun moreOnARowActsOnThatRing() {
        // A tourist token is stored under "token" in "user_settings" before searching, so that the
        // collect action runs for a signed-in user. commit() writes it synchronously.
        val token = runBlocking { registerTouristRequest(HashMap())().data!!.token }
        main.getSharedPreferences("user_settings", Context.MODE_PRIVATE).edit().putString("token", token).commit()
        enter("海")
        list(R.id.rv_ring)!!.getChildAt(1).findViewById<View>(R.id.ic_more).performClick()
        // The sheet's list is laid out by hand, like the lists above, so its rows exist as
        // children.
        val sheet = (ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvMoreSheet)).apply { measure(0, 0); layout(0, 0, 1080, 2000) }
        (0 until sheet.childCount).map { sheet.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tvTitle).text == "收藏" }.performClick()
        val id = (ringData()!![1] as RingtoneBean).id!!
        // Asks the server on every call, so the check reads the stored collect state rather than
        // what the screen shows.
        fun collected() = runBlocking { ringGetRingInfoRequest(hashMapOf("id" to id))().data!!.isCollect }
        waitFor { collected() == "1" }
        assertEquals("1", collected())
    }

    @Test
    fun aRowsSheetOrdersItsRingAsColourRing() {
        enter("海")
        list(R.id.rv_ring)!!.getChildAt(1).findViewById<View>(R.id.ic_more).performClick()
        val sheet = (ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvMoreSheet)).apply { measure(0, 0); layout(0, 0, 1080, 2000) }
        (0 until sheet.childCount).map { sheet.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tvTitle).text == "设为彩铃" }.performClick()
        // Both values are compared as one pair, so a failure shows the last order's ring id and
        // the latest toast text together.
        assertEquals((ringData()!![1] as RingtoneBean).id to "彩铃未订购", CrbtService.orders.last() to ShadowToast.getTextOfLatestToast())
    }
}
