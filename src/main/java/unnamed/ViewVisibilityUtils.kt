package unnamed

import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes

object ViewVisibilityUtils {

    fun gone(view: View) = view.gone()

    /** Puts the icon at the start of a button's text. */
    fun setIcon(view: TextView, @DrawableRes icon: Int) {
        view.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0)
    }
}
