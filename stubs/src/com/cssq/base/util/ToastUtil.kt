/* Stand-in for the maker's base library (com.cssq.base): a short toast. */
package com.cssq.base.util

import android.widget.Toast

object ToastUtil {

    fun showShort(text: String) {
        Toast.makeText(Utils.app, text, Toast.LENGTH_SHORT).show()
    }
}
