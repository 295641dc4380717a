/* Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): a picker is a top bar
 * (cancel, title, submit) over its wheel, shown in a dialog or laid over the decor view at the
 * bottom, above a dimmed backdrop. The library's ids are merged into the app's R. */
package com.bigkoo.pickerview.view

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bigkoo.pickerview.configure.PickerOptions
import com.hnzm.freerbtshow.R

abstract class BasePickerView(protected val options: PickerOptions) {

    private val rootView = FrameLayout(options.context)

    /** The bar and the wheel, at the bottom of the dialog or the decor view. */
    val dialogContainerLayout: ViewGroup = LinearLayout(options.context).apply {
        orientation = LinearLayout.VERTICAL
        setBackgroundColor(Color.WHITE)
        isClickable = true
    }

    var dialog: Dialog? = null
        private set

    init {
        val bar = RelativeLayout(options.context).apply { id = R.id.rv_topbar; setBackgroundColor(options.bgColorTitle) }
        bar.addView(text("取消", options.textSizeSubmitCancel, options.textColorCancel).apply {
            id = R.id.btnCancel
            setOnClickListener { options.cancelListener?.invoke(it); dismiss() }
        }, rule(RelativeLayout.ALIGN_PARENT_START))
        bar.addView(text(options.textContentTitle, options.textSizeTitle, options.textColorTitle), rule(RelativeLayout.CENTER_IN_PARENT))
        bar.addView(text("确定", options.textSizeSubmitCancel, options.textColorConfirm).apply {
            id = R.id.btnSubmit
            setOnClickListener { onSubmit(it); dismiss() }
        }, rule(RelativeLayout.ALIGN_PARENT_END))
        dialogContainerLayout.addView(bar)
        rootView.addView(dialogContainerLayout, FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM))
        if (options.isDialog) {
            dialog = Dialog(options.context).apply { setContentView(rootView); setCancelable(options.cancelable) }
        } else {
            rootView.setBackgroundColor(0x60000000)
            rootView.setOnClickListener { if (options.cancelable) dismiss() }
        }
    }

    private fun text(text: String, sp: Int, color: Int) = TextView(options.context).apply {
        this.text = text
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sp.toFloat())
        setTextColor(color)
        setPadding(36, 24, 36, 24)
    }

    private fun rule(verb: Int) = RelativeLayout.LayoutParams(-2, -2).apply { addRule(verb) }

    protected fun setWheel(wheel: View) = dialogContainerLayout.addView(wheel)

    /** Hands the wheel's choice to the select listener. */
    protected abstract fun onSubmit(v: View)

    fun findViewById(id: Int): View? = rootView.findViewById(id)

    fun isShowing(): Boolean = dialog?.isShowing ?: (rootView.parent != null)

    fun show() {
        val dialog = dialog
        if (dialog != null) dialog.show()
        else if (rootView.parent == null) {
            (options.decorView ?: (options.context as Activity).window.decorView as ViewGroup).addView(rootView)
        }
    }

    fun dismiss() {
        dialog?.dismiss() ?: (rootView.parent as? ViewGroup)?.removeView(rootView)
    }
}
