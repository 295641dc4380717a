package com.obsadex.ringelves.repository.bean

/** A banner of the Mine tab: an image URL, or a drawable (imgSource, 0 = none). */
data class BannerModel(val title: String, val url: String, val link: String, val imgSource: Int)
