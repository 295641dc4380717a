package com.obsadex.ringelves.ui.play.activity

import com.cssq.base.base.AdBaseActivity
import com.obsadex.ringelves.receiver.RingtoneSetReceiver
import com.obsadex.ringelves.ui.play.dialog.SetRingDialog
import com.obsadex.ringelves.util.RingSlotSetter
import snow.player.PlayerClient
import snow.player.audio.MusicItem

/** The player screen's answer to the set-ring dialog: sets the ring, and plays on once the dialog closes. */
class SetRingCallback(private val item: MusicItem, private val activity: AdBaseActivity<*, *>) : SetRingDialog.RingTypeListener {

    override fun onRingSelected(type: Int) {
        if (type == 4) RingtoneSetReceiver.setRingtone(item.uri, item.title, item.musicId, activity, false)
        else RingSlotSetter.setRing(type, item.title, item.musicId, item.uri, activity, false)
    }

    override fun dismiss() = PlayerClient.play()
}
