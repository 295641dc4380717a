package unnamed

import android.graphics.Typeface
import android.view.View
import android.widget.TextView

// The Mine tab's pager tabs: a selected tab in bold, the others plain, their icons hidden in place.

fun selected(tv: TextView) = tv.setTypeface(null, Typeface.BOLD)

fun normal(tv: TextView) = tv.setTypeface(null, Typeface.NORMAL)

fun View.hideIcon() = invisible()

fun String.parse(): Int = toColor()

fun dp(value: Int): Int = value.dp
