/*
 * Offers the layout's two labels as choices. The one whose text equals current is drawn in the
 * accent colour, and tapping either label sends its own text to the callback and closes the
 * dialog.
 */
package com.obsadex.ringelves.dialog

import android.app.Dialog
import android.content.Context
import com.obsadex.ringelves.databinding.DialogModifySexBinding
import unnamed.ColorUtils

/** Picks 男 or 女; [current] is marked, the chosen label goes to [callback]. */
class ModifySexDialog(context: Context, current: String, callback: (String) -> Unit) : Dialog(context) {

    init {
        val binding = DialogModifySexBinding.inflate(layoutInflater)
        setContentView(binding.root)
        for (option in listOf(binding.tvMale, binding.tvFemale)) {
            // A current value that matches neither label, such as an empty one, leaves both labels
            // grey.
            option.setTextColor(ColorUtils.parseColor(if (option.text == current) "#FF5A5F" else "#333333"))
            option.setOnClickListener {
                callback(option.text.toString())
                dismiss()
            }
        }
        binding.tvCancel.setOnClickListener { dismiss() }
    }
}
