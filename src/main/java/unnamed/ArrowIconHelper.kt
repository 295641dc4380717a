package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes

/** Shows or hides a row's views, and puts or removes the arrow at a text's end. */
object ArrowIconHelper {

    fun show(view: View) = view.show()

    fun visible(view: View) = view.show()

    fun gone(view: View) = view.gone()

    fun hide(view: View) = view.gone()

    fun invisible(view: View) = view.invisible()

    fun setArrow(view: TextView, arrow: Drawable?) {
        view.setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null)
    }

    fun setArrow(view: TextView, @DrawableRes arrow: Int) {
        view.setCompoundDrawablesWithIntrinsicBounds(0, 0, arrow, 0)
    }

    fun removeArrow(view: TextView) = setArrow(view, null)
}
