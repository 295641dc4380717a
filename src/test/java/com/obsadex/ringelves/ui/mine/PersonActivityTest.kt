/*
 * Opens the profile page the way the Mine tab does, from MainActivity's last page and its avatar,
 * and checks what the page shows and changes against the server: profile fields, sex, birthday and
 * constellation edits, logout, account cancellation, teenage mode, switches, sleep timer and cache
 * clearing. @Before logs a user in and sets gender, birth date and constellation on the server,
 * and open waits until the page shows that constellation, so every test starts from a loaded
 * profile. Edits are made through the page's dialogs and pickers, then read back from the page and
 * through server(), which fetches the current user info.
 */
package com.obsadex.ringelves.ui.mine

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.DatePicker
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.hnzm.freerbtshow.R
import com.obsadex.ringelves.TestServer
import com.obsadex.ringelves.teenage.TeenageActivity
import com.obsadex.ringelves.teenage.TeenagePasswordActivity
import com.obsadex.ringelves.ui.main.MainActivity
import com.obsadex.ringelves.ui.mine.activity.PersonActivity
import com.obsadex.ringelves.ui.mine.fragment.MineFragment
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.centerUpdateInfoCall
import unnamed.UserSettings
import unnamed.doCenterCenterInfo
import unnamed.registerByMobileRequest
import unnamed.sendVerifyCode

