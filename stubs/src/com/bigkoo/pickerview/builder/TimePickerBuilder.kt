/* Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): the date picker's builder. */
package com.bigkoo.pickerview.builder

import android.content.Context
import android.view.View
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.view.TimePickerView
import java.util.Calendar
import java.util.Date

/**
 * Builds a date picker; [listener] gets the chosen date on submit. The wheel picks year, month and
 * day whatever type asks, and its looks (item count, spacing, size, cycling) are the platform wheel's.
 */
class TimePickerBuilder(context: Context, listener: (Date, View?) -> Unit) {

    private val options = PickerOptions(context).apply { timeSelectListener = listener }

    fun setTimeSelectChangeListener(listener: (Date) -> Unit) = apply { options.timeSelectChangeListener = listener }
    fun addOnCancelClickListener(listener: (View) -> Unit) = apply { options.cancelListener = listener }
    fun setTitleText(text: String) = apply { options.textContentTitle = text }
    fun setTitleSize(size: Int) = apply { options.textSizeTitle = size }
    fun setTitleColor(color: Int) = apply { options.textColorTitle = color }
    fun setTitleBgColor(color: Int) = apply { options.bgColorTitle = color }
    fun setSubCalSize(size: Int) = apply { options.textSizeSubmitCancel = size }
    fun setSubmitColor(color: Int) = apply { options.textColorConfirm = color }
    fun setCancelColor(color: Int) = apply { options.textColorCancel = color }
    fun isDialog(dialog: Boolean) = apply { options.isDialog = dialog }
    fun setRangDate(start: Calendar, end: Calendar) = apply { options.startDate = start; options.endDate = end }
    fun setDate(date: Calendar) = apply { options.date = date }
    fun setType(type: BooleanArray) = this
    fun isCyclic(cyclic: Boolean) = this
    fun setContentTextSize(size: Int) = this
    fun setItemVisibleCount(count: Int) = this
    fun setLineSpacingMultiplier(multiplier: Float) = this

    fun build() = TimePickerView(options)
}
