/*
 * Checks and requests the runtime and special permissions that the app's calling, contacts,
 * overlay, system-settings and storage features rely on, always through the application context
 * from Utils.app. The has/can methods are read-only queries: they combine PermissionX.isGranted
 * with Settings checks, and the Settings checks are gated on API level so that older releases
 * report the permission as granted. The request methods build a permission list and hand it to
 * PermissionX, which reports the outcome through the caller's RequestCallback. Permissions that
 * cannot be granted from a runtime dialog are handled by the open methods, which launch the
 * matching system settings screen.
 */
package com.obsadex.ringelves.util

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.obsadex.ringelves.extension.AccountState
import com.cssq.base.util.RomUtil
import com.cssq.base.util.Utils
import com.didichuxing.doraemonkit.util.IntentUtils
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback
import com.permissionx.guolindev.request.ForwardScope

object PermissionUtil {

    /**
     * 核心权限（存储+写设置+通话监听）
     */
    fun hasCorePermissions(): Boolean {
        // All three checks must pass; && short-circuits, so a missing storage grant skips the
        // write-settings and phone-state checks.
        return hasStoragePermission() && canWriteSettings() && hasPhoneStatePermission()
    }

    fun hasAllPermissions(): Boolean {
        // Stricter than hasCorePermissions: it also needs call log, contacts, call placement,
        // overlay and answer-calls, checked left to right until the first one that fails.
        return PermissionX.isGranted(Utils.app, Manifest.permission.READ_PHONE_STATE) && PermissionX.isGranted(
            Utils.app,
            Manifest.permission.READ_CALL_LOG
        ) && PermissionX.isGranted(Utils.app, Manifest.permission.READ_CONTACTS) && PermissionX.isGranted(
            Utils.app,
            Manifest.permission.CALL_PHONE
        ) && canDrawOverlays() && canAnswerPhoneCalls() &&
                canWriteSettings() && hasStoragePermission()
    }

