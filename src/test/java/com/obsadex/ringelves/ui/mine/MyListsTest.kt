/*
 * Drives each list screen reached from the Mine tab under Robolectric and checks its rows, counts,
 * ad slots, player intents and edits against the TestServer that runs before every test. The
 * helpers form one path: a screen is opened directly or through fromMine, waitUntil pumps the main
 * looper until a condition holds, rows lays out the screen's RecyclerView and reads one text per
 * row, and row, played and moreSheet act on those laid-out rows. Each test seeds its data first,
 * through the history DAO, the download manager, player state, a registered media provider or API
 * calls, and only then opens the screen so it loads that data. AccountState.style picks layout
 * variants and is cleared after each test.
 */
package com.obsadex.ringelves.ui.mine

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.media.RingtoneManager
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.material.tabs.TabLayout
import com.hnzm.freerbtshow.R
import com.obsadex.ringelves.App
import com.obsadex.ringelves.TestServer
import com.obsadex.ringelves.db.table.RingHistoryEntity
import com.obsadex.ringelves.extension.AccountState
import com.obsadex.ringelves.ui.home.viewmodel.MoreSheetBean
import com.obsadex.ringelves.ui.home.viewmodel.MoreSheetType
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.ui.main.MainActivity
import com.obsadex.ringelves.ui.mine.activity.*
import com.obsadex.ringelves.ui.mine.fragment.FavoriteVideoFragment
import com.obsadex.ringelves.ui.play.activity.PlayMusicActivity
import com.obsadex.ringelves.ui.video.TikTokActivity
import com.obsadex.ringelves.util.DownLoadManager
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import unnamed.DownRingCounter
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.async
import kotlinx.coroutines.Dispatchers
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowDialog
import snow.player.PlayerClient
import snow.player.audio.MusicItem
import unnamed.*

