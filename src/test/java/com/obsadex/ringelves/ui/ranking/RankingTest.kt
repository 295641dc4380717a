/*
 * Robolectric tests of the Ranking tab inside MainActivity and of the list screens its cards open.
 * Before each test TestServer starts, MainActivity is built, tab 1 is selected, and the test waits
 * until there is one card per rank that getHomeRingsRank returns. The ranks fetched directly from
 * the server are the expected values, and cover pixels are compared with the served images. open()
 * taps a view on a card, builds whatever activity that starts, and waits for its
 * RankRingsViewModel to load the first page and then one more page. The style and removeAdFeed
 * flags that one test changes are reset after each test.
 */
package com.obsadex.ringelves.ui.ranking

import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.cssq.base.config.ProjectConfig
import com.google.android.material.tabs.TabLayout
import com.hnzm.freerbtshow.R
import com.obsadex.ringelves.TestServer
import com.obsadex.ringelves.dialog.MyBottomSheetDialog
import com.obsadex.ringelves.extension.AccountState
import com.obsadex.ringelves.ui.classify.RankDetailActivity
import com.obsadex.ringelves.ui.main.MainActivity
import com.obsadex.ringelves.ui.play.activity.PlayMusicActivity
import com.obsadex.ringelves.ui.ranking.viewmodel.RankRingsViewModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.getRingsRankPageCall
import unnamed.getHomeRingsRank

/** The Ranking tab as MainActivity hosts it, and the list screens its cards open. */
@RunWith(RobolectricTestRunner::class)
class RankingTest {

    private lateinit var main: MainActivity
    /**
     * Lazy, so it is first fetched in start() after TestServer is running; JUnit makes a new
     * instance for each test, so each test fetches it again.
     */
    private val ranks by lazy { runBlocking { getHomeRingsRank(HashMap()).data!! } }

    @Before
    fun start() {
        TestServer.start()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        waitFor { main.findViewById<RecyclerView>(R.id.rv_ranking)?.adapter?.itemCount == ranks.size }
    }

    @After
    fun plainStyle() {
        AccountState.style = null
        ProjectConfig.removeAdFeed = false
    }

