/*
 * Lists the audio files the media store knows, on the IO dispatcher, sorted by title, as one Song
 * per row holding title, artist, duration and file path.
 */
package com.obsadex.ringelves.util

import android.content.Context
import android.provider.MediaStore.Audio.Media
import com.obsadex.ringelves.repository.bean.Song
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The audio files on the device, as the media store lists them. */
object LocalRingUtil {

    suspend fun getLocalRingList(context: Context): List<Song> = withContext(Dispatchers.IO) {
        // A null cursor gives an empty list; use closes the cursor once the rows are read.
        context.contentResolver.query(Media.EXTERNAL_CONTENT_URI, arrayOf(Media.TITLE, Media.ARTIST, Media.DURATION, Media.DATA), null, null, Media.TITLE)
            ?.use { c ->
                List(c.count) {
                    // Rows are read by index, from 0 up to the count taken when the list is built.
                    c.moveToPosition(it)
                    Song(c.getString(c.getColumnIndexOrThrow(Media.TITLE)), c.getString(c.getColumnIndexOrThrow(Media.ARTIST)),
                        c.getLong(c.getColumnIndexOrThrow(Media.DURATION)), c.getString(c.getColumnIndexOrThrow(Media.DATA)))
                }
            } ?: emptyList()
    }
}
