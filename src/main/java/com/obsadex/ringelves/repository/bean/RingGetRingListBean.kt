package com.obsadex.ringelves.repository.bean

/** One page of ringtones and the size of the whole list. */
data class RingGetRingListBean(val data: List<ColorRingListItemBean>? = null, val total: Int = 0)
