package com.obsadex.ringelves.db.table

/** A ring of the play history: duration in seconds, size = the server's play count, playCount = plays here. */
data class RingHistoryEntity(
    val id: String,
    val title: String,
    val artist: String,
    val album: String,
    val uri: String,
    val iconUri: String,
    val duration: Int,
    val size: Int,
    val playCount: Int = 0,
)
