package com.obsadex.ringelves.repository.bean

/** A ringtone category (also a scene or a video category). */
data class RingGetRingCategoryColBean(val id: Int = 0, val name: String? = null, val imgurl: String? = null)
