/* Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): a date wheel (year, month,
 * day) within the builder's range; submit hands the date to the builder's select listener. */
package com.bigkoo.pickerview.view

import android.view.View
import android.widget.DatePicker
import com.bigkoo.pickerview.configure.PickerOptions
import java.util.Calendar
import java.util.Date

class TimePickerView(options: PickerOptions) : BasePickerView(options) {

    private val wheel = DatePicker(options.context).also { setWheel(it) }

    init {
        options.startDate?.let { wheel.minDate = it.timeInMillis }
        options.endDate?.let { wheel.maxDate = it.timeInMillis }
        val date = options.date ?: Calendar.getInstance()
        wheel.init(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)) { _, _, _, _ ->
            options.timeSelectChangeListener?.invoke(selected())
        }
    }

    /** The wheel's date, kept within the range. */
    private fun selected(): Date {
        var time = Calendar.getInstance().apply { set(wheel.year, wheel.month, wheel.dayOfMonth, 0, 0, 0) }.timeInMillis
        options.startDate?.let { time = maxOf(time, it.timeInMillis) }
        options.endDate?.let { time = minOf(time, it.timeInMillis) }
        return Date(time)
    }

    override fun onSubmit(v: View) {
        options.timeSelectListener?.invoke(selected(), v)
    }
}
