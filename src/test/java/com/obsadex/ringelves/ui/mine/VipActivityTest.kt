/*
 * Robolectric tests that open VipActivity against TestServer and check the plan cards, the price
 * hint, the buy button text and what a buy tap does. Each test first logs in through the
 * verify-code and mobile-registration calls, or clears the saved preferences to act logged out. It
 * then calls open(), which waits for the plan list to fill and lays it out so the card helpers can
 * reach the bound views. Logging in has to happen before open(), because the assertions expect the
 * page to show logged-in text from the moment it is created.
 */
package com.obsadex.ringelves.ui.mine

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.hnzm.freerbtshow.R
import com.obsadex.ringelves.App
import com.obsadex.ringelves.TestServer
import com.obsadex.ringelves.databinding.ItemVipBinding
import com.obsadex.ringelves.ui.login.activity.LoginActivity
import com.obsadex.ringelves.ui.mine.activity.VipActivity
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
import org.robolectric.shadows.ShadowToast
import unnamed.UserSettings
import unnamed.registerByMobileRequest
import unnamed.sendVerifyCode
import unnamed.vipInfo

/** The VIP page as the Mine tab opens it, against the server stand-in's plans. */
@RunWith(RobolectricTestRunner::class)
class VipActivityTest {

    /**
     * A getter, not a stored value, so every use reads the current App.instance; the first test
     * clears this file to act logged out, so it expects the saved login to live here.
     */
    private val prefs get() = App.instance.getSharedPreferences("user_settings", Context.MODE_PRIVATE)

    @Before
    fun server() {
        TestServer.start()
    }

    private fun login() = runBlocking {
        // The server returns the code inside a map in data; the same mobile must be sent to both
        // calls. registerByMobileRequest gives back a call that is invoked inside runBlocking, and
        // data!! throws if registration fails.
        val code = (sendVerifyCode(hashMapOf("mobile" to "13900000009")).data as Map<*, *>)["code"].toString()
        UserSettings.saveLoginInfo(registerByMobileRequest(hashMapOf("mobile" to "13900000009", "code" to code))().data!!)
    }

    /** Starts VipActivity as the Mine tab does and waits for the server's plans. */
    private fun open(): VipActivity {
        val activity = Robolectric.buildActivity(VipActivity::class.java, Intent(App.instance, VipActivity::class.java)).setup().get()
        // At most 100 rounds: it sleeps 20 ms only while the list is still empty, but idles the
        // main looper every round so results can arrive. It ends without failing, and the
        // itemCount checks catch a list that never filled.
        repeat(100) {
            if (activity.list().adapter!!.itemCount == 0) Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Without a measure and a fixed 1080x1920 layout no view holders exist, and card() would
        // fail its cast on a null holder.
        activity.list().run { measure(0, 0); layout(0, 0, 1080, 1920) }
        return activity
    }

    private fun VipActivity.list() = findViewById<RecyclerView>(R.id.recycler_view)
    private fun VipActivity.text(id: Int) = findViewById<TextView>(id).text
    private fun VipActivity.card(position: Int) =
        (list().findViewHolderForAdapterPosition(position) as BaseDataBindingHolder<*>).dataBinding as ItemVipBinding
    /**
     * Reads the solid fill of the card background; color!! throws if that drawable has no single
     * solid colour.
     */
    private fun ItemVipBinding.fill() = (vBg.background as GradientDrawable).color!!.defaultColor

    @Test
    fun opensLoggedInAndSendsLoggedOutBuyersToLogin() {
        login()
        assertEquals(3, open().list().adapter!!.itemCount)
        // commit() writes synchronously, so the next open() already sees no login.
        prefs.edit().clear().commit()
        val page = open()
        assertTrue(page.text(R.id.tv_price_hint).startsWith("登录并以12.00元"))
        page.findViewById<TextView>(R.id.tv_buy).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }

    @Test
    fun showsEveryPlanWithPriceStruckOriginalAndHint() {
        login()
        val page = open()
        val shown = (0..2).map { page.card(it).run { "${tvTitle.text} ${tvPriceMoney.text} ${tvOriginalPrice.text}" } }
        // Each card shows the title, the price and the original price prefixed with ￥, in server
        // order.
        assertEquals(listOf("月度会员 12.00 ￥18.00", "年度会员 68.00 ￥128.00", "终身会员 98.00 ￥298.00"), shown)
        // Every original price must carry the strike-through paint flag, not just the first one.
        assertTrue((0..2).all { page.card(it).tvOriginalPrice.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0 })
        assertEquals("立即以12.00元开通月度会员", page.text(R.id.tv_price_hint).toString())
    }

    @Test
    fun selectionAndBuyTextFollowTheChosenPlan() {
        login()
        val page = open()
        page.card(1).root.performClick()
        page.list().run { measure(0, 0); layout(0, 0, 1080, 1920) }
        // After the tap the list is laid out again so cards rebind; the unselected card is white
        // and the chosen one takes the tinted fill.
        assertEquals(listOf(0xFFFFFFFF.toInt(), 0xFFFCEFDD.toInt()), listOf(page.card(0).fill(), page.card(1).fill()))
        val buy = page.text(R.id.tv_buy) as Spanned
        assertEquals("立即开通   68.00   128.00", buy.toString())
        // The only StrikethroughSpan must start where the original price starts inside the buy
        // text.
        assertEquals(buy.indexOf("128.00"), buy.getSpanStart(buy.getSpans(0, buy.length, StrikethroughSpan::class.java).single()))
        assertEquals("立即以68.00元开通年度会员", page.text(R.id.tv_price_hint).toString())
    }

    @Test
    fun buyingWithoutWeChatPaysNothing() {
        login()
        val page = open()
        page.findViewById<TextView>(R.id.tv_buy).performClick()
        assertEquals("您尚未安装微信", ShadowToast.getTextOfLatestToast())
        // The server must still report is_member as 0 and the local VIP flag must stay false.
        assertEquals(0, runBlocking { vipInfo(HashMap()) }.data!!.is_member)
        assertFalse(UserSettings.isVip())
    }
}
