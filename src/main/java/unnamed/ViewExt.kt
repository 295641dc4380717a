package unnamed

import android.content.res.Resources
import android.graphics.Color
import android.view.View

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

/** This many dp in pixels. */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun View.dpToPx(dp: Int): Int = dp.dp

fun String.toColor(): Int = Color.parseColor(this)
