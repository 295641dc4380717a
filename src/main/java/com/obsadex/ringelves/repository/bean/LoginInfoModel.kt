package com.obsadex.ringelves.repository.bean

/** A login: the token later requests carry, and who it is (is_tourist 1 for a guest). */
data class LoginInfoModel(
    val id: String? = null,
    val token: String? = null,
    val nickname: String? = null,
    val head_img_url: String? = null,
    val mobile: String? = null,
    val is_tourist: Int = 1
)
