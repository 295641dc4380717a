package com.obsadex.ringelves.repository.bean

/** CREATE: the "new bill" entry; FAVORITE: the collection; LOCAL: local audio; USER: a bill of the user. */
enum class RingBillTypeEnum { CREATE, FAVORITE, LOCAL, USER }
