package com.obsadex.ringelves.repository.bean

/** A ranking: its type, name, cover and its leading ringtones. */
data class RinkingListBean(
    val type: Int = 0,
    val type_name: String? = null,
    val imgurl: String? = null,
    val list: List<ColorRingListItemBean>? = null
)
