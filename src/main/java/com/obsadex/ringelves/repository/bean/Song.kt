package com.obsadex.ringelves.repository.bean

/** A local audio file (duration in milliseconds). */
data class Song(val song: String?, val singer: String?, val duration: Long, val path: String?)
