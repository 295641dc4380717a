/*
 * Runs the server request functions against TestServer under Robolectric, with each test making
 * its calls in order inside runBlocking. Tests that need a signed-in user first call tourist(),
 * which stores a fresh tourist token in the user_settings preferences; the other tests call with
 * no token. Some functions return a response directly, while others return a request that the
 * trailing () then runs. Assertions read isSuccess() and the response data, and !! turns a missing
 * body into an immediate test failure.
 */
package com.obsadex.ringelves

import android.content.Context
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.*

/** Each group of API wrappers against the server stand-in, through ApiClient and App's hooks. */
@RunWith(RobolectricTestRunner::class)
class NetworkTest {

    // Builds the request map from key/value pairs. With no pairs it yields an empty HashMap, which
    // is what the parameterless calls send.
    private fun params(vararg pairs: Pair<String, Any>) = hashMapOf(*pairs)

    /** Signs in as a new tourist: later calls carry its token through requestCommonParams. */
    private fun tourist() = runBlocking {
        // The first call builds the request and the trailing () runs it. The !! makes a missing
        // login body fail the test at this point.
        val login = registerTouristRequest(params())().data!!
        // commit() returns only after the write, so the token is stored before tourist() hands the
        // login back.
        App.instance.getSharedPreferences("user_settings", Context.MODE_PRIVATE).edit().putString("token", login.token).commit()
        login
    }

    @Before
    fun server() {
        // Runs before every test. TestServer.start reuses the server once it is running, so all
        // tests share one server and whatever state earlier tests left in it.
        TestServer.start()
    }

    @Test
    fun loginRegisterAndVerifyCodes() = runBlocking {
        val user = tourist()
        assertEquals(user.id, doCenterCenterInfo(params()).data!!.userInfo!!.id)
        // The reply data is read as an untyped map. Its code entry is the value that is later sent
        // back as the correct code for this mobile.
        val code = (sendVerifyCode(params("mobile" to "13800000000")).data as Map<*, *>)["code"].toString()
        // A code other than the one just sent must be refused before the right one is tried.
        assertFalse(registerByMobileRequest(params("mobile" to "13800000000", "code" to "000000x"))().isSuccess())
        assertEquals("13800000000", registerByMobileRequest(params("mobile" to "13800000000", "code" to code))().data!!.mobile)
        assertTrue(registerByWechatRequest(params("code" to "wx-code"))().isSuccess())
        assertTrue(doCenterCheckMobileStatus(params("mobile" to "13800000000")).isSuccess())
    }

    @Test
    fun unregisterForgetsTheUser() = runBlocking {
        tourist()
        // Unregistering the current token makes center info fail on the next line, so the server
        // no longer resolves that token to a user.
        assertTrue(unregister(params()).isSuccess())
        assertFalse(doCenterCenterInfo(params()).isSuccess())
    }

    @Test
    fun profileEditsAndPassword() = runBlocking {
        tourist()
        // The update result is not checked. Instead, the nickname is read back through center
        // info.
        centerUpdateInfoCall(params("nickname" to "小铃"))
        assertEquals("小铃", doCenterCenterInfo(params()).data!!.userInfo!!.nickname)
        assertTrue(centerUpdatePasswordCall(params("newPassword" to "abc123", "confirmPassword" to "abc123")).isSuccess())
        assertTrue(putObjectStsCall(params()).isSuccess())
    }

    @Test
    fun emptyFeedbackReachesTheFailureBranch() = runBlocking {
        // The flag records whether ifFailure ran its block for the empty feedback map.
        var failed = false
        feedBackCall(HashMap()).ifFailure { failed = true }
        assertTrue(failed)
        // The same call with content succeeds, so the failure above is tied to the missing
        // content.
        assertTrue(feedBackCall(params("content" to "好用")).isSuccess())
    }

    @Test
    fun vipPlansAndNoMembership() = runBlocking {
        tourist()
        assertTrue(vipList(params()).data!!.isNotEmpty())
        assertEquals(0, vipInfo(params()).data!!.is_member)
    }

    @Test
    fun ringCategoriesListsAndPages() = runBlocking {
        // The category id is taken from the first entry of the listing rather than written into
        // the test.
        val category = ringGetRingCategoryRequest()().data!!.list!!.first().id
        assertEquals(category, freeRingCategoryCall().data!!.list!!.first().id)
        // Page size 4 with sizes 4 and 2 means the category holds six rings: page 1 has rings 1–4
        // and page 2 has rings 5–6.
        val page1 = ringGetRingListRequest(params("id" to category, "page" to 1, "pageSize" to 4))().data!!.data!!
        val page2 = ringGetRingListRequest(params("id" to category, "page" to 2, "pageSize" to 4))().data!!.data!!
        assertEquals(4, page1.size)
        assertEquals(2, page2.size)
        // No id may appear on both pages, so the pages must not overlap.
        assertTrue(page1.none { a -> page2.any { it.id == a.id } })
        // Searching by the exact title of the first ring must return that ring first.
        val search = ringFreeGetRingListRequest(params("keyword" to page1[0].title!!))().data!!.data!!
        assertEquals(page1[0].id, search.first().id)
        assertTrue(specialListRequest(params())().isSuccess() && getColorRingsSpecialList(params()).isSuccess())
        assertTrue(getRingRecommendCall(params("id" to page1[0].id!!)).isSuccess())
        assertTrue(getShowRingsCategoryCall(params()).isSuccess() && getShowRingsListByIdCall(params()).isSuccess())
    }

