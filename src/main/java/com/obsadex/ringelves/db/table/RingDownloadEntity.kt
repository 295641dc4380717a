package com.obsadex.ringelves.db.table

/** A downloaded ring: duration in seconds, playCount = the server's play count, path = the file. */
data class RingDownloadEntity(
    val id: String,
    val title: String,
    val artist: String,
    val album: String,
    val uri: String,
    val iconUri: String,
    val duration: Int,
    val playCount: Int,
    val path: String,
)
