/*
 * Drives the login screens under Robolectric against TestServer: LoginActivity's phone, tourist
 * and WeChat buttons. loginByPhone walks the whole phone path, including the empty-mobile and
 * wrong-code refusals. It reads the correct code from the server's private codes map, then hands
 * the SMS page's result back to LoginActivity. The tests then check what UserSettings holds
 * afterwards, and that the session has reached the user_settings preferences file on disk.
 */
package com.obsadex.ringelves.ui.login

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import com.hnzm.freerbtshow.R
import com.obsadex.ringelves.App
import com.obsadex.ringelves.TestServer
import com.obsadex.ringelves.ui.login.activity.LoginActivity
import com.obsadex.ringelves.ui.login.activity.SmsLoginActivity
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.UserSettings
import unnamed.doCenterCenterInfo

/** The login screens as the Mine tab opens them, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    /**
     * Kept so loginByPhone can read the server's private fields. TestServer.start returns the same
     * server every time.
     */
    private val server = TestServer.start()

    private fun waitFor(done: () -> Boolean) {
        // Idles the main looper until done() holds or 5 seconds pass. The assertion makes a
        // timeout fail the test.
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idle()
        assertTrue(done())
    }

    private fun Activity.click(id: Int) = findViewById<TextView>(id).performClick()

    private fun Activity.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)

    private fun toast() = ShadowToast.getTextOfLatestToast()

    /** Opens the login page, goes on to the phone page, and logs in with the code the server texts. */
    private fun loginByPhone(mobile: String): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.click(R.id.tv_mobile_login)
        // The phone page is started for a result, which LoginActivity acts on once the page
        // finishes.
        val started = shadowOf(login).nextStartedActivityForResult
        val sms = Robolectric.buildActivity(SmsLoginActivity::class.java, started.intent).setup().get()
        sms.click(R.id.tv_login)
        // With no mobile typed, the login attempt is refused at once with a toast.
        assertEquals("请输入手机号", toast())
        sms.type(R.id.et_mobile, mobile)
        sms.click(R.id.tv_send_code)
        waitFor { toast() == "验证码已发送" }
        // A one-character code is sent so that the server's refusal is seen before the right code
        // is used.
        sms.type(R.id.et_code, "x")
        sms.click(R.id.tv_login)
        waitFor { toast() == "验证码错误" }
        @Suppress("UNCHECKED_CAST")
        val code = (server.javaClass.getDeclaredField("codes").apply { isAccessible = true }.get(server) as Map<String, String>)[mobile]
        sms.type(R.id.et_code, code!!)
        sms.click(R.id.tv_login)
        waitFor { sms.isFinishing }
        // Separately built activities are not linked, so the SMS page's result code is passed to
        // LoginActivity by hand, with null data.
        shadowOf(login).receiveResult(started.intent, shadowOf(sms).resultCode, null)
        assertTrue(login.isFinishing)
        return login
    }

    @Test
    fun phoneLoginBecomesTheSessionLaterCallsCarry() {
        loginByPhone("13900000001")
        assertTrue(UserSettings.instance.isLogin())
        val info = runBlocking { doCenterCenterInfo(HashMap()) }.data!!.userInfo!!
        assertEquals("13900000001", info.mobile)
        // The server's nickname for the account must match the one UserSettings stored locally.
        assertEquals(UserSettings.nickname(), info.nickname)
    }

    @Test
    fun touristLogin() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.click(R.id.tv_tourist_login)
        waitFor { login.isFinishing }
        // A tourist gets a token but is not counted as logged in, and its nickname starts with the
        // tourist prefix.
        assertTrue(UserSettings.getToken().isNotEmpty())
        assertFalse(UserSettings.isLoggedIn())
        assertTrue(UserSettings.nickname().startsWith("游客"))
    }

    @Test
    fun weChatLoginSaysWeChatIsNotInstalled() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.click(R.id.tv_wechat_login)
        // WeChat is not installed under Robolectric, so the button shows a toast and the screen
        // stays open without a session.
        assertEquals("您尚未安装微信", toast())
        assertFalse(login.isFinishing || UserSettings.isLogin())
    }

    @Test
    fun sessionIsOnDiskWhenTheLoginScreenCloses() {
        loginByPhone("13900000002")
        // Reads the preferences XML straight from the data directory, so the check covers what was
        // written to disk, not in-memory values.
        val stored = File(App.instance.dataDir, "shared_prefs/user_settings.xml").readText()
        assertTrue(stored.contains(UserSettings.getToken()) && stored.contains("13900000002"))
    }
}
