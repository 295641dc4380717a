/*
 * Offers two choices in a dialog fragment. Each choice is reported to the Listener, and then the
 * dialog closes; cancel only closes it. Every way of closing ends in onDismiss, which calls the
 * listener's dismiss, so the caller hears of the close after any choice callback. In onStart the
 * window is laid along the bottom edge unless bottom is false, as SetMoreCenterDialog passes,
 * which keeps the default window.
 */
package com.obsadex.ringelves.ui.play.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.obsadex.ringelves.databinding.FragmentDialogSetMoreBinding

/** The player's "more" choices at the bottom: sleep timer or 彩铃. */
open class SetMoreDialog(private val listener: Listener, private val bottom: Boolean = true) : DialogFragment() {

    interface Listener {
        fun onTimerSelected()

        fun onCrbtSelected()

        fun dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentDialogSetMoreBinding.inflate(inflater, container, false).apply {
            tvTimer.setOnClickListener {
                listener.onTimerSelected()
                dismiss()
            }
            tvCrbt.setOnClickListener {
                listener.onCrbtSelected()
                dismiss()
            }
            tvCancel.setOnClickListener { dismiss() }
        }.root

    override fun onStart() {
        super.onStart()
        if (bottom) atBottom()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener.dismiss()
    }
}

/** SetMoreDialog in the screen's centre. */
class SetMoreCenterDialog(listener: Listener) : SetMoreDialog(listener, false) {
    interface Listener : SetMoreDialog.Listener
}
