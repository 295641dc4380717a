package com.obsadex.ringelves.repository.bean

/** A singer and how many of the ringtones are theirs. */
data class Singer(val id: String? = null, val name: String? = null, val imgurl: String? = null, val count: Int = 0)
