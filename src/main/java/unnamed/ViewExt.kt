/*
 * Extension shortcuts for visibility, bold or plain type, dp to pixels and color strings; visible,
 * hide and makeInvisible are aliases for the three visibility setters.
 */
package unnamed

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.TextView

fun View.show() {
    visibility = View.VISIBLE
}

fun View.visible() = show()

fun View.gone() {
    visibility = View.GONE
}

fun View.hide() = gone()

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.makeInvisible() = invisible()

fun TextView.setBoldStyle() = setTypeface(Typeface.DEFAULT_BOLD)

fun TextView.setNormalStyle() = setTypeface(Typeface.DEFAULT)

/** This many dp in pixels. */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun View.dpToPx(dp: Int): Int = dp.dp

/**
 * Color.parseColor throws IllegalArgumentException on a string it cannot parse.
 */
fun String.toColor(): Int = Color.parseColor(this)
