package com.obsadex.ringelves.dialog

import android.content.Context

/** The constellation dialog of the picker skins. */
class ConstellationPickerDialog(context: Context, itemNow: String, callback: (String) -> Unit) :
    ModifyConstellationDialog(context, itemNow, callback)
