/*
 * Pixel, color-resource and strike-through shortcuts; the dp conversions round through the Int.dp
 * extension, and colorRes goes through ColorUtils.getColor.
 */
package unnamed

import android.graphics.Paint
import android.widget.TextView
import androidx.annotation.ColorRes

object DimenUtils {
    /** This many dp in pixels. */
    fun toPx(dp: Int): Int = dp.dp
}

fun dpToPx(dp: Int): Int = dp.dp

fun colorRes(@ColorRes id: Int): Int = ColorUtils.getColor(id)

fun TextView.strikeThrough() {
    // Or-ing the flag in keeps the paint's other flags, such as underline or anti-alias, as they
    // were.
    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
}
