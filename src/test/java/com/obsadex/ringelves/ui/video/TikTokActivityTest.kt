/*
 * Robolectric tests for the video screen as a tap on a search result opens it. setUp runs once
 * before each test. It signs in a tourist, stores the token in the app's "user_settings"
 * preferences and fetches the server's own video list for "日" as the expected values. open()
 * repeats the user's path: MainActivity, the "搜索" tab, a search for "日", a tap on the first video,
 * then building TikTokActivity from the intent that tap started. The tests then page, like, open
 * the wallpaper and call-show screens, share, or leave. Each one checks the shared player that
 * VideoPlayerManager hands out for App.instance.
 */
package com.obsadex.ringelves.ui.video

import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.hnzm.freerbtshow.R
import com.obsadex.ringelves.App
import com.obsadex.ringelves.TestServer
import com.obsadex.ringelves.repository.bean.VideoBean
import com.obsadex.ringelves.ui.main.MainActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import unnamed.registerTouristRequest
import unnamed.videoInfoRequest
import unnamed.videoListRequest

/** The video pager as the search results open it, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class TikTokActivityTest {

    private lateinit var videos: List<VideoBean>
    /**
     * Looked up again on every read, so each check sees the manager's current url and page.
     */
    private val player get() = VideoPlayerManager.getInstance(App.instance)

    @Before
    fun setUp() {
        TestServer.start()
        // Every data source is given a 1000 ms duration, because ShadowMediaPlayer rejects sources
        // it has no media info for.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        runBlocking {
            val token = registerTouristRequest(HashMap())().data!!.token
            App.instance.getSharedPreferences("user_settings", Context.MODE_PRIVATE).edit().putString("token", token).commit()
            // The expected titles, URLs and like counts are whatever the server returns for "日".
            // The tests assume the screen shows them in this same order.
            videos = videoListRequest(hashMapOf("keyword" to "日"))().data!!.data!!
        }
    }

    private fun waitFor(done: () -> Boolean) = repeat(100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (!done()) Thread.sleep(20)
    }

    /**
     * setup() takes the activity through create, start, resume and visible before the test touches
     * it.
     */
    private fun <T : android.app.Activity> start(screen: Class<T>, intent: Intent) = Robolectric.buildActivity(screen, intent).setup()

    /** Searches "日" in the Search tab as the app starts and taps the first video found. */
    private fun open(): ActivityController<TikTokActivity> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.findViewById<TabLayout>(R.id.tab_layout)
        main.findViewById<ViewPager2>(R.id.view_pager).currentItem = (0 until tabs.tabCount).first { tabs.getTabAt(it)!!.text == "搜索" }
        val box = main.findViewById<EditText>(R.id.et_search)
        box.setText("日")
        box.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        waitFor { main.findViewById<RecyclerView>(R.id.rv_video)?.childCount ?: 0 > 0 }
        main.findViewById<RecyclerView>(R.id.rv_video).getChildAt(0).performClick()
        // The video screen is built from the intent MainActivity just started, since Robolectric
        // only records that intent.
        return start(TikTokActivity::class.java, shadowOf(main).nextStartedActivity)
    }

    private fun TikTokActivity.pager() = findViewById<ViewPager2>(R.id.view_pager)
    /**
     * Child 0 of ViewPager2's internal RecyclerView is read as the page on screen, including after
     * paging.
     */
    private fun TikTokActivity.page() = (pager().getChildAt(0) as RecyclerView).getChildAt(0)

    /** Creates the surface of the page on screen, as the window does on a device. */
    private fun TikTokActivity.createSurface() = page().findViewById<TikTokView>(R.id.tiktok_View).also { view ->
        shadowOf(view.surface).fakeSurfaceHolder.let { holder -> holder.callbacks.forEach { it.surfaceCreated(holder) } }
    }

    /** Taps a page's button and starts the screen it asked for. */
    private fun <T : android.app.Activity> TikTokActivity.openFrom(button: Int, screen: Class<T>): T {
        page().findViewById<TextView>(button).performClick()
        val next = shadowOf(this).nextStartedActivity
        assertEquals(screen.name, next.component!!.className)
        return start(screen, next).get()
    }

    @Test
    fun swipingShowsAndPlaysTheNextVideo() {
        val page = open().get()
        assertEquals(videos[0].videoUrl, player.url)
        // Paging to item 1 should rebind the page and switch the player to the second video's URL.
        page.pager().currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(videos[1].title, page.page().findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals(videos[1].videoUrl, player.url)
    }

    @Test
    fun theVideoDrawsOnItsPageAndPagingReleasesIt() {
        ShadowMediaPlayer.setMediaInfoProvider {
            // A rendering-start event is scheduled 100 ms into playback, so the page can react to
            // the first frame.
            ShadowMediaPlayer.MediaInfo(1000, 0).apply { scheduleInfoAtOffset(100, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0) }
        }
        val page = open().get()
        val first = page.createSurface()
        // The player is expected to attach to the view whose surface was just created.
        assertSame(first, player.page)
        // 200 ms of looper time passes the scheduled 100 ms event, after which the thumbnail must
        // be hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(View.INVISIBLE, first.findViewById<View>(R.id.iv_thumbnail).visibility)
        page.pager().currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        // After paging, the player holds no page until the new page's surface is created.
        assertNull(player.page)
        assertSame(page.createSurface(), player.page)
    }

    @Test
    fun likeAndUnlikeAreStoredOnTheServer() {
        val page = open().get()
        // The starting count comes from the server's list, so the expected values are one more,
        // then back to it.
        val count = videos[0].collectCount!!.toInt()
        fun stored() = runBlocking { videoInfoRequest(hashMapOf("id" to videos[0].id!!))().data!! }
        fun shown() = page.page().findViewById<TextView>(R.id.tv_like_num).text.toString()
        page.page().findViewById<android.view.View>(R.id.btn_like).performClick()
        waitFor { shown() == "${count + 1}" }
        // The server's stored state is checked as well as the label: isCollect "1" and the raised
        // count.
        assertEquals("1" to "${count + 1}", stored().run { isCollect to collectCount })
        page.page().findViewById<android.view.View>(R.id.btn_like).performClick()
        waitFor { shown() == "$count" }
        assertEquals("0" to "$count", stored().run { isCollect to collectCount })
    }

    @Test
    fun setsTheVideoAsWallpaper() {
        val screen = open().get().openFrom(R.id.tv_wallpaper, SetWallpaperActivity::class.java)
        assertEquals(videos[0].title, screen.findViewById<TextView>(R.id.tv_title).text.toString())
        screen.findViewById<TextView>(R.id.tv_set).performClick()
        val wallpaper = shadowOf(WallpaperManager.getInstance(screen))
        // The shadow WallpaperManager keeps the last system bitmap set, so a non-null bitmap means
        // the screen set a wallpaper.
        waitFor { wallpaper.getBitmap(WallpaperManager.FLAG_SYSTEM) != null }
        assertNotNull(wallpaper.getBitmap(WallpaperManager.FLAG_SYSTEM))
    }

    @Test
    fun setsTheVideoAsCallShow() {
        val screen = open().get().openFrom(R.id.tv_call_show, SetVideoRingActivity::class.java)
        screen.findViewById<TextView>(R.id.tv_set).performClick()
        // A default ringtone URI appears only once the call-show screen has set one.
        waitFor { RingtoneManager.getActualDefaultRingtoneUri(screen, RingtoneManager.TYPE_RINGTONE) != null }
        assertNotNull(RingtoneManager.getActualDefaultRingtoneUri(screen, RingtoneManager.TYPE_RINGTONE))
    }

    @Test
    fun sharingWithoutWeChatSaysSo() {
        open().get().findViewById<TextView>(R.id.tv_share).performClick()
        // Robolectric's package manager has no WeChat app installed, so sharing must end in this
        // toast.
        assertEquals("您尚未安装微信", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun leavingThePageReleasesThePlayer() {
        val page = open()
        assertEquals(videos[0].videoUrl, player.url)
        // Pausing and stopping the screen must clear the shared player's URL.
        page.pause().stop()
        assertNull(player.url)
    }
}
