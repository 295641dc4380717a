/* Stand-in for the maker's tools library (com.cssq.tools): a drawable from the app's resources. */
package com.cssq.tools.extension

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.cssq.base.util.Utils

fun getDrawable(resId: Int): Drawable? = ContextCompat.getDrawable(Utils.app, resId)
