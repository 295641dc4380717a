/*
 * Checks the Home tab's ring list against what TestServer returns for the same category and page,
 * fetched directly with getColorRingsSpecialList at a page size of 5. start() launches
 * MainActivity and waits until the list adapter holds titles. Each test then acts on the tabs, the
 * refresh layout or a row, and polls with waitFor until the adapter data changes. The last test
 * follows a tapped row into PlayMusicActivity and waits until playback is running.
 */
package com.obsadex.ringelves.ui.home

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.hnzm.freerbtshow.R
import com.obsadex.ringelves.TestServer
import com.obsadex.ringelves.ui.home.adapter.HomeBannerDetailAdapter
import com.obsadex.ringelves.ui.main.MainActivity
import com.obsadex.ringelves.ui.play.activity.PlayMusicActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import snow.player.PlaybackState
import snow.player.PlayerClient
import unnamed.getColorRingsSpecialList
import java.time.Duration

/** The Home tab as MainActivity opens it first, against the server stand-in's categories. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    private lateinit var main: MainActivity

    @Before
    fun start() {
        TestServer.start()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The first category loads asynchronously, so every test starts only once titles are
        // present.
        waitFor { titles().isNotEmpty() }
    }

    private fun waitFor(done: () -> Boolean) {
        repeat(200) {
            // idleFor advances the main looper's clock by 50 ms, so delayed posts run as well as
            // queued ones.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(20)
        }
    }

    private fun list() = main.findViewById<RecyclerView>(R.id.home_list)
    private fun titles() = (list().adapter as HomeBannerDetailAdapter).data.map { it.musicName }
    private fun refresh() = main.findViewById<SmartRefreshLayout>(R.id.home_refresh)
    /**
     * Fetches one page of five titles straight from the server. The tests compare this page with
     * the list one to one, in order.
     */
    private fun server(category: Int, page: Int) = runBlocking {
        getColorRingsSpecialList(hashMapOf("id" to category, "page" to page, "pageSize" to 5)).data!!.data!!.map { it.title }
    }

    @Test
    fun showsTheFirstCategorysRings() {
        assertEquals("网络流行", main.findViewById<TabLayout>(R.id.home_tabs).getTabAt(0)!!.text)
        // The list must equal page 1 of the first category exactly, including order.
        assertEquals(server(317137, 1), titles())
    }

    @Test
    fun switchingCategoryShowsThatCategory() {
        main.findViewById<TabLayout>(R.id.home_tabs).getTabAt(1)!!.select()
        // Page 1 of the second tab's category. The list is replaced by it once loading completes.
        val second = server(317141, 1)
        waitFor { titles() == second }
        assertEquals(second, titles())
    }

    @Test
    fun scrollingLoadsPageTwo() {
        refresh().autoLoadMore()
        waitFor { titles().size > 5 }
        // Load-more appends page 2 after page 1 rather than replacing it, so the list grows beyond
        // 5 in server order.
        assertEquals(server(317137, 1) + server(317137, 2), titles())
    }

    @Test
    fun refreshReloadsTheFirstPage() {
        refresh().autoLoadMore()
        // Also waits for the layout to return to RefreshState.None, so the refresh below does not
        // overlap the load-more.
        waitFor { titles().size > 5 && refresh().state == RefreshState.None }
        refresh().autoRefresh()
        // A refresh replaces the list rather than appending, so it falls back to the 5 titles of
        // page 1.
        waitFor { titles().size == 5 }
        assertEquals(server(317137, 1), titles())
    }

    @Test
    fun aRowPlaysItsRing() {
        // Gives every media source a 60-second duration, so the shadow player can prepare and
        // play.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
        // A RecyclerView creates view holders only after measure and layout, so it is laid out at
        // 1080×1920 before row 2 is looked up.
        list().run { measure(0, 0); layout(0, 0, 1080, 1920) }
        list().findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val intent = shadowOf(main).nextStartedActivity
        val ring = (list().adapter as HomeBannerDetailAdapter).data[2]
        // The player screen receives the ring through the ID extra of the started intent.
        assertEquals(ring.id, intent.getStringExtra("ID"))
        val player = Robolectric.buildActivity(PlayMusicActivity::class.java, intent).setup()
        waitFor { player.get().findViewById<TextView>(R.id.tvTitle).text == ring.musicName && PlayerClient.playbackState.value == PlaybackState.PLAYING }
        assertEquals(ring.musicName, player.get().findViewById<TextView>(R.id.tvTitle).text)
        assertEquals(PlaybackState.PLAYING, PlayerClient.playbackState.value)
        // Pauses, stops and destroys the player activity so that the test ends cleanly.
        player.pause().stop().destroy()
    }
}