/** The Mine tab's lists, each screen started with the intent the Mine tab uses, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class MyListsTest {

    // TestServer.start runs before every test so each login, favourite and bill call below has a
    // server to answer.
    @Before
    fun server() {
        TestServer.start()
    }

    @After
    fun style() {
        // Clearing the style after each test keeps a layout variant chosen by one test from
        // leaking into the next.
        AccountState.style = null
    }

    // Advances the main looper by 50 ms, running every posted task that falls due within that
    // window.
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    // Polls done for up to about 10 seconds of wall time, alternating looper steps with short real
    // sleeps.
    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            idle()
            // The real sleep gives background threads, such as database or network work, time to
            // finish between looper steps.
            Thread.sleep(5)
        }
        // The condition is checked once more after the deadline, so a late success still passes
        // and a failure reports "not reached".
        assertTrue("not reached", done())
    }

    // setup() takes the activity through create, start, resume and visible, so its views exist on
    // return; the default intent targets cls with no extras.
    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(App.instance, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    // Kept so a test can pause and resume MainActivity after leaving the list screen it opened.
    private lateinit var main: ActivityController<MainActivity>

    /** Starts the app, opens 我的 once a session is stored, taps its entry [id] and opens the screen that starts. */
    @Suppress("UNCHECKED_CAST")
    private fun fromMine(id: Int): Activity {
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Waits until UserSettings holds a non-empty token before touching the tab bar.
        waitUntil { UserSettings.getToken().isNotEmpty() }
        // Index 3 is the fourth tab; the !! fails the test if the bar has fewer tabs.
        main.get().findViewById<TabLayout>(R.id.tab_layout).getTabAt(3)!!.select()
        idle()
        main.get().findViewById<View>(id).performClick()
        // Robolectric records started activities without launching them; nextStartedActivity
        // removes the recorded intent, so the screen is built here from that same intent and its
        // extras.
        val intent = shadowOf(main.get()).nextStartedActivity
        return open(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    /** The shown rows of the list in [root]: the text of [id] in each, or "ad" for an ad row. */
    private fun Activity.rows(id: Int = R.id.tv_title, root: View = window.decorView): List<String> {
        // Measuring with 0 specs (unspecified) and laying out at 1080×5000 makes the RecyclerView
        // create row views in the headless test; the tall height lets every row of these short
        // lists be laid out at once.
        val list = root.list().apply { measure(0, 0); layout(0, 0, 1080, 5000) }
        // Rows holding tv_empty are the adapter's empty view, not data, and are dropped; a row
        // without the id view reads "ad" when the row itself is viewAd and "" otherwise.
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.tv_empty) == null }
            .map { it.findViewById<TextView>(id)?.text?.toString() ?: if (it.id == R.id.viewAd) "ad" else "" }
    }

    private fun Activity.waitRows(vararg rows: String, id: Int = R.id.tv_title) {
        // runCatching catches the AssertionError from waitUntil; repeating the comparison then
        // fails with the expected and actual lists instead of "not reached".
        runCatching { waitUntil { rows(id) == rows.toList() } }.onFailure { assertEquals(rows.toList(), rows(id)) }
    }

    // Empty means no data rows and the empty view actually shown on screen.
    private fun Activity.empty() = waitUntil { rows().isEmpty() && findViewById<View>(R.id.tv_empty)?.isShown == true }

    // Screens use one of two ids for their list; the first one found is used.
    private fun View.list(): RecyclerView = findViewById(R.id.recycler_view) ?: findViewById(R.id.recyclerView)

    // rows() is called only to lay the list out so the holder at that position exists; the !!
    // fails when the position is not laid out.
    private fun Activity.row(position: Int): View = rows().let { window.decorView.list().findViewHolderForLayoutPosition(position)!!.itemView }

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    /** The ring the row's tap opened the player on. */
    private fun Activity.played(position: Int): String? {
        // A row tap must start PlayMusicActivity, and the ring is read from that intent's "ID"
        // extra.
        row(position).performClick()
        val player = shadowOf(this).nextStartedActivity
        assertEquals(PlayMusicActivity::class.java.name, player.component!!.className)
        return player.getStringExtra("ID")
    }

    private fun login(mobile: String) = runBlocking {
        // The verification-code response carries the code in its data map, which the registration
        // call then sends back with the mobile number.
        val code = (sendVerifyCode(hashMapOf("mobile" to mobile)).data as Map<*, *>)["code"].toString()
        UserSettings.saveLoginInfo(registerByMobileRequest(hashMapOf("mobile" to mobile, "code" to code))().data!!)
    }

    // Registers a tourist with no parameters and stores that session, giving tests a token without
    // a mobile login.
    private fun tourist() = UserSettings.saveLoginInfo(runBlocking { registerTouristRequest(hashMapOf())() }.data!!)

    private inline fun <reified T : DialogFragment> FragmentActivity.dialog(): View {
        lateinit var view: View
        waitUntil {
            // Looks one level into child fragment managers, since a dialog may be shown from a
            // fragment rather than the activity.
            val all = supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            // The last matching fragment with a created view is taken, so a newly shown dialog of
            // the same class wins over an earlier one.
            all.filterIsInstance<T>().lastOrNull()?.view?.also { view = it } != null
        }
        return view
    }

    /** Taps the entry of the ring's open "more" sheet. */
    private fun moreSheet(type: MoreSheetType) {
        // Uses the most recently shown dialog, the sheet opened by the preceding iv_more tap, and
        // lays its list out at 1080×3000 so entry views exist.
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvMoreSheet).apply { measure(0, 0); layout(0, 0, 1080, 3000) }
        val entries = (list.adapter as BaseQuickAdapter<*, *>).data.map { (it as MoreSheetBean).type }
        // Entries are found by type, not by position, so their order in the sheet doesn't matter;
        // an absent type gives index -1 and the !! fails.
        list.findViewHolderForAdapterPosition(entries.indexOf(type))!!.itemView.performClick()
    }

    // The order here is the index of each field in the song arrays passed to media.
    private val columns = arrayOf("_id", "title", "artist", "duration", "_data")

    /** The device's media store: audio rows of _id, title, artist, duration (ms) and file. */
    private fun media(vararg songs: Array<Any>) = ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, object : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
            MatrixCursor(p ?: columns).apply {
                songs.filter { uri.lastPathSegment == "media" || "${it[0]}" == uri.lastPathSegment }.forEach { song -> addRow((p ?: columns).map { song[columns.indexOf(it)] }) }
            }
        override fun getType(uri: Uri) = "audio/wav"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    })

    @Test
    fun recentListsPlaysDeletesTwoThenAll() {
        // Opening once before seeding confirms the count header reads zero on an empty history.
        open(RecentlyRingActivity::class.java).run { waitUntil { findViewById<TextView>(R.id.g).text == "最近播放(0)" } }
        for (id in listOf("1001", "1002", "1003")) runBlocking {
            RingHistoryDao.insert(RingHistoryEntity(id, "ring$id", "singer", "album", "url", "icon", 20, 5))
            // The pause keeps each insert at a distinct moment; the list is expected newest first,
            // so 1003 leads.
            Thread.sleep(2)
        }
        open(RecentlyRingActivity::class.java).run {
            waitRows("ring1003", "ring1002", "ring1001")
            waitUntil { findViewById<TextView>(R.id.g).text == "最近播放(3)" }
            // Position 1 in that order is 1002, so the player must receive that ID.
            assertEquals("1002", played(1))
            // In manage mode row taps select instead of play: rows 0 and 2 (1003 and 1001) are
            // selected and deleted, leaving 1002 and a count of 1.
            click(R.id.tv_manage)
            row(0).performClick()
            row(2).performClick()
            click(R.id.tv_delete)
            waitRows("ring1002")
            waitUntil { findViewById<TextView>(R.id.g).text == "最近播放(1)" }
            click(R.id.tv_manage)
            // Clearing removes every remaining row; the stored count is then checked directly
            // through the counter.
            click(R.id.tv_clear)
            empty()
            waitUntil { findViewById<TextView>(R.id.g).text == "最近播放(0)" }
        }
        assertEquals(0, runBlocking { RecentRingCounter.count() })
    }

    @Test
    fun recentListInAdStyleShowsTheFeedSlotOnEveryThirdRowOnly() {
        AccountState.style = "isAdStyle"
        for (id in listOf("1001", "1002", "1003")) runBlocking {
            RingHistoryDao.insert(RingHistoryEntity(id, "ring$id", "singer", "album", "url", "icon", 20, 5))
            Thread.sleep(2)
        }
        open(RecentlyRingActivity::class.java).run {
            waitRows("ring1003", "ring1002", "ring1001")
            waitUntil { findViewById<TextView>(R.id.g).text == "最近播放(3)" }
            // With three rows only the third shows its ad_view, matching the every-third-row rule
            // in the test name.
            assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), (0..2).map { row(it).findViewById<View>(R.id.ad_view).visibility })
        }
    }

    @Test
    fun countersOpeningTheStoreTogetherBothAnswer() = runBlocking {
        // Both counters open the store at the same time on IO threads; a fresh store must answer 0
        // to each without either call failing.
        val counts = listOf(async(Dispatchers.IO) { RecentRingCounter.count() }, async(Dispatchers.IO) { DownRingCounter.count() })
        assertEquals(listOf(0, 0), counts.awaitAll())
    }

    @Test
    fun downloadsListAndPlayWithAdRowsShowingAnEmptySlot() {
        // Opening before any download confirms the empty view on a fresh store.
        open(DownloadRingActivity::class.java).empty()
        for (id in listOf("1004", "1005")) runBlocking {
            // The file URL is built from the api.base.url system property, so each ring downloads
            // from the test server's media path.
            DownLoadManager.download(MusicItem(id, "ring$id", "singer", "album", System.getProperty("api.base.url") + "media/ring$id.wav", "", 30, 9))
        }
        open(DownloadRingActivity::class.java).run {
            waitRows("ring1005", "ring1004")
            // Newest download is listed first, so position 1 is 1004.
            assertEquals("1004", played(1))
        }
        AccountState.style = "isListFeedAdEnabled"
        open(DownloadRingActivity::class.java).run {
            // With list feed ads on, an ad row sits between the two rings, holds no child views,
            // and pushes 1004 to position 2.
            waitRows("ring1005", "ad", "ring1004")
            assertEquals(0, (row(1) as android.view.ViewGroup).childCount)
            assertEquals("1004", played(2))
        }
    }

    @Test
    fun downloadsDetailOpensEachRowsPlayer() {
        // Logging in first stores the token that fromMine waits for.
        login("13900000033")
        for (id in listOf("1004", "1005")) runBlocking {
            DownLoadManager.download(MusicItem(id, "ring$id", "singer", "album", System.getProperty("api.base.url") + "media/ring$id.wav", "", 30, 9))
        }
        fromMine(R.id.llDownload).run {
            waitRows("ring1005", "ring1004")
            val opened = (0..1).map {
                // Each row's own sheet is opened in turn, so DETAIL must open the player on that
                // row's ring: 1005, then 1004.
                row(it).findViewById<View>(R.id.iv_more).performClick()
                moreSheet(MoreSheetType.DETAIL)
                shadowOf(this).nextStartedActivity.run { component!!.className to getStringExtra("ID") }
            }
            assertEquals(listOf("1005", "1004").map { PlayMusicActivity::class.java.name to it }, opened)
        }
    }

    @Test
    fun unfavouritingFromTheSheetDropsTheRowAndTheMineCount() {
        tourist()
        // Type 1 favourites rings; the titles shown come from the server's data for these IDs.
        runBlocking { for (id in listOf("1006", "1007")) ringCollectRingRequest(hashMapOf("id" to id, "type" to 1, "isCollect" to 1))() }
        fromMine(R.id.llFavorite).run {
            waitRows("旧时光", "雨后彩虹")
            row(0).findViewById<View>(R.id.iv_more).performClick()
            // Tapping FAVORITE on an already favourited ring removes it from this list.
            moreSheet(MoreSheetType.FAVORITE)
            waitRows("雨后彩虹")
        }
        // After MainActivity is paused and resumed, the Mine page's favourite count is expected to
        // read 1.
        main.pause().resume()
        waitUntil { main.get().findViewById<TextView>(R.id.tvFavoriteNum).text == "1" }
    }

    @Test
    fun favouriteRingsUnfavouriteOnTheServerAndVideosList() {
        tourist()
        open(FavoriteActivity::class.java).empty()
        runBlocking {
            for (id in listOf("1006", "1007")) ringCollectRingRequest(hashMapOf("id" to id, "type" to 1, "isCollect" to 1))()
            // Type 2 favourites a video, which only the video tab lists.
            ringCollectRingRequest(hashMapOf("id" to "502", "type" to 2, "isCollect" to 1))()
        }
        AccountState.style = "isLikeStyle"
        open(FavoriteActivity::class.java).run {
            waitRows("旧时光", "雨后彩虹")
            assertEquals("1006", played(1))
            // Row 0 is 1007, since row 1 played 1006; tapping its like icon unfavourites it on the
            // server, leaving only 1006 there.
            row(0).findViewById<View>(R.id.iv_like).performClick()
            waitUntil { runBlocking { myCollectRequest(hashMapOf("type" to 1))() }.data!!.data!!.map { it.id } == listOf("1006") }
            // In the like style the row stays listed and only its icon changes to the unselected
            // drawable.
            waitUntil { rows().size == 2 && shadowOf(row(0).findViewById<ImageView>(R.id.iv_like).drawable).createdFromResId == R.drawable.ic_favorite_unselected }
            click(R.id.tv_video)
            // Size | 1 shl 30 is an exact MeasureSpec, so the whole window is measured and laid
            // out at 1080×1920 and the video fragment's list gets rows before rows reads them.
            waitUntil { window.decorView.run { measure(1080 or (1 shl 30), 1920 or (1 shl 30)); layout(0, 0, 1080, 1920) }
                supportFragmentManager.fragments.filterIsInstance<FavoriteVideoFragment>().any { rows(R.id.tv_favorite_video_title, it.requireView()) == listOf("海边落日") }
            }
            // Tapping the video row must open TikTokActivity.
            supportFragmentManager.fragments.filterIsInstance<FavoriteVideoFragment>().single().requireView().list().getChildAt(0).performClick()
            assertEquals(TikTokActivity::class.java.name, shadowOf(this).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun usuallyAddsThePlayingRingAndLists() {
        tourist()
        open(UsuallyRingActivity::class.java).run {
            empty()
            // tv_add adds whatever PlayerClient reports as playing, so setting that value decides
            // the ring added: 1008, then 1009.
            PlayerClient.playingMusicItem.value = MusicItem.Builder().setMusicId("1008").build()
            click(R.id.tv_add)
            waitRows("月亮河边")
            PlayerClient.playingMusicItem.value = MusicItem.Builder().setMusicId("1009").build()
            click(R.id.tv_add)
            waitRows("青春纪念册", "月亮河边")
            // Newest addition is listed first, so position 1 plays 1008.
            assertEquals("1008", played(1))
        }
    }

    @Test
    fun currentShowsTheRingsSetOnThePhone() {
        // With no default ringtone set, the screen shows its empty view.
        open(CurrentRingActivity::class.java).empty()
        media(arrayOf(7, "夏夜晚风", "林小雨", 22000, "/sdcard/Ringtones/ring1001.wav"), arrayOf(8, "旧时光", "何秋水", 30000, "/sdcard/Ringtones/ring1007.wav"))
        // The ringtone and alarm defaults point at item URIs 7 and 8, which the provider answers
        // with the matching songs; each row then shows its type label and song title.
        RingtoneManager.setActualDefaultRingtoneUri(App.instance, RingtoneManager.TYPE_RINGTONE, Uri.parse("content://media/external/audio/media/7"))
        RingtoneManager.setActualDefaultRingtoneUri(App.instance, RingtoneManager.TYPE_ALARM, Uri.parse("content://media/external/audio/media/8"))
        open(CurrentRingActivity::class.java).run {
            waitRows("来电铃声", "闹钟铃声", id = R.id.tv_ring_type)
            assertEquals(listOf("夏夜晚风", "旧时光"), rows(R.id.tv_ring_name))
        }
    }

    @Test
    fun localListsTheDevicesAudioOnceAllowedAndPlaysIt() {
        media(arrayOf(1, "闹钟A", "<unknown>", 15000, "/sdcard/Music/a.mp3"), arrayOf(2, "来电B", "歌手", 42000, "/sdcard/Music/b.mp3"))
        open(LocalityBillActivity::class.java).run {
            // Without storage permission the no-permission panel shows first; granting and tapping
            // start scanning loads the media store.
            waitUntil { findViewById<View>(R.id.ll_no_per).isShown }
            shadowOf(App.instance).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            click(R.id.ll_start_scanning)
            waitRows("闹钟A", "来电B", id = R.id.tv_favorite_ring_title)
            // The description joins the artist with the duration in seconds: 42000 ms gives 42s.
            assertEquals("歌手 时长：42s", rows(R.id.tv_favorite_ring_desc)[1])
            row(1).performClick()
            // A local row plays by its file path rather than by a server ID.
            assertEquals("/sdcard/Music/b.mp3", PlayerClient.playingMusicItem.value!!.uri)
        }
        // Registering with no songs leaves the store empty, so the local music screen must show
        // its empty view.
        media()
        open(LocalMusicActivity::class.java).empty()
    }

    @Test
    fun billsCreateRenameOpenRemoveASongAndDelete() {
        login("13900000031")
        AccountState.style = "isBillMenuStyle"
        open(MyBillActivity::class.java).run {
            // In the bill menu style four fixed entries precede the user's bills, so row 0 opens
            // the create dialog and new bills start at position 4.
            waitRows("创建铃单", "我的收藏", "本地铃声", "我的铃单")
            row(0).performClick()
            // LogoutNewDialog serves as the name dialog for create and rename and as the
            // confirmation for delete.
            dialog<com.obsadex.ringelves.dialog.LogoutNewDialog>().run {
                findViewById<EditText>(R.id.et_name).setText("通勤")
                findViewById<View>(R.id.tv_confirm).performClick()
            }
            waitRows("创建铃单", "我的收藏", "本地铃声", "我的铃单", "通勤")
            row(4).findViewById<View>(R.id.iv_item_bell_more).performClick()
            // The row's more button opens a popup window, found through the application shadow,
            // whose entries rename or delete that bill.
            shadowOf(App.instance).latestPopupWindow.contentView.findViewById<View>(R.id.tv_rename).performClick()
            dialog<com.obsadex.ringelves.dialog.LogoutNewDialog>().run {
                findViewById<EditText>(R.id.et_name).setText("上班")
                findViewById<View>(R.id.tv_confirm).performClick()
            }
            waitRows("创建铃单", "我的收藏", "本地铃声", "我的铃单", "上班")
            // The new bill's ID is read as the last of the user's bills on the server, and ring
            // 1010 is added through the API rather than the UI.
            val bill = runBlocking { getRingBell(hashMapOf()) }.data!!.last().id!!
            runBlocking { ApiClient.apiService().addRingSheetItem(hashMapOf("id" to bill, "ringId" to "1010")) }
            row(4).performClick()
            // The bill row's intent is reused so the song sheet opens with the extras the list
            // passes.
            val sheet = shadowOf(this).nextStartedActivity
            open(SongSheetActivity::class.java, sheet).run {
                assertEquals("上班", findViewById<TextView>(R.id.g).text)
                waitRows("送别的站台")
                assertEquals("1010", played(0))
                row(0).findViewById<View>(R.id.iv_more).performClick()
                // DELETE on the sheet removes the ring from the bill, leaving it empty.
                moreSheet(MoreSheetType.DELETE)
                empty()
            }
            // Back on the bill list, still open, the bill is deleted through its popup and a
            // confirmation, restoring the four fixed rows.
            row(4).findViewById<View>(R.id.iv_item_bell_more).performClick()
            shadowOf(App.instance).latestPopupWindow.contentView.findViewById<View>(R.id.tv_delete).performClick()
            dialog<com.obsadex.ringelves.dialog.LogoutNewDialog>().findViewById<View>(R.id.tv_confirm).performClick()
            waitRows("创建铃单", "我的收藏", "本地铃声", "我的铃单")
        }
    }

    @Test
    fun freeStyleBillSongsShowTheCountInTenThousandsOrAsGiven() {
        login("13900000035")
        AccountState.style = "isFreeStyle"
        // The bill is created through the API and the sheet opened with its id and title extras.
        val bill = runBlocking { ApiClient.apiService().saveColorRingSheet(hashMapOf("title" to "通勤")) }.data!!.id!!
        runBlocking { ApiClient.apiService().addRingSheetItem(hashMapOf("id" to bill, "ringId" to "1010")) }
        val sheet = Intent(App.instance, SongSheetActivity::class.java).putExtra("id", bill).putExtra("title", "通勤")
        open(SongSheetActivity::class.java, sheet).run {
            waitRows("送别的站台")
            // The play count from the server is shown ending in 万.
            assertTrue(rows(R.id.tv_play_count).single().endsWith("万"))
            (window.decorView.list().adapter as BaseQuickAdapter<RingtoneBean, *>).setList(listOf(RingtoneBean("1010", "", "", "送别的站台", "", "30", "1.5万", "")))
            // Replacing the adapter data with a count already given as text shows that text
            // unchanged.
            assertEquals(listOf("1.5万"), rows(R.id.tv_play_count))
        }
    }
}
