/* Stand-in for the maker's base library (com.cssq.base): logging through android.util.Log. */
package com.cssq.base.util

import android.util.Log

object LogUtil {

    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }
}
