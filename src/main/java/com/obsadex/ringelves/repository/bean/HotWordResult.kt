package com.obsadex.ringelves.repository.bean

/** Search hot words, most searched first. */
data class HotWordResult(val list: List<String>? = null)
