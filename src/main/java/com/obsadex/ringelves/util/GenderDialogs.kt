package com.obsadex.ringelves.util

import android.content.Context
import com.obsadex.ringelves.dialog.ModifySexDialog

// CrbtManager's gender choosers on the profile page: they hand back 1 for 男 and 2 for 女.

fun CrbtManager.showGenderDialog(context: Context, current: String, onSelected: (Int) -> Unit) =
    ModifySexDialog(context, current) { onSelected(if (it == "男") 1 else 2) }.show()

fun CrbtManager.showGenderPickerDialog(context: Context, onSelected: (Int) -> Unit) = showGenderDialog(context, "", onSelected)
