/*
 * Robolectric tests that reach PlayMusicActivity the way a user does: MainActivity opens, the
 * Search tab gets the title and Enter, the first result row is tapped, and the intent it fires is
 * started. setUp starts TestServer and gives every MediaPlayer a 60-second duration with no
 * preparation delay. Each test then waits for playback and checks the player through PlayerClient
 * state, toasts, dialogs, and records kept by the server or local stores. Every activity
 * controller goes into opened so that closeScreens can destroy it after the test and clear the
 * AccountState.style that one test sets.
 */
package com.obsadex.ringelves.ui.play

import android.content.Intent
import carrier.CrbtService
import android.media.RingtoneManager
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.hnzm.freerbtshow.R
import com.obsadex.ringelves.App
import com.obsadex.ringelves.TestServer
import com.obsadex.ringelves.extension.AccountState
import com.obsadex.ringelves.ui.main.MainActivity
import com.obsadex.ringelves.ui.play.activity.PlayMusicActivity
import com.obsadex.ringelves.ui.play.dialog.RingBillDialog
import com.obsadex.ringelves.ui.play.dialog.RingListDialog
import com.obsadex.ringelves.ui.play.dialog.SetRingDialog
import com.obsadex.ringelves.ui.play.dialog.SetTimerDialog
import com.obsadex.ringelves.util.DownLoadManager
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import snow.player.PlayMode
import snow.player.PlaybackState
import snow.player.PlayerClient
import unnamed.ApiClient
import unnamed.RingHistoryDao
import unnamed.UserSettings
import unnamed.getRingBell
import unnamed.registerTouristRequest

