package unnamed

import android.content.res.Resources

object DimensionUtils {
    /** This many dp in pixels. */
    fun dp2px(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
}
