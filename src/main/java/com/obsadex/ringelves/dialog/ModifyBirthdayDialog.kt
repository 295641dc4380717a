/*
 * Builds the birthday dialog in its constructor. The picker is capped at the current time and
 * seeded from the given text, and confirm sends the picked date back zero-padded, e.g. 1990, month
 * 6, day 5 gives "1990-07-05".
 */
package com.obsadex.ringelves.dialog

import android.app.Dialog
import android.content.Context
import com.obsadex.ringelves.databinding.DialogModifyBirthdayBinding

/** Picks a birthday up to today, starting at [current] ("yyyy-MM-dd" or "yyyy.MM.dd"); "yyyy-MM-dd" goes to [callback]. */
open class ModifyBirthdayDialog(context: Context, current: String = "", callback: (String) -> Unit) : Dialog(context) {

    init {
        val binding = DialogModifyBirthdayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val picker = binding.datePicker
        picker.maxDate = System.currentTimeMillis()
        // Splits on either separator and drops parts that are not numbers, so "1990.07.05" gives
        // [1990, 7, 5]. Month 7 becomes picker month 6, because DatePicker months count from 0.
        // Any other number of parts, as from an empty string, leaves the picker at its default
        // date.
        val date = current.split('-', '.').mapNotNull { it.toIntOrNull() }
        if (date.size == 3) picker.updateDate(date[0], date[1] - 1, date[2])
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvConfirm.setOnClickListener {
            callback("%04d-%02d-%02d".format(picker.year, picker.month + 1, picker.dayOfMonth))
            dismiss()
        }
    }
}
