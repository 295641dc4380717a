package com.obsadex.ringelves.util

import android.content.ContentValues
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.webkit.MimeTypeMap
import androidx.lifecycle.lifecycleScope
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.util.ToastUtil
import com.obsadex.ringelves.receiver.RingtoneSetReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Makes a ring the phone's call ringtone (type 1), notification sound (2) or alarm (3). */
object RingSlotSetter {

    private val systemTypes = mapOf(1 to RingtoneManager.TYPE_RINGTONE, 2 to RingtoneManager.TYPE_NOTIFICATION, 3 to RingtoneManager.TYPE_ALARM)

    /** With showAd, the ring is set once the reward video has paid out. */
    fun setRing(type: Int, title: String, musicId: String, uri: String, activity: AdBaseActivity<*, *>, showAd: Boolean) {
        if (showAd) activity.startRewardVideoAD(onReward = { set(listOf(type), title, uri, activity) })
        else set(listOf(type), title, uri, activity)
    }

    /**
     * Downloads the ring, adds it to the phone's sounds and sets it for each type, then announces it
     * with RingtoneSetReceiver's broadcast (type 4 when several were set). Without the right to
     * change system settings it sends the user to grant it first.
     */
    fun set(types: List<Int>, title: String, uri: String, activity: AdBaseActivity<*, *>) {
        if (!Settings.System.canWrite(activity)) {
            ToastUtil.showShort("请先允许修改系统设置")
            activity.startActivity(Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + activity.packageName)))
            return
        }
        activity.lifecycleScope.launch {
            runCatching {
                val file = DownLoadManager.fetch(uri)
                val sound = withContext(Dispatchers.IO) {
                    val values = ContentValues().apply {
                        put(MediaStore.MediaColumns.TITLE, title)
                        put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
                        // A video (call show) goes in as its sound: video/mp4 as audio/mp4.
                        val mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension)
                        put(MediaStore.MediaColumns.MIME_TYPE, mime?.replace("video/", "audio/") ?: "audio/*")
                        put(MediaStore.Audio.AudioColumns.IS_RINGTONE, 1 in types)
                        put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, 2 in types)
                        put(MediaStore.Audio.AudioColumns.IS_ALARM, 3 in types)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_RINGTONES)
                        else put(MediaStore.MediaColumns.DATA, file.path)
                    }
                    val resolver = activity.contentResolver
                    resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)!!.also { sound ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) resolver.openOutputStream(sound)!!.use { out -> file.inputStream().use { it.copyTo(out) } }
                    }
                }
                types.forEach { RingtoneManager.setActualDefaultRingtoneUri(activity, systemTypes.getValue(it), sound) }
            }.onSuccess {
                activity.sendBroadcast(
                    Intent(RingtoneSetReceiver.ACTION_RING_SET).setPackage(activity.packageName)
                        .putExtra(RingtoneSetReceiver.EXTRA_TYPE, types.singleOrNull() ?: 4)
                )
            }.onFailure { ToastUtil.showShort("设置失败") }
        }
    }
}
