package unnamed

import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes

fun View.makeVisible() = show()

fun View.makeGone() = gone()

/** Takes a row's selection mark away. */
fun View.reset() = gone()

fun TextView.setStartDrawable(@DrawableRes res: Int) = setCompoundDrawablesRelativeWithIntrinsicBounds(res, 0, 0, 0)

/** Puts the underline (a tab's selection mark) below the text. */
fun TextView.showDesignDrawable(@DrawableRes res: Int) = setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, res)

fun TextView.hideDesignDrawable() = setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)

/** This many dp in pixels. */
fun Int.dp(): Int = dp

fun String.parseColor(): Int = toColor()
