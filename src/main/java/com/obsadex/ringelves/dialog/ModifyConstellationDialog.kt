/*
 * Shows the constellations string array in a NumberPicker and returns the chosen name. The
 * picker's values are indexes into that array, shown as names through displayedValues.
 */
package com.obsadex.ringelves.dialog

import android.app.Dialog
import android.content.Context
import com.hnzm.freerbtshow.R
import com.obsadex.ringelves.databinding.DialogModifyConstellationBinding

/** Picks one of the twelve constellations, starting at [itemNow]; the choice goes to [callback]. */
open class ModifyConstellationDialog(context: Context, itemNow: String, callback: (String) -> Unit) : Dialog(context) {

    init {
        val binding = DialogModifyConstellationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val names = context.resources.getStringArray(R.array.constellations)
        binding.npConstellation.apply {
            minValue = 0
            maxValue = names.size - 1
            displayedValues = names
            // indexOf gives -1 for an unknown or empty itemNow, so the picker opens on the first
            // name rather than at a value below minValue.
            value = names.indexOf(itemNow).coerceAtLeast(0)
        }
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener {
            callback(names[binding.npConstellation.value])
            dismiss()
        }
    }
}
