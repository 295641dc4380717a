package com.obsadex.ringelves.repository.bean

/** The user centre: profile and collection counts. */
data class CenterInfoBean(
    val userInfo: UserInfo? = null,
    val ringCollectCounts: String? = null,
    val videoCollectCounts: String? = null
) {
    /** gender: "1" male, "2" female. */
    data class UserInfo(
        val id: String? = null,
        val nickname: String? = null,
        val head_img_url: String? = null,
        val gender: String? = null,
        val mobile: String? = null,
        val birth: String? = null,
        val constellation: String? = null
    )
}
