/*
 * A confirm dialog fragment over a layout that must contain tv_cancel and tv_confirm. It defaults
 * to the logout layout, and LogoffNewDialog passes its own. Both buttons dismiss the dialog, and
 * confirm then runs the listener set through setOnConfirmListener, which does nothing until one is
 * set.
 */
package com.obsadex.ringelves.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.hnzm.freerbtshow.R

/** Asks to confirm logging out; confirming runs the listener. */
open class LogoutNewDialog(private val layout: Int = R.layout.dialog_logout_new) : DialogFragment() {

    private var onConfirm: () -> Unit = {}

    fun setOnConfirmListener(listener: () -> Unit) {
        onConfirm = listener
    }

    fun show(manager: FragmentManager) = show(manager, javaClass.simpleName)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layout, container, false).apply {
            findViewById<View>(R.id.tv_cancel).setOnClickListener { dismiss() }
            findViewById<View>(R.id.tv_confirm).setOnClickListener {
                // The listener runs after dismiss has been requested, not instead of it.
                dismiss()
                onConfirm()
            }
        }
}
