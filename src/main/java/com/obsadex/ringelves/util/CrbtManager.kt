package com.obsadex.ringelves.util

import android.app.Dialog
import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import carrier.CrbtService
import com.cssq.base.util.ToastUtil

/** The app's small dialogs, and the colour-ring-back-tone (彩铃) entry. */
object CrbtManager {

    /** The same object, for callers that go through an instance. */
    val instance get() = this

    /** Hands the ring (null: the 彩铃 membership) to the carrier's 彩铃 service and shows its answer. */
    fun openCrbt(activity: FragmentActivity, musicId: String?) {
        CrbtService.order(musicId) { _, message -> ToastUtil.showShort(message) }
    }

    fun showPermissionDialog(activity: FragmentActivity, onConfirm: () -> Unit) =
        confirm(activity, "权限未开启", "文件读写权限已被拒绝，如需使用铃声管理功能请去开启该权限") { if (it) onConfirm() }

    fun showLogoutDialog(context: Context, onResult: (Boolean) -> Unit) = confirm(context, "退出登录", "确定退出当前账号吗？", onResult)

    fun showLogoffDialog(context: Context, onResult: (Boolean) -> Unit) =
        confirm(context, "注销账号", "注销后账号数据将被清除且无法恢复，确定注销吗？", onResult)

    /** A note shown while a storage permission is asked for (the caller shows and dismisses it). */
    fun showStorageDialog(title: String, message: String, activity: FragmentActivity): Dialog =
        AlertDialog.Builder(activity).setTitle(title).setMessage(message).create()

    private fun confirm(context: Context, title: String, message: String, onResult: (Boolean) -> Unit) {
        AlertDialog.Builder(context).setTitle(title).setMessage(message)
            .setPositiveButton("确定") { _, _ -> onResult(true) }
            .setNegativeButton("取消") { _, _ -> onResult(false) }
            .show()
    }
}
