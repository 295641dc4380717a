package com.obsadex.ringelves.repository.bean

/** One page of ringtones (the free-ring list). */
typealias SongListBean = RingGetRingListBean