/** The player as a list row opens it from the main screen, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class PlayerTest {

    @Before
    fun setUp() {
        TestServer.start()
        // MediaInfo takes a duration of 60_000 ms and a preparation delay of 0, and this is what
        // the seek test's "01:00" total relies on.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60_000, 0) }
    }

    /**
     * Each open() adds two controllers here, the main screen and the player.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun closeScreens() {
        // Pause, stop and destroy follow the lifecycle order from the resumed state that setup()
        // left.
        opened.forEach { it.pause().stop().destroy() }
        AccountState.style = null
    }

    /**
     * Up to 500 rounds, each advancing the looper 10 ms and sleeping 10 ms, so about 5 s on each
     * clock. A null result keeps it waiting, and a final null throws AssertionError.
     */
    private fun <T : Any> waitFor(value: () -> T?): T {
        repeat(500) {
            value()?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        return value() ?: throw AssertionError("not reached")
    }

    /**
     * Maps false to null so waitFor keeps polling until the condition holds.
     */
    private fun waitUntil(done: () -> Boolean) = waitFor { if (done()) true else null }

    /** Starts the app, searches the ring's title on the Search tab and taps the result row. */
    private fun open(title: String): PlayMusicActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { opened += it }.get()
        val tabs = main.findViewById<TabLayout>(R.id.tab_layout)
        // Finds the Search tab by its text rather than a fixed index; first throws if no tab has
        // that text.
        main.findViewById<ViewPager2>(R.id.view_pager).currentItem = (0 until tabs.tabCount).first { tabs.getTabAt(it)!!.text == "搜索" }
        // Waits because the page's fragment builds its view only after the pager moves to it.
        val box = waitFor { main.findViewById<EditText>(R.id.et_search) }
        box.setText(title)
        // Only an ACTION_DOWN Enter is sent, so the search is expected to start on key down.
        box.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        val rows = waitFor { main.findViewById<RecyclerView>(R.id.rv_ring)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        rows.measure(0, 0)
        // A tall layout makes the rows real children, so getChildAt(0) is the first result.
        rows.layout(0, 0, 1080, 5000)
        rows.getChildAt(0).performClick()
        // The row tap only records the started intent in Robolectric, so the player is built from
        // that intent here.
        return start(shadowOf(main).nextStartedActivity)
    }

    private fun start(intent: Intent) = Robolectric.buildActivity(PlayMusicActivity::class.java, intent).setup().also { opened += it }.get()

    private fun PlayMusicActivity.playing(title: String) = waitUntil {
        // It needs both the title and PLAYING, because the title can appear before playback
        // starts.
        findViewById<TextView>(R.id.tvTitle)?.text == title && PlayerClient.playbackState.value == PlaybackState.PLAYING
    }

    /** A tap, after the click-throttle time has passed. */
    private fun PlayMusicActivity.click(id: Int): Boolean {
        // Only the main looper's clock moves; no wall time passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        return findViewById<View>(id).performClick()
    }

    /**
     * Looks in the activity's fragments and one level of their child fragments. It keeps waiting
     * until the dialog exists and its view has been created.
     */
    private inline fun <reified T : DialogFragment> PlayMusicActivity.dialog(): View = waitFor {
        val fragments = supportFragmentManager.fragments
        (fragments + fragments.flatMap { it.childFragmentManager.fragments }).filterIsInstance<T>().firstOrNull()?.view
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    /**
     * Tourist registration needs no parameters; its result is saved as the login that collecting
     * and ring bills expect.
     */
    private fun login() = UserSettings.saveLoginInfo(runBlocking { registerTouristRequest(hashMapOf())() }.data!!)

    @Test
    fun opensOnARingAndShowsIt() {
        open("夏夜晚风").run {
            playing("夏夜晚风")
            assertEquals("林小雨", findViewById<TextView>(R.id.tvArtist).text)
            assertEquals("热门流行铃声", findViewById<TextView>(R.id.tvLyrics).text)
            val cover = waitFor { findViewById<ImageView>(R.id.ivCover).drawable }
            // The cover must have been replaced by a loaded image, not left as the app logo
            // resource.
            assertTrue(shadowOf(cover).createdFromResId != R.drawable.icon_app_logo)
        }
        open("旧时光").playing("旧时光")
        // The server has no ring with ID "9999", so the screen is expected to show the
        // missing-ring toast.
        start(Intent().setClassName(App.instance, PlayMusicActivity::class.java.name).putExtra("ID", "9999"))
        waitUntil { toast() == "铃声不存在" }
    }

    @Test
    fun albumTitleStyleLyricsTapsSwapThePanelsAndBack() {
        // Set before open() so the screen reads it when created; closeScreens resets it.
        AccountState.style = "isAlbumTitleStyle"
        open("夏夜晚风").run {
            // In this style the title line shows the lyric text with the ring title in
            // parentheses.
            playing("热门流行铃声(夏夜晚风)")
            val panels = listOf(R.id.clLyrics, R.id.flCover, R.id.clLyrics2)
            click(R.id.clLyrics)
            assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), panels.map { findViewById<View>(it).visibility })
            click(R.id.tvLyrics2)
            assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), panels.map { findViewById<View>(it).visibility })
        }
    }

    @Test
    fun playPauseNextPreviousModeSeek() {
        open("城市霓虹").run {
            playing("城市霓虹")
            click(R.id.d)
            assertEquals(PlaybackState.PAUSED, PlayerClient.playbackState.value)
            assertEquals(R.drawable.icon_play, shadowOf(findViewById<ImageView>(R.id.d).drawable).createdFromResId)
            click(R.id.d)
            click(R.id.c)
            playing("雨后彩虹")
            click(R.id.e)
            playing("城市霓虹")
            // Three taps from the starting mode step through the modes in this order, and each tap
            // shows its own toast.
            for ((mode, text) in listOf(PlayMode.LOOP to "单曲循环", PlayMode.SHUFFLE to "列表随机", PlayMode.PLAYLIST_LOOP to "列表循环")) {
                click(R.id.b)
                assertEquals(mode to text, PlayerClient.playMode.value to toast())
            }
            val seekBar = findViewById<SeekBar>(R.id.k)
            seekBar.progress = 12
            // Setting progress in code does not call onStopTrackingTouch, so the listener is
            // called directly to make the seek happen.
            shadowOf(seekBar).onSeekBarChangeListener.onStopTrackingTouch(seekBar)
            // The elapsed text may read anything from 00:10 to 00:19 because playback keeps moving
            // after the seek.
            waitUntil { findViewById<TextView>(R.id.g).text.startsWith("00:1") && seekBar.progress >= 12 }
            assertEquals("01:00", findViewById<TextView>(R.id.h).text)
        }
    }

    @Test
    fun ringListPlaysThePickedRing() {
        open("心动信号").run {
            playing("心动信号")
            click(R.id.ivMore)
            val list = dialog<RingListDialog>().findViewById<RecyclerView>(R.id.recyclerView)
            waitFor { list.findViewHolderForAdapterPosition(2) }.itemView.performClick()
            // The row at adapter position 2 must start the ring at index 2 of the playlist.
            playing(PlayerClient.playlist[2].title)
        }
    }

    @Test
    fun setsCallNotificationAndAlarmRing() {
        open("追光的人").run {
            playing("追光的人")
            // Each slot pairs a dialog option with its RingtoneManager type; the zip adds the word
            // that the toast shows.
            val slots = listOf(R.id.tvCall to RingtoneManager.TYPE_RINGTONE, R.id.tvNotification to RingtoneManager.TYPE_NOTIFICATION, R.id.tvAlarm to RingtoneManager.TYPE_ALARM)
            for ((slot, said) in slots.zip(listOf("来电", "通知", "闹钟"))) {
                click(R.id.f)
                dialog<SetRingDialog>().findViewById<View>(slot.first).performClick()
                waitUntil { toast() == "已设为${said}铃声" }
                // The default URI for that type must be set after the toast.
                assertTrue(RingtoneManager.getActualDefaultRingtoneUri(this, slot.second) != null)
                // Waits until the same ring plays again before the next slot is tried.
                playing("追光的人")
            }
        }
    }

    @Test
    fun downloadStoresTheFileAndItsRecord() {
        open("晴天日记").run {
            playing("晴天日记")
            click(R.id.ivDownload)
            waitUntil { toast() == "下载成功" }
        }
        val record = runBlocking { DownLoadManager.getAll() }.first()
        // The first stored download record carries the ring's ID and title, and its file must not
        // be empty.
        assertEquals("1005" to "晴天日记", record.id to record.title)
        assertTrue(File(record.path).length() > 0)
    }

    @Test
    fun collectAndUncollect() {
        // Collecting needs a saved login.
        login()
        open("外婆的歌").run {
            playing("外婆的歌")
            PlayerClient.pause() // the one-second ring would end and the player go on to the next ring
            click(R.id.ivFavorite)
            waitUntil { toast() == "收藏成功" }
            // The server reports isCollect as the string "1" once the ring is collected.
            assertEquals("1", runBlocking { ApiClient.apiService().getRingInfo(hashMapOf<String, Any>("id" to "1012")) }.data!!.isCollect)
            val heart = findViewById<ImageView>(R.id.ivFavorite)
            waitUntil { shadowOf(heart.drawable).createdFromResId == R.drawable.icon_favorite }
            Thread.sleep(500) // the heart lets one tap through per half second
            click(R.id.ivFavorite)
            waitUntil { toast() == "取消收藏成功" }
            assertEquals(R.drawable.icon_favorite_default, shadowOf(findViewById<ImageView>(R.id.ivFavorite).drawable).createdFromResId)
        }
    }

    @Test
    fun addsTheRingToARingBill() {
        login()
        open("月亮河边").run {
            playing("月亮河边")
            click(R.id.a)
            val bills = dialog<RingBillDialog>().findViewById<RecyclerView>(R.id.recyclerView)
            waitFor { bills.findViewHolderForAdapterPosition(0) }.itemView.performClick()
            waitUntil { toast() == "已加入铃单「我的铃单」" }
        }
        // After the add, the first bill the server returns must hold 4 rings.
        assertEquals(4, runBlocking { getRingBell(hashMapOf()) }.data!!.first().count)
    }

    @Test
    fun colourRingButtonOrdersThePlayingRing() {
        open("夏夜晚风").run {
            playing("夏夜晚风")
            assertEquals(View.VISIBLE, findViewById<View>(R.id.ivCrbt).visibility)
            click(R.id.ivCrbt)
            // The ring's ID must be the last order that CrbtService records, and its toast must be
            // the latest one.
            assertEquals("1001" to "彩铃未订购", CrbtService.orders.last() to toast())
        }
    }

    @Test
    fun shareSaysWechatIsMissing() {
        open("青春纪念册").run {
            playing("青春纪念册")
            click(R.id.ivShare)
            assertEquals("您尚未安装微信", toast())
        }
    }

    @Test
    fun sleepTimerStopsPlayback() {
        open("送别的站台").run {
            playing("送别的站台")
            click(R.id.ivTimeToClose)
            val options = dialog<SetTimerDialog>().findViewById<RecyclerView>(R.id.recyclerView)
            // The option at position 1 is expected to be the 15-minute timer.
            waitFor { options.findViewHolderForAdapterPosition(1) }.itemView.performClick()
            assertEquals("15分钟后停止播放", toast())
            // Advancing the looper 15 minutes lets the timer fire; playback must pause and the
            // timer must report itself as not started.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15))
            assertEquals(PlaybackState.PAUSED, PlayerClient.playbackState.value)
            assertEquals(false, PlayerClient.sleepTimerStarted.value)
        }
    }

    @Test
    fun historyRecordsTheRing() {
        open("老唱片").playing("老唱片")
        // Polls the history table until its newest record is this ring. The record must hold the
        // artist, and a play count of 1 after one play.
        val latest = waitFor { runBlocking { RingHistoryDao.getAll() }.firstOrNull()?.takeIf { it.id == "1011" } }
        assertEquals("何秋水" to 1, latest.artist to latest.playCount)
    }
}