    @Test
    fun ringInfo() = runBlocking {
        assertEquals("1001", ringGetRingInfoRequest(params("id" to "1001"))().data!!.id)
        // An unknown id must give a failed result, not a success.
        assertFalse(ringGetRingInfoRequest(params("id" to "nope"))().isSuccess())
    }

    @Test
    fun ranksAreOrderedByPlayCount() = runBlocking {
        val ranks = getHomeRingsRank(params()).data!!
        val counts = ranks.first().list!!.map { it.listencount!!.toInt() }
        // Sorting in descending order must leave the counts unchanged. For example, 30, 20, 10
        // passes and 20, 30, 10 fails.
        assertEquals(counts.sortedDescending(), counts)
        // The type of the first rank is reused as rankType for the single-rank call and the paged
        // call.
        assertTrue(getRingsRankCall(params("rankType" to ranks.first().type)).isSuccess())
        assertTrue(getRingsRankPageCall(params("rankType" to ranks.first().type, "page" to 1)).isSuccess())
        assertTrue(getVideoRankCall(params()).isSuccess())
    }

    @Test
    fun hotWordsSingersScenesBannersThemesLanguages() = runBlocking {
        assertTrue(getRingHotWords(params()).data!!.list!!.isNotEmpty())
        assertTrue(getSingersCall(params()).data!!.isNotEmpty())
        val scene = getScenesCall(params()).data!!.first().id
        assertTrue(getSceneByIdCall(params("id" to scene)).isSuccess())
        assertTrue(getBanner(params()).data!!.list!!.isNotEmpty())
        assertTrue(themeBannerRequest(params())().isSuccess() && themesRequest(params())().isSuccess())
        assertTrue(getLanguage(params()).data!!.list!!.isNotEmpty())
    }

    @Test
    fun videosByCategory() = runBlocking {
        val category = videoCategoryRequest(params())().data!!.list!!.first().id
        val video = videoListRequest(params("id" to category))().data!!.data!!.first()
        assertEquals(video.id, videoInfoRequest(params("id" to video.id!!))().data!!.id)
    }

    @Test
    fun collectThenMyCollect() = runBlocking {
        tourist()
        // isCollect 1 adds the ring to the type-1 collection and 2 removes it, as the assertions
        // that follow show.
        ringCollectRingRequest(params("id" to "1002", "type" to 1, "isCollect" to 1))()
        // The tourist is new, so its collection holds exactly the one ring just added.
        assertEquals(listOf("1002"), myCollectRequest(params("type" to 1))().data!!.data!!.map { it.id })
        ringCollectRingRequest(params("id" to "1002", "type" to 1, "isCollect" to 2))()
        assertTrue(myCollectRequest(params("type" to 1))().data!!.data!!.isEmpty())
    }

    @Test
    fun ringSheets() = runBlocking {
        tourist()
        val sheet = getRingBell(params()).data!!.first()
        val songs = colorRingSheetCall(params("id" to sheet.id!!)).data!!.data!!
        // Removing one song must shrink the sheet by exactly one; for example, 3 songs become 2.
        delRingSheetItem(params("id" to sheet.id!!, "ringId" to songs.first().id!!))
        assertEquals(songs.size - 1, colorRingSheetCall(params("id" to sheet.id!!)).data!!.data!!.size)
        delRingSheet(params("id" to sheet.id!!))
        // The deleted sheet must be gone from the user's sheet list.
        assertTrue(getRingBell(params()).data!!.none { it.id == sheet.id })
        assertTrue(colorRingSheetListCall(params()).isSuccess())
    }

    @Test
    fun usuallyUsedRings() = runBlocking {
        tourist()
        // Marks ring 1003 with isUsually 1, after which it must head the usually-used list.
        setUsually(params("id" to "1003", "isUsually" to 1))
        assertEquals("1003", usuallyRequest(params())().data!!.data!!.first().id)
    }

    @Test
    fun encryptedReplyIsDecryptedBeforeGson() = runBlocking {
        // The encrypt flag asks for an encrypted reply. Getting the same id back after parsing
        // means the body was turned back into JSON first.
        assertEquals("1001", ringGetRingInfoRequest(params("id" to "1001", "encrypt" to 1))().data!!.id)
    }
}
