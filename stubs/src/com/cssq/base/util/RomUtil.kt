/* Stand-in for the maker's base library (com.cssq.base): which phone maker's system this is. */
package com.cssq.base.util

import android.os.Build

object RomUtil {

    fun isMiui(): Boolean = Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true)

    fun isVivo(): Boolean = Build.MANUFACTURER.equals("vivo", ignoreCase = true)
}
