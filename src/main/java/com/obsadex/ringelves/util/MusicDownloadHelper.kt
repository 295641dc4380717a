/*
 * Runs DownLoadManager.download in the activity's lifecycle scope, so the work is tied to that
 * activity, and toasts success or failure.
 */
package com.obsadex.ringelves.util

import androidx.lifecycle.lifecycleScope
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.util.ToastUtil
import kotlinx.coroutines.launch
import snow.player.audio.MusicItem

/** The download action of the player and the ring menus. */
object MusicDownloadHelper {

    fun download(activity: AdBaseActivity<*, *>, item: MusicItem) {
        activity.lifecycleScope.launch {
            runCatching { DownLoadManager.download(item) }
                .onSuccess { ToastUtil.showShort("下载成功") }
                .onFailure { ToastUtil.showShort("下载失败") }
        }
    }
}
