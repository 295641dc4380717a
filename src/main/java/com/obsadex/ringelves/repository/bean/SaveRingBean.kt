package com.obsadex.ringelves.repository.bean

/** A ringtone set on the phone: type 1 call, 2 SMS, 3 alarm. */
data class SaveRingBean(val type: Int, val name: String?)
