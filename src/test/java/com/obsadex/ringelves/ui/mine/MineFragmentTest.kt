/*
 * Tests the Mine tab, the last page of MainActivity's ViewPager2, in each of its layout styles.
 * The style is chosen through AccountState.style before MainActivity is built and reset to null
 * after every test. openMine launches the app, waits for its token, jumps to the last page and
 * returns the single MineFragment. Helpers then tap views inside it and build or read the screens
 * and dialogs those taps start. State is seeded through real calls to TestServer, the ring history
 * table and DownLoadManager. Some results are read back from the server's private fields by
 * reflection.
 */
package com.obsadex.ringelves.ui.mine

import android.Manifest
import android.os.Looper
import carrier.CrbtService
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.hnzm.freerbtshow.R
import com.obsadex.ringelves.App
import com.obsadex.ringelves.TestServer
import com.obsadex.ringelves.db.table.RingHistoryEntity
import com.obsadex.ringelves.dialog.PrivacyDialog
import com.obsadex.ringelves.event.AddAdStartFeed
import com.obsadex.ringelves.event.RemoveAdStartFeed
import com.obsadex.ringelves.extension.AccountState
import com.obsadex.ringelves.repository.bean.LoginInfoModel
import com.obsadex.ringelves.teenage.TeenageActivity
import com.obsadex.ringelves.ui.login.activity.LoginActivity
import com.obsadex.ringelves.ui.main.MainActivity
import com.obsadex.ringelves.ui.mine.activity.*
import com.obsadex.ringelves.ui.mine.fragment.LocalRingFragment
import com.obsadex.ringelves.ui.mine.fragment.MineFragment
import com.obsadex.ringelves.ui.mine.fragment.MyRingBillFragment
import com.obsadex.ringelves.ui.web.WebViewActivity
import com.obsadex.ringelves.util.DownLoadManager
import com.cssq.tools.activity.UnitConvertActivity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.obsadex.ringelves.dialog.LogoffNewDialog
import com.obsadex.ringelves.dialog.LogoutNewDialog
import com.obsadex.ringelves.teenage.TeenageModeManager
import com.obsadex.ringelves.teenage.TeenagePasswordActivity
import com.obsadex.ringelves.ui.mine.fragment.ContactUsFragment
import snow.player.audio.MusicItem
import unnamed.RingHistoryDao
import unnamed.UserSettings
import unnamed.registerByMobileRequest
import unnamed.ringGetRingListRequest
import unnamed.sendVerifyCode

