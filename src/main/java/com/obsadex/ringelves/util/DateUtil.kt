package com.obsadex.ringelves.util

import java.text.SimpleDateFormat
import java.util.Locale

/** The VIP expiry ("yyyy-MM-dd HH:mm:ss", as the server stores it) in the pattern a text wants. */
object DateUtil {

    fun formatWithPattern(time: String, pattern: String): String = runCatching {
        SimpleDateFormat(pattern, Locale.CHINA).format(SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time)!!)
    }.getOrDefault(time)

    fun formatDefault(time: String) = formatWithPattern(time, "yyyy-MM-dd")
}
