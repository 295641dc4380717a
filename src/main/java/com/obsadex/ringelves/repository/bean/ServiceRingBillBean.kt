package com.obsadex.ringelves.repository.bean

/** A ring bill (the user's or a curated ringtone sheet) as the server lists it. */
data class ServiceRingBillBean(
    val id: String? = null,
    val title: String? = null,
    val count: Int = 0,
    val headUrl: String? = null
)
