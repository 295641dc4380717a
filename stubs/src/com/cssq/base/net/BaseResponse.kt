/* Stand-in for the maker's base library (com.cssq.base): the server's reply envelope {code, msg, data}
 * and its success / error handling (the app's result helpers in package unnamed call these). */
package com.cssq.base.net

import android.widget.Toast
import com.cssq.base.config.ProjectConfig

class BaseResponse<out T>(val code: Int = 0, val msg: String? = null, val data: T? = null) {

    fun isSuccess(): Boolean = code == SUCCESS

    /** Runs block with the data when the reply succeeded; returns this reply either way. */
    @Suppress("UNCHECKED_CAST")
    inline fun mapSuccess(block: (T) -> Unit): BaseResponse<T> {
        if (isSuccess()) block(data as T)
        return this
    }

    /** Shows the server's (or the network's) error message when the reply failed. */
    fun handleError() {
        if (!isSuccess()) ProjectConfig.app?.let { Toast.makeText(it, msg ?: "请求失败", Toast.LENGTH_SHORT).show() }
    }

    companion object {
        const val SUCCESS = 200
    }
}
