/*
 * Ringtone categories as one server list, each with id, name and cover.
 */
package com.obsadex.ringelves.repository.bean

data class RingGetRingCategoryBean(val list: List<RingGetRingCategoryColBean>? = null)