    /**
     * 拦截挂电话权限
     */
    fun canAnswerPhoneCalls(): Boolean {
        // ANSWER_PHONE_CALLS only exists from API 26, so on older releases this check never blocks
        // hasAllPermissions.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PermissionX.isGranted(Utils.app, Manifest.permission.ANSWER_PHONE_CALLS)
        } else {
            true // 8.0以下不需要这个权限
        }
    }


    /**
     * A real check runs only on MIUI and vivo ROMs at API 23 or later; every other ROM, and any
     * older release, returns true.
     */
    fun checkBackgroundPopupPermission(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (RomUtil.isMiui()) {
                return checkMiuiBackgroundPermission()
            } else if (RomUtil.isVivo()) {
                return checkVivoBackgroundPermission()
            }
            return true
        }
        return true
    }

    /**
     * 悬浮窗核心权限
     */
    fun canDrawOverlays(): Boolean {
        // Settings.canDrawOverlays needs API 23; below that, overlays are reported as allowed.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Settings.canDrawOverlays(Utils.app)
        } else {
            true
        }
    }


    fun hasStoragePermission(): Boolean {
        return PermissionX.isGranted(
            Utils.app, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    /**
     * 通话监听权限
     */
    fun hasPhoneStatePermission(): Boolean {
        return PermissionX.isGranted(
            Utils.app,
            Manifest.permission.READ_PHONE_STATE
        )
    }

    /**
     * 修改系统设置权限
     */
    fun canWriteSettings(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Settings.System.canWrite reports the special write-settings grant, which no runtime
            // dialog can give; openWriteSettings leads the user to it.
            Settings.System.canWrite(Utils.app)
        } else {
            true
        }
    }

    /**
     * 后台弹出权限（vivo）
     */
    @SuppressLint("Range")
    private fun checkVivoBackgroundPermission(): Boolean {
        // Queries the vivo permission provider for this package's row and reads its currentstate
        // column. @SuppressLint hides the lint warning that getColumnIndex can return -1.
        val BG_ACTIVITY_URI: Uri =
            Uri.parse("content://com.vivo.permissionmanager.provider.permission/start_bg_activity")

        // state stays 1 if the query returns null, finds no row, or throws, so only a stored 0
        // makes the method return true.
        var state = 1 // 默认禁止
        try {
            Utils.app.contentResolver.query(BG_ACTIVITY_URI, null,
                "pkgname = ?", arrayOf(Utils.app.packageName), null)?.use {
                state = if (it.moveToFirst()) it.getInt(it.getColumnIndex("currentstate")) else 1
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return state == 0 // 0=允许
    }

    private fun checkMiuiBackgroundPermission(): Boolean {
        // Looks up the int-op overload of checkOpNoThrow through reflection and passes this app's
        // uid and package name.
        val ops = Utils.app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        try {
            val m = ops.javaClass.getMethod(
                "checkOpNoThrow",
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java
            )
            val result =
                m.invoke(ops, 10021, android.os.Process.myUid(), Utils.app.packageName)
            // Only MODE_ALLOWED counts as granted; modes such as ignored or errored give false,
            // and so does any reflection or cast failure caught below.
            return (result as Int) == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Requests every runtime permission behind hasAllPermissions in one PermissionX batch. Overlay
     * and write-settings are special permissions, so they are not in this list.
     */
    fun requestPhonePermissions(fragmentActivity: FragmentActivity, callBack: RequestCallback) {
        val list = arrayListOf<String>()
        list.apply {
            add(Manifest.permission.CALL_PHONE)
            add(Manifest.permission.READ_PHONE_STATE)
            add(Manifest.permission.READ_CALL_LOG)
            add(Manifest.permission.READ_CONTACTS)
            add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            // Added only on API 26 and above, which matches the version check in
            // canAnswerPhoneCalls.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                add(Manifest.permission.ANSWER_PHONE_CALLS)
            }
        }
        PermissionX.init(fragmentActivity).permissions(list)
            .request(callBack)
    }


    /**
     * 打开悬浮窗权限设置
     */
    fun openOverlaySettings(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val intent = Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
            // The package: URI opens this app's own entry instead of the full list. Below API 23
            // the method does nothing.
            intent.data = Uri.parse("package:" + context.packageName)
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK;
            // otherwise the framework throws.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * 读写手机状态 读写文件
     */
    fun requestPhoneAndStoragePermissions(fragmentActivity: FragmentActivity, callBack: RequestCallback) {
        // Requests the two runtime grants that hasCorePermissions needs; write-settings still has
        // to be granted on its own screen.
        val list = arrayListOf<String>()
        list.apply {
            add(Manifest.permission.READ_PHONE_STATE)
            add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        PermissionX.init(fragmentActivity).permissions(list)
            .request(callBack)
    }

    fun requestStorageFromFragment(fragment: Fragment, callBack: RequestCallback) {
        try {
            // PermissionX calls onForwardToSettings for permissions the user has permanently
            // denied, and the handler decides which dialog to show. Any exception thrown while
            // building or starting the request is printed and not rethrown.
            PermissionX.init(fragment)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .onForwardToSettings { scope, deniedList ->
                    showStorageDeniedForFragment(fragment,scope,deniedList)
                }
                .request(callBack)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun requestStorageFromActivity(fragmentActivity: FragmentActivity, callBack: RequestCallback) {
        try {
            // Same flow as requestStorageFromFragment, but anchored to the activity, so the
            // denied-dialog handler gets the activity directly.
            PermissionX.init(fragmentActivity)
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .onForwardToSettings { scope, deniedList ->
                    showStorageDeniedForActivity(fragmentActivity,scope,deniedList)
                }
                .request(callBack)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 修改设置
     */
    fun openWriteSettings(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val intent = Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS)
            // Targets this app's entry under ACTION_MANAGE_WRITE_SETTINGS; below API 23 nothing is
            // launched.
            intent.data = Uri.parse("package:" + context.packageName)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }


    /**
     * 存储权限被拒绝时的处理
     */
    private fun showStorageDeniedForActivity(
        fragmentActivity: FragmentActivity,
        scope: ForwardScope,
        deniedList: List<String>
    ) {
        // With the custom dialog, the forward scope is not used, and the dialog's action opens the
        // app details settings screen directly. Otherwise, PermissionX's own forward-to-settings
        // dialog is shown for deniedList.
        if (AccountState.shouldUseCustomPermissionDialog()){
            CrbtManager.showPermissionDialog(fragmentActivity) {
                fragmentActivity.startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(fragmentActivity.packageName))
            }
        }else{
            scope.showForwardToSettingsDialog(
                deniedList,
                "文件读写权限已被拒绝，如需使用铃声管理功能请去开启该权限",
                "去开启",
                "不开启"
            )
        }

    }

    /**
     * 存储权限被拒绝时的处理
     */
    private fun showStorageDeniedForFragment(
        fragment: Fragment,
        scope: ForwardScope,
        deniedList: List<String>
    ) {
        if (AccountState.shouldUseCustomPermissionDialog()) {
            // requireActivity throws IllegalStateException if the fragment is no longer attached
            // when this handler or the dialog action runs.
            CrbtManager.showPermissionDialog(fragment.requireActivity()) {
                fragment.requireActivity().startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(fragment.requireActivity().packageName))
            }
        } else {
            scope.showForwardToSettingsDialog(
                deniedList,
                "文件读写权限已被拒绝，如需使用铃声管理功能请去开启该权限",
                "去开启",
                "不开启"
            )
        }
    }

    /**
     * 进入应用详情设置界面
     */
    fun openAppDetailsSettings(context: Context) {
        val intent = Intent()
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // Uri.fromParts builds the same package: URI as the other open methods, here for the
        // generic app details screen.
        val uri = Uri.fromParts("package", context.packageName, null)
        intent.data = uri
        context.startActivity(intent)
    }

}
