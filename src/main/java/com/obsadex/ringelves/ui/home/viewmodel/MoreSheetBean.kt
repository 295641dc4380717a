package com.obsadex.ringelves.ui.home.viewmodel

/** One entry of a ring's "more" sheet: icon (0 = none), label and what it does. */
data class MoreSheetBean(val icon: Int, val title: String, val type: MoreSheetType)

enum class MoreSheetType { RING, SHARE, UPLOAD, FAVORITE, CRBT, CALLSHOW, NOTIFICATION, ALARM, RINGBILL, DETAIL, DELETE }
