/*
 * Robolectric tests of app start: the app registers itself with its libraries and shows the main
 * pager, a first start signs in a tourist that a second start keeps, and the data-binding mapper
 * resolves layouts, tags and BR ids.
 */
package com.obsadex.ringelves

import android.os.Looper
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.brick.core.BrickCore
import com.cssq.base.config.ProjectConfig
import com.google.android.material.tabs.TabLayout
import com.hnzm.freerbtshow.R
import com.obsadex.ringelves.databinding.FragmentLanguageBinding
import com.obsadex.ringelves.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.UserSettings

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun appStartsAndShowsMainActivity() {
        val app = RuntimeEnvironment.getApplication() as App
        // The app must have put itself in each of these holders by the time setup finishes.
        assertSame(app, App.instance)
        assertSame(app, ProjectConfig.config)
        assertSame(app, BrickCore.app)
        assertTrue(app.adIsInitialized())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(activity.findViewById<android.view.View>(R.id.view_pager).isShown)
    }

    /** Starts the app, opens 我的 once the session is stored and its counts came; answers the nickname shown. */
    private fun startAndOpenMine(): String {
        // The network work runs off the main thread, so each round drains the main looper, then
        // sleeps 20 ms; 200 rounds give it about four seconds.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The favorite count shows text only after the Mine tab's counts have arrived, so this
        // marks the screen as filled.
        val loaded = { main.findViewById<TextView>(R.id.tvFavoriteNum).text.isNotEmpty() }
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // Tab 3 is the fourth tab, Mine; it is selected only once a token is stored, since its
            // requests need the session.
            if (UserSettings.getToken().isNotEmpty()) main.findViewById<TabLayout>(R.id.tab_layout).getTabAt(3)!!.select()
            if (loaded()) return main.findViewById<TextView>(R.id.ivNickName).text.toString()
            Thread.sleep(20)
        }
        // Answering this text instead of throwing lets the asserts below fail with a readable
        // value.
        return "not loaded"
    }

    @Test
    fun aFirstStartSignsInATouristWhomTheNextStartKeeps() {
        TestServer.start()
        val nickname = startAndOpenMine()
        // The nickname is the assert message, so a failure shows what the screen held.
        assertTrue(nickname, nickname.startsWith("游客"))
        val token = UserSettings.getToken()
        // The same nickname and an unchanged token show the second start reused the stored session
        // instead of registering a new tourist.
        assertEquals(nickname, startAndOpenMine())
        assertEquals(token, UserSettings.getToken())
        // A toast here would mean a request failed and its error was shown.
        assertEquals(0, ShadowToast.shownToastCount())
    }

    @Test
    fun mapperBindsByIdAndChecksTheTag() {
        val mapper = DataBinderMapperImpl()
        val context = RuntimeEnvironment.getApplication() as App
        val view = LayoutInflater.from(context).inflate(R.layout.fragment_language, null)
        val binding = mapper.getDataBinder(null, view, R.layout.fragment_language) as FragmentLanguageBinding
        assertSame(view, binding.root)
        assertEquals(R.id.recyclerView, binding.recyclerView.id)

        // A view tagged for another layout must be rejected with the tag named in the message.
        val wrongTag = FrameLayout(context).apply { tag = "layout/fragment_mine_0" }
        val message = runCatching { mapper.getDataBinder(null, wrongTag, R.layout.fragment_language) }.exceptionOrNull()?.message
        assertEquals("The tag for fragment_language is invalid. Received: layout/fragment_mine_0", message)
        val noTag = runCatching { mapper.getDataBinder(null, FrameLayout(context), R.layout.fragment_language) }.exceptionOrNull()
        assertEquals("view must have a tag", noTag?.message)
        // A layout the mapper does not know yields null instead of an exception.
        assertNull(mapper.getDataBinder(null, view, android.R.layout.simple_list_item_1))
    }

    @Test
    fun mapperAnswersLayoutIdsAndBrNames() {
        val mapper = DataBinderMapperImpl()
        assertEquals(R.layout.fragment_mine, mapper.getLayoutId("layout/fragment_mine_0"))
        // Only the suffix _0 is known for this layout, and an unknown or null tag maps to 0.
        assertEquals(0, mapper.getLayoutId("layout/fragment_mine_1"))
        assertEquals(0, mapper.getLayoutId(null))
        // BR id 0 is the catch-all name; no other BR id exists here.
        assertEquals("_all", mapper.convertBrIdToString(0))
        assertNull(mapper.convertBrIdToString(1))
    }
}
