package com.obsadex.ringelves.ui.mine

import androidx.appcompat.app.AlertDialog
import android.Manifest
import android.content.DialogInterface
import android.os.Looper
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
import com.obsadex.ringelves.ui.StubActivity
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
import snow.player.audio.MusicItem
import unnamed.RingHistoryDao
import unnamed.UserSettings
import unnamed.registerByMobileRequest
import unnamed.ringGetRingListRequest
import unnamed.sendVerifyCode

/** The Mine tab as MainActivity hosts it (its last tab), against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {

    private val server = TestServer.start()

    @After
    fun defaultStyle() {
        AccountState.style = null
    }

    private fun idle(done: () -> Boolean = { true }) {
        val end = System.currentTimeMillis() + 5000
        do shadowOf(Looper.getMainLooper()).idle() while (!done() && System.currentTimeMillis() < end)
        assertTrue(done())
    }

    private fun login(mobile: String = "13900000013"): LoginInfoModel = runBlocking {
        val code = (sendVerifyCode(hashMapOf("mobile" to mobile)).data as Map<*, *>)["code"].toString()
        registerByMobileRequest(hashMapOf("mobile" to mobile, "code" to code))().data!!.also { UserSettings.saveLoginInfo(it) }
    }

    /** Starts the app in [style] and goes to its last tab. */
    private fun openMine(style: String? = null): MineFragment {
        AccountState.style = style
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = main.findViewById<ViewPager2>(R.id.view_pager)
        idle { UserSettings.getToken().isNotEmpty() }
        pager.setCurrentItem(pager.adapter!!.itemCount - 1, false)
        idle()
        return main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
    }

    private fun MineFragment.v(id: Int): View = requireView().findViewById(id)

    private fun MineFragment.text(id: Int) = (v(id) as TextView).text.toString()

    /** Taps [id] and answers the screen it starts. */
    private fun MineFragment.open(id: Int): String? {
        v(id).performClick()
        idle()
        return shadowOf(requireActivity()).nextStartedActivity?.component?.className
    }

    private fun confirm() = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    /** Two rings played (the history the player keeps) and one downloaded. */
    private fun playTwoDownloadOne() = runBlocking {
        val rings = ringGetRingListRequest(hashMapOf("id" to 317137, "page" to 1, "pageSize" to 2))().data!!.data!!
        rings.forEach { RingHistoryDao.insert(RingHistoryEntity(it.id!!, it.title!!, "", "", it.audiourl!!, "", 0, 0)) }
        rings[0].run { DownLoadManager.download(MusicItem(id!!, title!!, "", "", audiourl!!, "", 0, 0)) }
    }

    @Test
    fun headerAndCountsAsTouristThenUser() {
        playTwoDownloadOne()
        val tourist = openMine()
        assertEquals("登录开启云端收藏铃声", tourist.text(R.id.tvTips))
        idle { tourist.text(R.id.tvRecentNum) == "2" && tourist.text(R.id.tvDownloadNum) == "1" }
        val user = login()
        val mine = openMine()
        idle { mine.text(R.id.tvFavoriteNum) == "0" }
        assertEquals("已开启云端收藏铃声", mine.text(R.id.tvTips))
        assertEquals(user.nickname, mine.text(R.id.ivNickName))
    }

    @Test
    fun everyEntryOpensItsScreen() {
        login()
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
            Triple("isAccountMenuStyle", R.id.ll_kefu, StubActivity::class.java),
            Triple("isTeenageSwitchStyle", R.id.rl_zhsz, AccountSetActivity::class.java),
            Triple("isTeenageSwitchStyle", R.id.rl_teenage, TeenageActivity::class.java),
            Triple("isTextMenuStyle", R.id.ll_usually, UsuallyRingActivity::class.java),
            Triple("isTextMenuStyle", R.id.ll_current, CurrentRingActivity::class.java),
            Triple("isTextMenuStyle", R.id.llLocalRing, MyBillActivity::class.java),
            Triple("isLocalityBillStyle", R.id.llLocalRing, LocalityBillActivity::class.java),
            Triple("isLocalMusicStyle", R.id.llLocalRing, LocalMusicActivity::class.java),
            Triple("isCountdownStyle", R.id.ivMineWdzh, UnitConvertActivity::class.java),
        ).forEach { (style, id, screen) -> assertEquals(style, screen.name, openMine(style).open(id)) }
        openMine("isTextMenuStyle").open(R.id.tv_contact)
        assertTrue(ShadowDialog.getLatestDialog() is PrivacyDialog)
        val timer = openMine("isTeenageSwitchStyle")
        timer.open(R.id.rl_timed_stop)
        assertNotNull(timer.requireActivity().supportFragmentManager.findFragmentByTag("SetTimerDialog"))
        val local = openMine("isLocalCountStyle")
        local.open(R.id.llLocal)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(Manifest.permission.READ_EXTERNAL_STORAGE in shadowOf(local.requireActivity()).lastRequestedPermission.requestedPermissions)
    }

    @Test
    fun logOutTurnsTheHeaderToTheLoginPrompt() {
        login()
        val mine = openMine("isUserCenterStyle")
        mine.open(R.id.tv_exit)
        confirm()
        idle { mine.text(R.id.tvTips) == "登录开启云端收藏铃声" }
        assertFalse(UserSettings.isLogin())
    }

    @Test
    fun cancellingTheAccountMakesTheServerForgetTheUser() {
        val token = login().token
        val users = server.javaClass.getDeclaredField("users").apply { isAccessible = true }.get(server) as Map<*, *>
        openMine("isUserCenterStyle").open(R.id.tv_yhzx)
        confirm()
        idle { ShadowToast.getTextOfLatestToast() == "注销成功！" }
        assertFalse(users.containsKey(token))
    }

    @Test
    fun pagerSwitchesBetweenBillsAndLocalRings() {
        val mine = openMine()
        val pager = mine.v(R.id.vp2) as ViewPager2
        mine.open(R.id.tv_local_ring)
        assertEquals(1, pager.currentItem)
        assertEquals(View.GONE, mine.v(R.id.btAdd).visibility)
        assertTrue(mine.childFragmentManager.fragments.any { it is LocalRingFragment })
        mine.open(R.id.tv_ring_bill)
        assertEquals(0, pager.currentItem)
        assertEquals(View.VISIBLE, mine.v(R.id.btAdd).visibility)
        assertTrue(mine.childFragmentManager.fragments.any { it is MyRingBillFragment })
    }

    private fun MineFragment.vipCard() = listOf(R.id.tv_vip_status, R.id.tv_vip_text_desc, R.id.tv_vip_text).map { text(it) }

    @Test
    fun vipCardShowsTheNonMemberStateAndOpensTheVipPage() {
        val tourist = openMine()
        val notMember = listOf("尊享VIP未开通", "开通立享多项专属特权", "立即开通")
        assertEquals(notMember, tourist.vipCard())
        assertEquals(LoginActivity::class.java.name, tourist.open(R.id.cl_vip))
        login()
        val mine = openMine()
        assertEquals(notMember, mine.vipCard())
        assertEquals(VipActivity::class.java.name, mine.open(R.id.cl_vip))
        val cards = mine.v(R.id.rv_mine_vip) as RecyclerView
        assertEquals("精灵VIP", cards.getChildAt(0).findViewById<TextView>(R.id.tv_mine_vip_title).text)
        cards.getChildAt(0).performClick()
        assertEquals(VipActivity::class.java.name, shadowOf(mine.requireActivity()).nextStartedActivity.component!!.className)
    }

    @Test
    fun feedAdCardFollowsTheAdEvents() {
        val ad = openMine().v(R.id.ad_fl)
        EventBus.getDefault().post(RemoveAdStartFeed())
        assertEquals(View.GONE, ad.visibility)
        EventBus.getDefault().post(AddAdStartFeed())
        assertEquals(View.VISIBLE, ad.visibility)
    }

    @Test
    fun clearCacheEmptiesTheCache() {
        login()
        val file = File(App.instance.cacheDir, "cached").apply { writeText("x") }
        openMine("isFullMenuStyle").open(R.id.tv_qkhc)
        assertFalse(file.exists())
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast())
    }
}