/** The profile page as the Mine tab opens it for a logged-in user, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class PersonActivityTest {

    @Before
    fun login(): Unit = runBlocking {
        TestServer.start()
        // The verification-code response carries the code in its data map, which registration
        // sends back.
        val code = (sendVerifyCode(hashMapOf("mobile" to "13700000001")).data as Map<*, *>)["code"].toString()
        UserSettings.saveLoginInfo(registerByMobileRequest(hashMapOf("mobile" to "13700000001", "code" to code))().data!!)
        // These known values let tests check each field's display and change; gender 1 is expected
        // to show as 男.
        centerUpdateInfoCall(hashMapOf("gender" to 1, "birth" to "1990-01-02", "constellation" to "摩羯座"))
        Unit
    }

    private fun waitFor(done: () -> Boolean) {
        // Checks up to 251 times, each miss advancing the main looper 50 ms and sleeping 20 ms for
        // background work; the final assert fails the test if still false.
        for (i in 0..250) if (done()) return else shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)).also { Thread.sleep(20) }
        assertTrue(done())
    }

    /** From the app's start: 我的 (the last tab) → avatar. */
    private fun open(): PersonActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = main.findViewById<ViewPager2>(R.id.view_pager)
        // The last pager item is the Mine page; false skips smooth scrolling so the idle below
        // creates it at once.
        pager.setCurrentItem(pager.adapter!!.itemCount - 1, false)
        shadowOf(Looper.getMainLooper()).idle()
        main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().requireView().click(R.id.ivAvatar)
        val intent = shadowOf(main).nextStartedActivity
        // Waiting for the constellation set in @Before confirms the profile has loaded from the
        // server.
        return Robolectric.buildActivity(PersonActivity::class.java, intent).setup().get().also { page -> waitFor { page.text(R.id.p) == "摩羯座" } }
    }

    /**
     * The latest dialog must be an appcompat AlertDialog; button is a DialogInterface button
     * constant.
     */
    private fun answer(button: Int) = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()

    private fun PersonActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun View.click(id: Int) = findViewById<View>(id).performClick()

    /**
     * Null when the response has no data or user info, as after the account is cancelled.
     */
    private fun server() = runBlocking { doCenterCenterInfo(HashMap()) }.data?.userInfo

    @Test
    fun showsTheServerProfile() {
        val page = open()
        val user = server()!!
        assertEquals("账号管理", page.text(R.id.g))
        assertEquals(user.id, page.text(R.id.q))
        assertEquals(user.nickname, page.text(R.id.u))
        assertEquals("13700000001", page.text(R.id.s))
        assertEquals("男", page.text(R.id.v))
        assertEquals("1990-01-02", page.text(R.id.o))
    }

    @Test
    fun changesSexBirthdayAndConstellation() {
        val page = open()
        page.window.decorView.click(R.id.k)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_female).performClick()
        waitFor { page.text(R.id.v) == "女" }
        page.window.decorView.click(R.id.e)
        val dateDialog = ShadowDialog.getLatestDialog()
        // DatePicker months are zero-based, so month 4 is May and the page is expected to show
        // 1988-05-20.
        find(dateDialog.window!!.decorView, DatePicker::class.java)!!.updateDate(1988, 4, 20)
        dateDialog.findViewById<View>(R.id.btnSubmit).performClick()
        waitFor { page.text(R.id.o) == "1988-05-20" }
        page.window.decorView.click(R.id.f)
        // The constellation picker is part of the page's own window, not a dialog; value 4 is
        // expected to yield the label asserted below.
        find(page.window.decorView, NumberPicker::class.java)!!.value = 4
        page.window.decorView.click(R.id.btnSubmit)
        waitFor { page.text(R.id.p) == "狮子座" }
        // The server stores the female choice as gender "2".
        assertEquals(listOf("2", "1988-05-20", "狮子座"), server()!!.let { listOf(it.gender, it.birth, it.constellation) })
    }

    /**
     * Depth-first search returning the first view of the type in child order, or null when none is
     * found.
     */
    private fun <T> find(view: View, type: Class<T>): T? = if (type.isInstance(view)) type.cast(view)
        else (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

    @Test
    fun cancellingADialogChangesNothing() {
        val page = open()
        page.window.decorView.click(R.id.k)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_cancel).performClick()
        page.window.decorView.click(R.id.e)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnCancel).performClick()
        // Idling a full second lets any delayed work run before asserting that neither the page
        // nor the server changed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("男", page.text(R.id.v))
        assertEquals("1", server()!!.gender)
    }

    @Test
    fun logOutAsksThenFallsBackToATouristAndReturnsToMain() {
        val page = open()
        page.window.decorView.click(R.id.tv_exit)
        // Declining keeps the session; only the positive answer logs out.
        answer(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(UserSettings.isLogin())
        page.window.decorView.click(R.id.tv_exit)
        answer(DialogInterface.BUTTON_POSITIVE)
        waitFor { page.isFinishing }
        assertFalse(UserSettings.isLogin())
        // After logout a tourist session is stored, so the nickname carries the tourist prefix.
        assertTrue(UserSettings.nickname().startsWith("游客"))
        assertEquals(MainActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }

    @Test
    fun cancellingTheAccountDeletesItOnTheServer() {
        val page = open()
        val token = UserSettings.getToken()
        page.window.decorView.click(R.id.r)
        answer(DialogInterface.BUTTON_POSITIVE)
        waitFor { page.isFinishing }
        assertFalse(UserSettings.isLogin())
        // The old token is written back so server() asks about the cancelled account, which must
        // return no user info.
        UserSettings.prefs.edit().putString("token", token).commit()
        assertEquals(null, server())
        assertEquals(MainActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }

    @Test
    fun teenageModeOpensAndItsStateShowsWhenBack() {
        val page = open()
        assertEquals("未开启", page.text(R.id.tv_teenage))
        page.window.decorView.click(R.id.rl_teenage)
        // Each step is built from the previous activity's started intent: profile, teenage page,
        // password page.
        val teenage = Robolectric.buildActivity(TeenageActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        teenage.window.decorView.click(R.id.tv_switch)
        Robolectric.buildActivity(TeenagePasswordActivity::class.java, shadowOf(teenage).nextStartedActivity).setup().get().run {
            findViewById<TextView>(R.id.et_password).text = "1234"
            window.decorView.click(R.id.tv_confirm)
        }
        // Confirming the password finishes the profile page; a freshly opened page shows the mode
        // enabled.
        assertTrue(page.isFinishing)
        assertEquals("已开启", open().text(R.id.tv_teenage))
    }

    @Test
    fun playAndSoundSwitchesKeepTheirState() {
        val page = open()
        // Continuous play starts on; the second open() proves both row taps persisted beyond the
        // first page.
        assertTrue(page.findViewById<SwitchCompat>(R.id.sw_play_continuously).isChecked)
        page.window.decorView.click(R.id.rl_play_continuously)
        page.window.decorView.click(R.id.rl_cd_sound)
        val again = open()
        assertFalse(again.findViewById<SwitchCompat>(R.id.sw_play_continuously).isChecked)
        assertTrue(again.findViewById<SwitchCompat>(R.id.sw_cd_sound).isChecked)
        again.window.decorView.click(R.id.rl_play_continuously)
        assertTrue(again.findViewById<SwitchCompat>(R.id.sw_play_continuously).isChecked)
    }

    @Test
    fun sleepTimerSwitchFollowsTheChosenTime() {
        val page = open()
        val switch = page.findViewById<SwitchCompat>(R.id.sw_timed_stop)
        // Option 1 is expected to turn the timer switch on and option 0 to turn it off.
        for ((option, on) in listOf(1 to true, 0 to false)) {
            page.window.decorView.click(R.id.rl_timed_stop)
            shadowOf(Looper.getMainLooper()).idle()
            // The dialog is found by its tag after idling lets it show; the loop then waits until
            // the option's row is bound.
            val options = (page.supportFragmentManager.findFragmentByTag("SetTimerDialog") as DialogFragment).requireView().findViewById<RecyclerView>(R.id.recyclerView)
            waitFor { options.findViewHolderForAdapterPosition(option) != null }
            options.findViewHolderForAdapterPosition(option)!!.itemView.performClick()
            assertEquals(on, switch.isChecked)
        }
    }

    @Test
    fun clearCacheEmptiesTheCache() {
        val page = open()
        val file = File(page.cacheDir, "img/a").apply { parentFile!!.mkdirs() }.apply { writeText("cached") }
        page.window.decorView.click(R.id.rl_clear_cache)
        // Deletion is checked before idling, so the click must empty the cache synchronously; the
        // toast is checked after two seconds of idling.
        assertFalse(file.exists())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast())
    }
}
