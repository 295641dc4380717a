package com.obsadex.ringelves.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.util.ToastUtil
import com.obsadex.ringelves.util.RingSlotSetter

/** Hears the app's own "ring set" broadcast while the process lives and tells the user what was set. */
class RingtoneSetReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        ToastUtil.showShort(
            when (intent.getIntExtra(EXTRA_TYPE, 0)) {
                1 -> "已设为来电铃声"
                2 -> "已设为通知铃声"
                3 -> "已设为闹钟铃声"
                else -> "已设为来电、通知和闹钟铃声"
            }
        )
    }

    companion object {
        const val ACTION_RING_SET = "com.hnzm.freerbtshow.RING_SET"
        const val EXTRA_TYPE = "type"

        fun registerReceiver(context: Context) {
            context.registerReceiver(RingtoneSetReceiver(), IntentFilter(ACTION_RING_SET), Context.RECEIVER_NOT_EXPORTED)
        }

        /** Type 4 of the set-ring dialog: the ring becomes the call ringtone, notification and alarm at once. */
        fun setRingtone(uri: String, title: String, musicId: String, activity: AdBaseActivity<*, *>, showAd: Boolean) {
            if (showAd) activity.startRewardVideoAD(onReward = { RingSlotSetter.set(listOf(1, 2, 3), title, uri, activity) })
            else RingSlotSetter.set(listOf(1, 2, 3), title, uri, activity)
        }
    }
}
