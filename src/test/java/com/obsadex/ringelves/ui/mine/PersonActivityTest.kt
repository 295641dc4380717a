package com.obsadex.ringelves.ui.mine

import android.os.Looper
import android.view.View
import android.widget.DatePicker
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import com.hnzm.freerbtshow.R
import com.obsadex.ringelves.TestServer
import com.obsadex.ringelves.teenage.TeenageActivity
import com.obsadex.ringelves.teenage.TeenageModeManager
import com.obsadex.ringelves.ui.main.MainActivity
import com.obsadex.ringelves.ui.mine.activity.PersonActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.CenterUpdateInfoCall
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
        val code = (sendVerifyCode(hashMapOf("mobile" to "13700000001")).data as Map<*, *>)["code"].toString()
        UserSettings.saveLoginInfo(registerByMobileRequest(hashMapOf("mobile" to "13700000001", "code" to code))().data!!)
        CenterUpdateInfoCall(hashMapOf("gender" to 1, "birth" to "1990-01-02", "constellation" to "摩羯座"))
        Unit
    }

    @After
    fun defaultSkin() {
        UserSettings.skin = null
    }

    private fun waitFor(done: () -> Boolean) {
        for (i in 0..250) if (done()) return else shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)).also { Thread.sleep(20) }
        assertTrue(done())
    }

    private fun open(skin: String? = null): PersonActivity {
        UserSettings.skin = skin
        return Robolectric.buildActivity(PersonActivity::class.java).setup().get().also { page -> waitFor { page.text(R.id.p) == "摩羯座" } }
    }

    private fun PersonActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun View.click(id: Int) = findViewById<View>(id).performClick()

    private fun server() = runBlocking { doCenterCenterInfo(HashMap()) }.data?.userInfo

    @Test
    fun showsTheServerProfile() {
        val page = open()
        val user = server()!!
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
        find(dateDialog.window!!.decorView, DatePicker::class.java)!!.updateDate(2015, 4, 20)
        dateDialog.findViewById<View>(R.id.btnSubmit).performClick()
        waitFor { page.text(R.id.o) == "2015-05-20" }
        page.window.decorView.click(R.id.f)
        find(page.window.decorView, NumberPicker::class.java)!!.value = 4
        page.window.decorView.click(R.id.btnSubmit)
        waitFor { page.text(R.id.p) == "狮子座" }
        assertEquals(listOf("2", "2015-05-20", "狮子座"), server()!!.let { listOf(it.gender, it.birth, it.constellation) })
    }

    private fun <T> find(view: View, type: Class<T>): T? = if (type.isInstance(view)) type.cast(view)
        else (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

    @Test
    fun cancellingADialogChangesNothing() {
        val page = open()
        page.window.decorView.click(R.id.k)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_cancel).performClick()
        page.window.decorView.click(R.id.e)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnCancel).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("男", page.text(R.id.v))
        assertEquals("1", server()!!.gender)
    }

    @Test
    fun logOutFallsBackToATouristAndReturnsToMain() {
        val page = open("isTeenageSkin")
        page.window.decorView.click(R.id.tv_exit)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { page.isFinishing }
        assertFalse(UserSettings.isLogin())
        assertTrue(UserSettings.nickname().startsWith("游客"))
        assertEquals(MainActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }

    @Test
    fun cancellingTheAccountDeletesItOnTheServer() {
        val page = open()
        val token = UserSettings.getToken()
        page.window.decorView.click(R.id.r)
        waitFor { page.isFinishing }
        assertFalse(UserSettings.isLogin())
        UserSettings.prefs.edit().putString("token", token).commit()
        assertEquals(null, server())
        assertEquals(MainActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }

    @Test
    fun teenageModeAndSoundSwitchKeepTheirState() {
        TeenageModeManager.enable("1234")
        val page = open("isTeenageSkin")
        assertEquals("已开启", page.text(R.id.tv_teenage))
        page.window.decorView.click(R.id.rl_teenage)
        assertEquals(TeenageActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        page.window.decorView.click(R.id.rl_cd_sound)
        assertTrue(open("isTeenageSkin").findViewById<SwitchCompat>(R.id.sw_cd_sound).isChecked)
    }

    @Test
    fun sleepTimerEntryOpensTheTimer() {
        val page = open("isTeenageSkin")
        page.window.decorView.click(R.id.rl_timed_stop)
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(page.supportFragmentManager.findFragmentByTag("SetTimerDialog") as? DialogFragment)
    }
}
