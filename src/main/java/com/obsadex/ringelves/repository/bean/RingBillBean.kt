package com.obsadex.ringelves.repository.bean

/** A ring bill as the Mine tab lists it. */
data class RingBillBean(
    val type: RingBillTypeEnum,
    val id: String? = null,
    val title: String? = null,
    val count: Int? = null,
    val headUrl: String? = null
)
