package com.obsadex.ringelves.repository.bean

/** VIP membership: is_member 1 while expire_time lies ahead. */
data class MemberInfo(val is_member: Int = 0, val expire_time: String? = null)
