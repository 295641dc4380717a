package com.obsadex.ringelves.extension

import com.hnzm.freerbtshow.R
import com.obsadex.ringelves.App
import com.obsadex.ringelves.teenage.TeenageModeManager
import com.obsadex.ringelves.util.DateUtil

/** Teenage mode restricts the Mine tab's user entry. */
fun isFeatureRestricted() = TeenageModeManager.isEnabled()

/** The wording variant "清空缓存" (else "清除缓存"): the build's style named so, as AccountState's switches. */
fun useEmptyCacheWording() = (AccountState.style ?: App.instance.getString(R.string.app_style)) == "useEmptyCacheWording"

object DateFormatter {
    fun formatDate(time: String, pattern: String) = DateUtil.formatWithPattern(time, pattern)
}
