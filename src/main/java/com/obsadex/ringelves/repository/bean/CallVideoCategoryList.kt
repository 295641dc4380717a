/*
 * A server list of categories, each with id, name and cover image.
 */
package com.obsadex.ringelves.repository.bean

data class CallVideoCategoryList(val list: List<RingGetRingCategoryColBean>? = null)
