/*
 * Color helpers: hex or named color strings to ints via toColor, and color resources resolved
 * against App.instance.
 */
package unnamed

import androidx.core.content.ContextCompat
import com.obsadex.ringelves.App

object ColorUtils {

    fun parseColor(color: String): Int = color.toColor()

    fun colorOf(color: String): Int = parseColor(color)

    fun getColor(resId: Int): Int = ContextCompat.getColor(App.instance, resId)
}
