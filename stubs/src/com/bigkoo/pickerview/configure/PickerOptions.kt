/* Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): what a picker builder
 * collects. The stand-in's wheels are the platform's NumberPicker and DatePicker, which draw their
 * own items, so only the top bar's looks are kept besides the behaviour. */
package com.bigkoo.pickerview.configure

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import java.util.Calendar
import java.util.Date

class PickerOptions(val context: Context) {
    var textContentTitle = ""
    var textSizeTitle = 18
    var textSizeSubmitCancel = 17
    var textColorTitle = Color.BLACK
    var bgColorTitle = Color.WHITE
    var textColorConfirm = Color.BLUE
    var textColorCancel = Color.BLUE
    var cyclic = false
    var isDialog = false
    var cancelable = true
    var decorView: ViewGroup? = null
    var cancelListener: ((View) -> Unit)? = null

    var optionsSelectListener: ((Int, Int, Int, View?) -> Unit)? = null
    var option1 = 0

    var timeSelectListener: ((Date, View?) -> Unit)? = null
    var timeSelectChangeListener: ((Date) -> Unit)? = null
    var startDate: Calendar? = null
    var endDate: Calendar? = null
    var date: Calendar? = null
}
