package com.obsadex.ringelves.ui.play.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.obsadex.ringelves.databinding.FragmentDialogSetRingBinding

/** Asks where the ring goes: call ringtone (1), notification (2), alarm (3) or all three (4). */
open class SetRingDialog(private val listener: RingTypeListener) : DialogFragment() {

    interface RingTypeListener {
        fun onRingSelected(type: Int)

        /** The dialog closed, whether or not a type was chosen. */
        fun dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentDialogSetRingBinding.inflate(inflater, container, false).apply {
            listOf(tvCall, tvNotification, tvAlarm, tvAll).forEachIndexed { i, view ->
                view.setOnClickListener {
                    listener.onRingSelected(i + 1)
                    dismiss()
                }
            }
            tvCancel.setOnClickListener { dismiss() }
        }.root

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener.dismiss()
    }
}

/** SetRingDialog at the screen's bottom. */
class BottomSetRingDialog(listener: RingTypeListener) : SetRingDialog(listener) {
    override fun onStart() {
        super.onStart()
        atBottom()
    }
}

/** Lays a dialog fragment's window along the bottom edge. */
internal fun DialogFragment.atBottom() {
    dialog?.window?.run {
        setGravity(Gravity.BOTTOM)
        setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
