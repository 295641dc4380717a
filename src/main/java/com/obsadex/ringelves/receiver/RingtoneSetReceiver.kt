package com.obsadex.ringelves.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/** Hears the app's own "ring set" broadcast while the process lives. */
class RingtoneSetReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
    }

    companion object {
        const val ACTION_RING_SET = "com.hnzm.freerbtshow.RING_SET"

        fun registerReceiver(context: Context) {
            context.registerReceiver(RingtoneSetReceiver(), IntentFilter(ACTION_RING_SET), Context.RECEIVER_NOT_EXPORTED)
        }
    }
}
