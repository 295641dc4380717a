package com.obsadex.ringelves.repository.bean

/** Banners; each opens the ringtones of its category. */
data class FreeBannerBean(val list: List<Banner>? = null) {
    data class Banner(val id: Int = 0, val title: String? = null, val imgurl: String? = null, val categoryId: Int = 0)
}
