/* Stand-in for the maker's base library (com.cssq.base): one modal loading dialog at a time. */
package com.cssq.base.util

import android.app.ProgressDialog
import android.content.Context

object LoadingUtils {

    private var dialog: ProgressDialog? = null

    @Suppress("DEPRECATION")
    fun showLoadingDialog(context: Context, message: String) {
        closeDialog()
        dialog = ProgressDialog(context).apply {
            setMessage(message)
            setCancelable(false)
            show()
        }
    }

    fun closeDialog() {
        dialog?.dismiss()
        dialog = null
    }
}