    /**
     * Up to 200 rounds of 50 ms looper time and a 20 ms sleep. It returns without failing on
     * timeout and leaves that to the later assertions.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
    }

    /** The rows' views, the whole list laid out. */
    private fun RecyclerView.rows(): List<View> {
        measure(0, 0)
        // A 20000-pixel height lays out every row, and findViewHolderForAdapterPosition(it)!!
        // throws for any row left out.
        layout(0, 0, 1080, 20000)
        return (0 until adapter!!.itemCount).map { findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun card(i: Int) = main.findViewById<RecyclerView>(R.id.rv_ranking).rows()[i]
    /**
     * The pixel at (1,1) serves as the cover's fingerprint; the result is null when the cover has
     * no drawable.
     */
    private fun cover(i: Int) = (card(i).findViewById<ImageView>(R.id.iv_cover).drawable as BitmapDrawable?)?.bitmap?.getPixel(1, 1)
    /**
     * Rows without tv_title are skipped instead of failing.
     */
    private fun titles(list: RecyclerView) = list.rows().mapNotNull { it.findViewById<TextView>(R.id.tv_title)?.text?.toString() }

    /** Clicks [id] on card [i], opens the screen it starts and loads its next page; returns the screen and its rows' titles. */
    private fun open(i: Int, id: Int): Pair<Activity, List<String>> {
        card(i).findViewById<View>(id).performClick()
        val intent = shadowOf(main).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        // Every screen is cast to RankRingsActivity; the provider returns the view model the
        // screen already uses.
        val model = ViewModelProvider(screen as RankRingsActivity<*>)[RankRingsViewModel::class.java]
        waitFor { model.page.value != null }
        screen.findViewById<SmartRefreshLayout>(R.id.refresh_rank).autoLoadMore()
        // page holds a page number and its items. Loading stops at page 2, or earlier when a page
        // is shorter than PAGE_SIZE and no further page exists.
        waitFor { model.page.value!!.let { it.first == 2 || it.second.size < RankRingsViewModel.PAGE_SIZE } }
        return screen to titles(screen.findViewById(R.id.rv_rank))
    }

    private fun restyle(style: String) {
        AccountState.style = style
        // Rebinding every card makes the new style take effect without rebuilding MainActivity.
        main.findViewById<RecyclerView>(R.id.rv_ranking).adapter!!.notifyDataSetChanged()
    }

    private fun rankTitles(i: Int) = runBlocking {
        // Fetches up to 100 rings of the rank in one call; this is the full order that the
        // screen's two pages must match.
        getRingsRankPageCall(hashMapOf("rankType" to ranks[i].type, "pageSize" to 100)).data!!.data!!.map { it.title }
    }

    @Test
    fun showsEveryRankWithItsCoverAndTopRings() {
        // Only ranks that have rings are expected to get a cover.
        val withRings = ranks.indices.filter { !ranks[it].list.isNullOrEmpty() }
        waitFor { withRings.all { cover(it) != null } }
        ranks.forEachIndexed { i, rank ->
            assertEquals(rank.type_name, card(i).findViewById<TextView>(R.id.f).text)
            assertEquals(rank.list!!.map { it.title }, titles(card(i).findViewById(R.id.d)))
            // The image at the rank's imgurl is decoded and sampled at the same pixel; a rank
            // without rings expects no cover.
            val served = if (i in withRings) BitmapFactory.decodeStream(URL(rank.imgurl).openStream()).getPixel(1, 1) else null
            assertEquals(served, cover(i))
        }
    }

    @Test
    fun theEmptyRanksCardShowsNoOtherCoverAfterScrollingDownAndBack() {
        val list = main.findViewById<RecyclerView>(R.id.rv_ranking)
        val empty = ranks.indexOfFirst { it.list.isNullOrEmpty() }
        fun shown(i: Int) = list.findViewHolderForAdapterPosition(i)?.itemView?.findViewById<ImageView>(R.id.iv_cover)?.drawable
        // Scrolls down to the end, up to the top and down again. After each step it waits until
        // every visible card except the empty rank's has a cover, so a recycled view could bring a
        // stale cover to that card.
        for (dy in listOf(100, -100, 100)) while (list.canScrollVertically(dy)) {
            list.scrollBy(0, dy)
            waitFor { list.children.all { shown(list.getChildAdapterPosition(it)) != null || list.getChildAdapterPosition(it) == empty } }
        }
        assertNull(shown(empty))
    }

    @Test
    fun cardsOpenTheirListsInRankOrder() {
        val (plain, titles) = open(0, R.id.c)
        assertEquals(RankingListActivity::class.java, plain.javaClass)
        assertEquals(rankTitles(0), titles)
        restyle("isTopRankStyle")
        val (top, topTitles) = open(1, R.id.iv_cover)
        assertEquals(TopRankingListActivity::class.java, top.javaClass)
        assertEquals(rankTitles(1), topTitles)
        // The icon style is checked with ad feeds removed; plainStyle turns them back on.
        ProjectConfig.removeAdFeed = true
        restyle("isRankingIconStyle")
        val (detail, detailTitles) = open(2, R.id.sll_item)
        assertEquals(RankDetailActivity::class.java, detail.javaClass)
        assertEquals(rankTitles(2), detailTitles)
    }

    @Test
    fun aRowPlaysItsRingAndItsMoreOpensTheRingMenu() {
        card(2).findViewById<RecyclerView>(R.id.d).rows()[1].performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(PlayMusicActivity::class.java.name, intent.component!!.className)
        // The row's intent must carry the ID of that ring from the rank's list.
        assertEquals(ranks[2].list!![1].id, intent.getStringExtra("ID"))
        card(2).findViewById<RecyclerView>(R.id.d).rows()[1].findViewById<View>(R.id.iv_more).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is MyBottomSheetDialog && ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun aRankWithNoRingsShowsAnEmptyList() {
        val (screen, titles) = open(ranks.indexOfFirst { it.list.isNullOrEmpty() }, R.id.c)
        assertEquals(emptyList<String>(), titles)
        // With no rings the list has no row at all, not just rows without titles.
        assertNull(screen.findViewById<RecyclerView>(R.id.rv_rank).findViewHolderForAdapterPosition(0))
    }
}
