/*
 * A bottom-anchored, full-width sheet whose two buttons share the ring given through setRingtone,
 * either to a WeChat chat or to Moments, through WXWrapper. The ring is read at tap time, not when
 * the view is built in onCreate, so setRingtone works whenever it is called before the tap.
 */
package com.obsadex.ringelves.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.obsadex.ringelves.databinding.DialogShareBinding
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.util.WXWrapper

/** Shares a ring to a WeChat chat or to WeChat Moments. */
class ShareDialog(context: Context) : Dialog(context) {

    private var ringtone: RingtoneBean? = null

    fun setRingtone(bean: RingtoneBean) {
        ringtone = bean
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogShareBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        window?.run {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        binding.tvWechat.setOnClickListener { share { bean -> WXWrapper(context).shareRingtoneToFriend(bean, context) } }
        binding.tvMoments.setOnClickListener { share { bean -> WXWrapper(context).shareRingtoneToMoments(bean, context) } }
        binding.tvCancel.setOnClickListener { dismiss() }
    }

    /**
     * Without a ring the tap only dismisses the dialog. With one, send runs first and the dialog
     * closes afterwards.
     */
    private fun share(send: (RingtoneBean) -> Unit) {
        ringtone?.let(send)
        dismiss()
    }
}
