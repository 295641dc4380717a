package com.obsadex.ringelves.util

import com.hnzm.freerbtshow.R
import com.obsadex.ringelves.App

/** Whether the colour-ring-back-tone (彩铃) entries show: the build's crbt_enabled setting. */
object CrbtSwitch {
    fun isCrbtHidden(): Boolean = !App.instance.resources.getBoolean(R.bool.crbt_enabled)
}
