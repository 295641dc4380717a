/* Stand-in for Android-PickerView (com.bigkoo.pickerview, not served): the options picker's builder. */
package com.bigkoo.pickerview.builder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.bigkoo.pickerview.configure.PickerOptions
import com.bigkoo.pickerview.view.OptionsPickerView

/**
 * Builds an options picker; [listener] gets the chosen indexes on submit. The wheel's looks (item
 * count, spacing, divider, gradient, centre label, item colour) are the platform wheel's own.
 */
class OptionsPickerBuilder(context: Context, listener: (Int, Int, Int, View?) -> Unit) {

    private val options = PickerOptions(context).apply { optionsSelectListener = listener }

    fun setTitleText(text: String) = apply { options.textContentTitle = text }
    fun setTitleSize(size: Int) = apply { options.textSizeTitle = size }
    fun setTitleColor(color: Int) = apply { options.textColorTitle = color }
    fun setTitleBgColor(color: Int) = apply { options.bgColorTitle = color }
    fun setSubCalSize(size: Int) = apply { options.textSizeSubmitCancel = size }
    fun setSubmitColor(color: Int) = apply { options.textColorConfirm = color }
    fun setCancelColor(color: Int) = apply { options.textColorCancel = color }
    fun setOutSideCancelable(cancelable: Boolean) = apply { options.cancelable = cancelable }
    fun isDialog(dialog: Boolean) = apply { options.isDialog = dialog }
    fun setSelectOptions(option1: Int) = apply { options.option1 = option1 }
    fun setDecorView(decorView: ViewGroup?) = apply { options.decorView = decorView }
    fun setContentTextSize(size: Int) = this
    fun setItemVisibleCount(count: Int) = this
    fun setLineSpacingMultiplier(multiplier: Float) = this
    fun isAlphaGradient(gradient: Boolean) = this
    fun isCenterLabel(centerLabel: Boolean) = this

    fun <T> build() = OptionsPickerView<T>(options)
}
