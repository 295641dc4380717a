/* Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): one wheel of options; submit
 * hands the chosen index to the builder's select listener. */
package com.bigkoo.pickerview.view

import android.view.View
import android.widget.NumberPicker
import com.bigkoo.pickerview.configure.PickerOptions

class OptionsPickerView<T>(options: PickerOptions) : BasePickerView(options) {

    private val wheel = NumberPicker(options.context).also { setWheel(it) }

    fun setPicker(items: List<T>?) {
        val labels = items.orEmpty().map { it.toString() }
        wheel.displayedValues = null
        wheel.minValue = 0
        wheel.maxValue = maxOf(labels.size - 1, 0)
        if (labels.isNotEmpty()) wheel.displayedValues = labels.toTypedArray()
        wheel.value = options.option1.coerceIn(0, wheel.maxValue)
        wheel.wrapSelectorWheel = options.cyclic
    }

    override fun onSubmit(v: View) {
        options.optionsSelectListener?.invoke(wheel.value, 0, 0, v)
    }
}
