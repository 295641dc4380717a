/*
 * Drives PermissionUtil's requests from a Robolectric MainActivity and checks two outcomes. A
 * storage request that the test denies must show an explanation dialog, and must report false only
 * after that dialog is dismissed. Phone permissions granted in advance must report true. Every
 * request is posted to the main looper, so each step idles the looper before reading results. The
 * second test also checks the two settings screens PermissionUtil launches.
 */
package com.obsadex.ringelves

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.PermissionGroupInfo
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obsadex.ringelves.ui.main.MainActivity
import com.obsadex.ringelves.util.PermissionUtil
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** PermissionUtil's requests through PermissionX, the system granting or denying as Robolectric says. */
@RunWith(RobolectricTestRunner::class)
class PermissionTest {

    /**
     * JUnit creates a new test instance for each method, so every test gets its own freshly set-up
     * activity.
     */
    private val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Collects every TextView in a view tree, depth first, so dialog texts can be found without
     * their ids.
     */
    private fun textViews(view: View): List<TextView> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) } else listOfNotNull(view as? TextView)

    @Test
    fun deniedStoragePermissionShowsTheExplanation() {
        // a device knows the system's permission groups; Robolectric's package manager has to be told
        shadowOf(main.packageManager).addPermissionGroupInfo(PermissionGroupInfo().apply {
            name = "android.permission-group.STORAGE"
            labelRes = android.R.string.unknownName
        })
        // Stays null until the callback runs, which separates "not called yet" from "denied".
        var result: Boolean? = null
        PermissionUtil.requestStorageFromActivity(main) { allGranted, _, _ -> result = allGranted }
        shadowOf(Looper.getMainLooper()).idle()
        val asked = shadowOf(main).lastRequestedPermission
        assertTrue(Manifest.permission.WRITE_EXTERNAL_STORAGE in asked.requestedPermissions)
        // Answers with PERMISSION_DENIED for every requested permission, as a user refusing all of
        // them would.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val texts = textViews(dialog.window!!.decorView)
        assertTrue(texts.any { it.text.startsWith("文件读写权限已被拒绝") })
        // The denial alone has not triggered the callback; it waits for the dialog's answer.
        assertNull(result)
        // Tapping the decline button closes the dialog and delivers allGranted = false.
        texts.first { it.text == "不开启" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, result)
    }

    @Test
    fun grantedPhonePermissionsThenTheSettingsPages() {
        val app = RuntimeEnvironment.getApplication()
        val phone = arrayOf(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG,
            Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ANSWER_PHONE_CALLS)
        // Grants all six permissions in the shadow application before the request, so the callback
        // is expected to report true.
        shadowOf(app).grantPermissions(*phone)
        var result: Boolean? = null
        PermissionUtil.requestPhonePermissions(main) { allGranted, _, _ -> result = allGranted }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, result)
        PermissionUtil.openAppDetailsSettings(app)
        PermissionUtil.openOverlaySettings(app) // (newest first below)
        // Each settings intent must target this package and carry FLAG_ACTIVITY_NEW_TASK. Android
        // requires that flag when starting an activity from a non-activity context such as the
        // application.
        for (action in listOf(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Settings.ACTION_APPLICATION_DETAILS_SETTINGS)) {
            val page = shadowOf(app).nextStartedActivity
            assertEquals(action, page.action)
            assertEquals("package:${app.packageName}", page.dataString)
            assertTrue(page.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        }
    }
}
