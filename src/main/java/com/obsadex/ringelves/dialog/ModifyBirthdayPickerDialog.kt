package com.obsadex.ringelves.dialog

import android.content.Context

/** The birthday dialog of the picker skins, opening on the birthday shown. */
class ModifyBirthdayPickerDialog(context: Context, current: String, callback: (String) -> Unit) :
    ModifyBirthdayDialog(context, current, callback)