/** The Mine tab as MainActivity hosts it (its last tab), against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {

    /**
     * One server is shared by all tests, since TestServer.start returns the running one.
     */
    private val server = TestServer.start()

    @After
    fun defaultStyle() {
        // style is shared state that openMine sets before building MainActivity. Resetting it here
        // keeps the next test on the default layout unless that test sets its own.
        AccountState.style = null
    }

    private fun idle(done: () -> Boolean = { true }) {
        val end = System.currentTimeMillis() + 5000
        // The do–while idles at least once, then keeps going until done() holds or 5 seconds pass.
        // The default done() therefore means a single pass.
        do shadowOf(Looper.getMainLooper()).idle() while (!done() && System.currentTimeMillis() < end)
        assertTrue(done())
    }

    private fun login(mobile: String = "13900000013"): LoginInfoModel = runBlocking {
        // Asks for a code and registers with it. saveLoginInfo then makes the account the app's
        // session. The returned model supplies the token and nickname the tests compare against.
        val code = (sendVerifyCode(hashMapOf("mobile" to mobile)).data as Map<*, *>)["code"].toString()
        registerByMobileRequest(hashMapOf("mobile" to mobile, "code" to code))().data!!.also { UserSettings.saveLoginInfo(it) }
    }

    /** Starts the app in [style] and goes to its last tab. */
    private fun openMine(style: String? = null): MineFragment {
        // Set before the activity is built, so the fragment inflates the chosen style.
        AccountState.style = style
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = main.findViewById<ViewPager2>(R.id.view_pager)
        // Waits for the start-up token before switching pages.
        idle { UserSettings.getToken().isNotEmpty() }
        // itemCount - 1 is the last page. Passing false jumps there without a scroll animation.
        pager.setCurrentItem(pager.adapter!!.itemCount - 1, false)
        idle()
        // single() fails if the pager holds no MineFragment, or more than one.
        return main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
    }

    private fun MineFragment.v(id: Int): View = requireView().findViewById(id)

    private fun MineFragment.text(id: Int) = (v(id) as TextView).text.toString()

    /** Taps [id] and answers the screen it starts. */
    private fun MineFragment.open(id: Int): String? {
        v(id).performClick()
        idle()
        // Gives the class name of the screen the tap started, or null when it started none, as
        // with the dialog-only entries.
        return shadowOf(requireActivity()).nextStartedActivity?.component?.className
    }

    /** Builds the screen the last tap asked for, as the system would. */
    private fun MineFragment.next(): AppCompatActivity = shadowOf(requireActivity()).nextStartedActivity
        .let { Robolectric.buildActivity(Class.forName(it.component!!.className) as Class<AppCompatActivity>, it).setup().get() }

    private fun AppCompatActivity.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)

    private fun AppCompatActivity.click(id: Int) = findViewById<View>(id).performClick()

    private fun MineFragment.dialogButton(dialog: Class<out DialogFragment>, button: Int) {
        // The dialogs live in the fragment's childFragmentManager under their simple class name.
        // The helper waits for the dialog's view to exist before tapping its button.
        idle { childFragmentManager.findFragmentByTag(dialog.simpleName)?.view != null }
        childFragmentManager.findFragmentByTag(dialog.simpleName)!!.requireView().findViewById<View>(button).performClick()
        idle()
    }

    /**
     * Page 0 of the pager is the Home tab.
     */
    private fun MineFragment.homeTabShows() = (requireActivity().findViewById<ViewPager2>(R.id.view_pager)).currentItem == 0

    /** Two rings played (the history the player keeps) and one downloaded. */
    private fun playTwoDownloadOne() = runBlocking {
        // Two rings from the category go into the history table, and only the first goes through
        // DownLoadManager. That makes the expected counts 2 recent and 1 downloaded.
        val rings = ringGetRingListRequest(hashMapOf("id" to 317137, "page" to 1, "pageSize" to 2))().data!!.data!!
        rings.forEach { RingHistoryDao.insert(RingHistoryEntity(it.id!!, it.title!!, "", "", it.audiourl!!, "", 0, 0)) }
        rings[0].run { DownLoadManager.download(MusicItem(id!!, title!!, "", "", audiourl!!, "", 0, 0)) }
    }

    @Test
    fun headerAndCountsAsTouristThenUser() {
        playTwoDownloadOne()
        val tourist = openMine()
        assertEquals("登录开启云端收藏铃声", tourist.text(R.id.tvTips))
        // The counts fill in after the view appears, hence the polling.
        idle { tourist.text(R.id.tvRecentNum) == "2" && tourist.text(R.id.tvDownloadNum) == "1" }
        val user = login()
        // A fresh MainActivity after login shows the account header. A newly registered account
        // has 0 favourites.
        val mine = openMine()
        idle { mine.text(R.id.tvFavoriteNum) == "0" }
        assertEquals("已开启云端收藏铃声", mine.text(R.id.tvTips))
        assertEquals(user.nickname, mine.text(R.id.ivNickName))
    }

    @Test
    fun everyEntryOpensItsScreen() {
        login()
        // Each triple holds a style, a view id and the expected screen. null means the default
        // layout, and the style is also the message of a failing assertion.
        listOf(
            Triple(null, R.id.ivAvatar, PersonActivity::class.java),
            Triple(null, R.id.tvTips, LoginActivity::class.java),
            Triple(null, R.id.btSetting, SetActivity::class.java),
            Triple(null, R.id.llRecent, RecentlyRingActivity::class.java),
            Triple(null, R.id.llFavorite, FavoriteActivity::class.java),
            Triple(null, R.id.llDownload, DownloadRingActivity::class.java),
            Triple("isFullMenuStyle", R.id.tv_yjfk, FeedbackActivity::class.java),
            Triple("isFullMenuStyle", R.id.tv_gywm, AboutActivity::class.java),
            Triple("isFullMenuStyle", R.id.tv_yhxy, WebViewActivity::class.java),
            Triple("isFullMenuStyle", R.id.tv_yszc, WebViewActivity::class.java),
            Triple("isTeenageSwitchStyle", R.id.rl_zhsz, AccountSetActivity::class.java),
            Triple("isTeenageSwitchStyle", R.id.rl_teenage, TeenageActivity::class.java),
            Triple("isTextMenuStyle", R.id.ll_usually, UsuallyRingActivity::class.java),
            Triple("isTextMenuStyle", R.id.ll_current, CurrentRingActivity::class.java),
            Triple("isTextMenuStyle", R.id.llLocalRing, MyBillActivity::class.java),
            Triple("isLocalityBillStyle", R.id.llLocalRing, LocalityBillActivity::class.java),
            Triple("isLocalMusicStyle", R.id.llLocalRing, LocalMusicActivity::class.java),
            Triple("isCountdownStyle", R.id.ivMineWdzh, UnitConvertActivity::class.java),
        ).forEach { (style, id, screen) -> assertEquals(style, screen.name, openMine(style).open(id)) }
        // In this style the contact entry shows PrivacyDialog rather than starting a screen.
        openMine("isTextMenuStyle").open(R.id.tv_contact)
        assertTrue(ShadowDialog.getLatestDialog() is PrivacyDialog)
        val timer = openMine("isTeenageSwitchStyle")
        timer.open(R.id.rl_timed_stop)
        // The timed-stop entry adds SetTimerDialog through the activity's fragment manager, not
        // the fragment's own.
        assertNotNull(timer.requireActivity().supportFragmentManager.findFragmentByTag("SetTimerDialog"))
        val local = openMine("isLocalCountStyle")
        local.open(R.id.llLocal)
        // The local-count entry both shows a dialog and asks for READ_EXTERNAL_STORAGE.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(Manifest.permission.READ_EXTERNAL_STORAGE in shadowOf(local.requireActivity()).lastRequestedPermission.requestedPermissions)
    }

    @Test
    fun logOutAsksThenLeavesATouristOnTheHomeTab() {
        login()
        val mine = openMine()
        mine.open(R.id.ll_logout)
        // Cancelling the logout dialog leaves the session intact.
        mine.dialogButton(LogoutNewDialog::class.java, R.id.tv_cancel)
        assertTrue(UserSettings.isLogin())
        Thread.sleep(500) // the row takes one tap per half second
        mine.open(R.id.ll_logout)
        mine.dialogButton(LogoutNewDialog::class.java, R.id.tv_confirm)
        // Confirming clears the login but keeps a token, and returns the header to its logged-out
        // tip.
        idle { mine.text(R.id.tvTips) == "登录开启云端收藏铃声" }
        assertFalse(UserSettings.isLogin())
        assertTrue(UserSettings.getToken().isNotEmpty())
        // After logout the pager is back on page 0.
        assertTrue(mine.homeTabShows())
    }

    @Test
    fun cancellingTheAccountMakesTheServerForgetTheUser() {
        val token = login().token
        // The map is fetched once and read after the dialog. Its keys are tokens, so the cancelled
        // account's token must be missing from it.
        val users = server.javaClass.getDeclaredField("users").apply { isAccessible = true }.get(server) as Map<*, *>
        val mine = openMine()
        mine.open(R.id.ll_logoff)
        mine.dialogButton(LogoffNewDialog::class.java, R.id.tv_confirm)
        idle { ShadowToast.getTextOfLatestToast() == "注销成功！" }
        assertFalse(users.containsKey(token))
        assertFalse(UserSettings.isLogin())
        assertTrue(UserSettings.getToken().isNotEmpty())
        // Cancelling the account starts MainActivity again.
        assertEquals(MainActivity::class.java.name, shadowOf(mine.requireActivity()).nextStartedActivity.component!!.className)
        assertTrue(mine.homeTabShows())
    }

    @Test
    fun accountMenuRowsShowTheirWordsAndOpenTheirScreens() {
        val mine = openMine()
        // Every row must be visible and carry its word, either as the TextView itself or as the
        // first child of its group.
        listOf(R.id.tv_ring_bill to "我的铃单", R.id.cl_teenager_model to "青少年模式", R.id.ll_kefu to "联系客服",
            R.id.ll_feedback to "意见反馈", R.id.ll_user_private to "隐私政策", R.id.ll_user_license to "用户协议",
            R.id.ll_about to "关于我们", R.id.ll_logoff to "注销账号", R.id.ll_logout to "退出登录").forEach { (id, word) ->
            val row = mine.v(id)
            assertTrue(word, row.isShown)
            assertEquals(word, ((row as? TextView) ?: (row as ViewGroup).getChildAt(0) as TextView).text.toString())
        }
        assertEquals(MyBillActivity::class.java.name, mine.open(R.id.tv_ring_bill))
        mine.v(R.id.ll_kefu).performClick()
        // The contact row opens a screen hosting ContactUsFragment in fl_container, which shows
        // the contact_us_text string.
        val contact = mine.next()
        assertTrue(contact.supportFragmentManager.findFragmentById(R.id.fl_container) is ContactUsFragment)
        assertEquals(contact.getString(R.string.contact_us_text), contact.findViewById<TextView>(R.id.tv_content).text.toString())
        // The agreement row and the privacy row both start WebViewActivity with a url extra, and
        // the two urls differ only in the page part.
        for ((id, page) in listOf(R.id.ll_user_license to "service", R.id.ll_user_private to "policy")) {
            mine.v(id).performClick()
            val web = shadowOf(mine.requireActivity()).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, web.component!!.className)
            assertEquals("http://legal.example/$page?appId=YOUR_APP_ID&aliasCode=default", web.getStringExtra("url"))
        }
        // About opens a dialog rather than a screen. Its version line is checked as one whole
        // string.
        mine.open(R.id.ll_about)
        val about = ShadowDialog.getLatestDialog()
        assertEquals("default V1.0.0 V6", about.findViewById<TextView>(R.id.tv_version).text.toString())
        about.findViewById<View>(R.id.iv_close).performClick()
        idle()
        assertFalse(about.isShowing)
    }

    @Test
    fun feedbackIsSentAndAnEmptyOneRefused() {
        val mine = openMine()
        mine.v(R.id.ll_feedback).performClick()
        val page = mine.next()
        // Submitting with no content gives a toast and keeps the page open.
        page.click(R.id.tv_submit)
        idle { ShadowToast.getTextOfLatestToast() == "请输入反馈内容" }
        assertFalse(page.isFinishing)
        page.type(R.id.et_content, "铃声很好听")
        page.type(R.id.et_contact, "13800000000")
        page.click(R.id.tv_submit)
        idle { page.isFinishing }
        // The server's private feedback list must end with an entry holding the submitted content.
        val sent = server.javaClass.getDeclaredField("feedback").apply { isAccessible = true }.get(server) as List<*>
        assertTrue(sent.last().toString().contains("铃声很好听"))
    }

    @Test
    fun teenageModeOnAndOffWithItsPassword() {
        val mine = openMine()
        mine.v(R.id.cl_teenager_model).performClick()
        val page = mine.next()
        // Each call taps the switch, builds the password screen that tap started, then types the
        // password and confirms. The returned activity shows whether that screen finished.
        fun passwordPage(password: String) = page.click(R.id.tv_switch).let {
            Robolectric.buildActivity(TeenagePasswordActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        }.apply {
            type(R.id.et_password, password)
            click(R.id.tv_confirm)
        }
        // A single space is refused, and the password screen stays open.
        assertFalse(passwordPage(" ").isFinishing)
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast())
        // 1234 turns the mode on. After that the same page asks for the password to turn it off,
        // so 0000 is rejected and 1234 turns the mode off again.
        assertTrue(passwordPage("1234").isFinishing)
        assertEquals("青少年模式已开启", (page.findViewById<TextView>(R.id.tv_state)).text.toString())
        assertFalse(passwordPage("0000").isFinishing)
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast())
        assertTrue(passwordPage("1234").isFinishing)
        assertFalse(TeenageModeManager.isEnabled())
        assertEquals("青少年模式未开启", (page.findViewById<TextView>(R.id.tv_state)).text.toString())
    }

    @Test
    fun pagerSwitchesBetweenBillsAndLocalRings() {
        val mine = openMine()
        val pager = mine.v(R.id.vp2) as ViewPager2
        // Tapping the local-ring tab moves vp2 to page 1 and hides btAdd. Going back to page 0
        // shows btAdd again.
        mine.open(R.id.tv_local_ring)
        assertEquals(1, pager.currentItem)
        assertEquals(View.GONE, mine.v(R.id.btAdd).visibility)
        assertTrue(mine.childFragmentManager.fragments.any { it is LocalRingFragment })
        pager.currentItem = 0
        idle()
        assertEquals(View.VISIBLE, mine.v(R.id.btAdd).visibility)
        assertTrue(mine.childFragmentManager.fragments.any { it is MyRingBillFragment })
    }

    /**
     * The three VIP card texts, in order: status, description and button.
     */
    private fun MineFragment.vipCard() = listOf(R.id.tv_vip_status, R.id.tv_vip_text_desc, R.id.tv_vip_text).map { text(it) }

    @Test
    fun vipCardShowsTheNonMemberStateAndOpensTheVipPage() {
        val tourist = openMine()
        val notMember = listOf("尊享VIP未开通", "开通立享多项专属特权", "立即开通")
        assertEquals(notMember, tourist.vipCard())
        // For a tourist the VIP card leads to login; once logged in it leads to VipActivity.
        assertEquals(LoginActivity::class.java.name, tourist.open(R.id.cl_vip))
        login()
        val mine = openMine()
        assertEquals(notMember, mine.vipCard())
        assertEquals(VipActivity::class.java.name, mine.open(R.id.cl_vip))
        val cards = mine.v(R.id.rv_mine_vip) as RecyclerView
        // Child 0 of the VIP card list is the first card, and tapping it also starts VipActivity.
        assertEquals("精灵VIP", cards.getChildAt(0).findViewById<TextView>(R.id.tv_mine_vip_title).text)
        cards.getChildAt(0).performClick()
        assertEquals(VipActivity::class.java.name, shadowOf(mine.requireActivity()).nextStartedActivity.component!!.className)
    }

    @Test
    fun feedAdCardFollowsTheAdEvents() {
        val ad = openMine().v(R.id.ad_fl)
        // Each visibility check comes straight after its post, so the ad frame must change while
        // the event is being posted.
        EventBus.getDefault().post(RemoveAdStartFeed())
        assertEquals(View.GONE, ad.visibility)
        EventBus.getDefault().post(AddAdStartFeed())
        assertEquals(View.VISIBLE, ad.visibility)
    }

    @Test
    fun colourRingVipCardAsksForTheMembership() {
        val card = (openMine().v(R.id.rv_mine_vip) as RecyclerView).getChildAt(1)
        assertEquals("彩铃VIP", card.findViewById<TextView>(R.id.tv_mine_vip_title).text)
        // orders is cleared first, so the single null entry can only come from this tap, and the
        // not-ordered toast must appear with it.
        CrbtService.orders.clear()
        card.performClick()
        assertEquals(listOf(null) to "彩铃未订购", CrbtService.orders to ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun clearCacheEmptiesTheCache() {
        login()
        val file = File(App.instance.cacheDir, "cached").apply { writeText("x") }
        openMine("isFullMenuStyle").open(R.id.tv_qkhc)
        // The file is gone straight after the tap. The toast is checked only after the looper has
        // advanced by 2 seconds.
        assertFalse(file.exists())
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast())
    }
}
