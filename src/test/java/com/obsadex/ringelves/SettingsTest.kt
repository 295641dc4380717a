/*
 * Covers the settings screens end to end under Robolectric. Each test starts MainActivity against
 * TestServer and waits until the app has obtained a token. It then opens screens by starting an
 * intent from main and building the activity that intent names. Screens reach the server off the
 * main thread, so waitFor alternates idling the main looper with short sleeps until a condition
 * holds. Tests cover logout, cache clearing, passwords, the about and web pages, the contact
 * dialog, and the tool screens and cards from the tools library.
 */
package com.obsadex.ringelves

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import android.widget.TextView
import com.cssq.tools.activity.*
import com.cssq.tools.fragment.*
import com.cssq.tools.model.CheckEnum
import com.hnzm.freerbtshow.R
import com.obsadex.ringelves.dialog.PrivacyDialog
import com.obsadex.ringelves.ui.main.MainActivity
import com.obsadex.ringelves.ui.mine.activity.*
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import unnamed.LoginSession
import unnamed.UserSettings
import unnamed.registerByWechatRequest

/** The settings jobs from the app's start, each screen opened with the intent the Mine tab uses. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * Set in start() before each test runs.
     */
    private lateinit var main: MainActivity

    @Before
    fun start() {
        TestServer.start()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The launch fetches a token on its own, so waiting for it keeps tests from racing that
        // start-up request.
        waitFor { UserSettings.getToken().isNotEmpty() }
    }

    /** Opens the activity [from] last asked for, as the system would. */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> next(from: Activity = main): T {
        // nextStartedActivity removes the intent from the shadow's queue, so each started screen
        // is built once.
        val intent = shadowOf(from).nextStartedActivity
        // The class comes from the intent's component, so one helper builds any screen. The intent
        // is passed along so the screen sees its extras.
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
    }

    private fun <T : Activity> open(cls: Class<T>): T = main.startActivity(Intent(main, cls)).let { next() }

    private fun Activity.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)

    private fun Activity.click(id: Int) = findViewById<TextView>(id).performClick()

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Makes up to 200 rounds of idling plus a 25 ms sleep, roughly 5 seconds, before failing.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        fail("timed out")
    }

    /** Logs in as a new WeChat user (a full account, not a tourist). */
    private fun login() = runBlocking { LoginSession.saveLogin(registerByWechatRequest(hashMapOf("code" to "settings"))().data!!) }

    @Test
    fun settingsOpensAndLogsOut() {
        login()
        assertTrue(UserSettings.isLogin())
        val set = open(SetActivity::class.java)
        set.click(R.id.tv_logout)
        waitFor { set.isFinishing }
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast())
        assertFalse(UserSettings.isLogin())
        // Logging out keeps a token even though isLogin() is now false.
        assertTrue(UserSettings.getToken().isNotEmpty())
    }

    @Test
    fun clearCacheRemovesTheFilesThere() {
        // One file sits in a subfolder and one at the top level, so clearing must also remove
        // nested entries.
        File(main.cacheDir, "img/a").apply { parentFile!!.mkdirs() }.writeText("cached")
        File(main.cacheDir, "b.tmp").writeText("cached")
        val set = open(SetActivity::class.java)
        set.click(R.id.tv_clear_cache)
        // The directory is listed immediately after the click, so clearing must have finished when
        // performClick returns.
        assertEquals(0, main.cacheDir.list()!!.size)
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun setPasswordThenWrongOldPasswordIsRefused() {
        login()
        val page = open(SetPasswordActivity::class.java)
        // A first password is set without filling the old-password field. The page finishes on
        // success.
        page.type(R.id.et_password1, "abc123")
        page.type(R.id.et_password2, "abc123")
        page.click(R.id.tv_confirm)
        waitFor { page.isFinishing }
        val again = open(SetPasswordActivity::class.java)
        // A second change now needs the old password. A wrong one must keep the page open with the
        // refusal toast.
        again.type(R.id.et_old_password, "wrong")
        again.type(R.id.et_password1, "x1")
        again.type(R.id.et_password2, "x1")
        again.click(R.id.tv_confirm)
        waitFor { ShadowToast.getTextOfLatestToast() == "原密码错误" }
        assertFalse(again.isFinishing)
    }

    @Test
    fun aboutShowsNameAndVersion() {
        val about = open(AboutActivity::class.java)
        assertEquals("免费铃声", about.text(R.id.tv_app_name))
        assertEquals("V1.0.0", about.text(R.id.tv_version))
    }

    @Test
    fun agreementAndPrivacyPagesOpen() {
        val about = open(AboutActivity::class.java)
        // Each row is paired with its bundled HTML asset. The web page must load that asset, and
        // the asset must contain an h1 heading.
        for ((row, asset) in listOf(R.id.tv_user_license to "user_agreement.html", R.id.tv_user_private to "privacy_policy.html")) {
            about.click(row)
            // next(about) reads the start queue of the about page, not main's.
            val web = next<Activity>(about).findViewById<WebView>(R.id.web_view)
            assertEquals("file:///android_asset/$asset", shadowOf(web).lastLoadedUrl)
            assertTrue(main.assets.open(asset).reader().readText().contains("<h1>"))
        }
    }

    @Test
    fun contactDialogLeadsToFeedback() {
        PrivacyDialog(main).show()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // The feedback view inside the dialog must start FeedbackActivity from main.
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_feedback).performClick()
        assertEquals(FeedbackActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun eachToolEntryOpensItsScreen() {
        // Each entry pairs the title the screen must show with the library call that starts the
        // screen.
        val launches = listOf<Pair<String, () -> Unit>>(
            "翻译" to { TranslateLibActivity.startActivity(main, R.layout.activity_translate, 0, true) },
            "温度换算" to { UnitConvertActivity.startTemperature(main, R.layout.activity_unit_temperature_convert, 0, true) },
            "长度换算" to { UnitConvertActivity.startLength(main, R.layout.activity_unit_length_convert, 0, true) },
            "汇率换算" to { CurrencyLibActivity.startActivity(main, R.layout.activity_currency) },
            "今日油价" to { TodayGasPriceLibActivity.startActivity(main, isBack = true) },
            "面积换算" to { AreaConversionActivity.startActivity(main, null, 0) },
            "体积换算" to { VolumeConversionActivity.startActivity(main, null, 0) },
            "世界时间" to { WorldTimeActivity.startActivity(main, null) },
            "化学公式" to { ChemistryFormulaQueryActivity.startActivity(main, null, 0, true) },
            "数学公式" to { MathsFormulaQueryActivity.startActivity(main, isBack = true) },
            "实用工具4" to { WebUtilLibActivity.startActivity(main, 4, isBack = true) },
            "随机数" to { RandomNumberActivity.startActivity(main, null) },
            "公历农历转换" to { GregorianToDataActivity.startActivity(main, null, true) },
            "笑话" to { JokeActivity.startActivity(main, null, 0, true) },
            "金额大写" to { MonetaryUnitActivity.startActivity(main, null, 0) },
            "设备信息" to { DeviceDetailsActivity.startActivity(main, "设备信息", 0) },
            "密码生成" to { PasswordGenerationActivity.startActivity(main, null) },
            "中国传统色" to { ChineseTraditionColorActivity.startActivity(main, null) },
            "BMI计算" to { BMILibActivity.startActivity(main, null, isBack = true) },
            "IP查询" to { IpActivity.startActivity(main, CheckEnum.PHONE, isBack = true) },
            "防诈骗指南" to { FraudGuideActivity.startActivity(main, null, true) },
            "物理公式" to { PhysicsFormulaQueryActivity.startActivity(main, null, 0, true) },
            "时长计算" to { DurationCalculationActivity.startActivity(main, null) },
            "贷款计算" to { NewLoanActivity.start(main) },
        )
        for ((title, launch) in launches) {
            // Every launch starts from main, so next() with its default reads main's queue and
            // builds that screen.
            launch()
            assertEquals(title, next<Activity>().text(R.id.tv_title))
        }
        val cards = listOf(
            CountdownFragment.newInstance(), DataCountFragment.newInstance(null), FestivalFragment.newInstance(),
            TodayHistoryFragment.newInstance(null, R.layout.item_history_today_ringelves1_layout),
            TrafficRestrictionFragment.newInstance("车辆限行", null), EncouragementFragment.newInstance(null)
        )
        // commitNow attaches each fragment immediately, so its view exists for the check below.
        cards.forEach { main.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
        // Each card's root view must be a TextView showing its title. A card whose root is another
        // view type makes the cast throw.
        assertEquals(listOf("倒数日", "数据统计", "节日", "历史上的今天", "车辆限行", "励志语录"), cards.map { (it.view as TextView).text })
    }
}
