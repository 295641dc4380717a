package com.obsadex.ringelves.repository.bean

/** The detail of one ringtone: the list item with its collect state. */
typealias RingGetRingInfoBean = ColorRingListItemBean
