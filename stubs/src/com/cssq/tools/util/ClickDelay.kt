/* Stand-in for the maker's tools library (com.cssq.tools): a click listener that ignores a click
 * coming sooner than [delay] ms after the last one it let through. */
package com.cssq.tools.util

import android.view.View

fun <T : View> T.clickDelay(delay: Long = 500, block: (T) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - last >= delay) {
            last = now
            block(this)
        }
    }
}
