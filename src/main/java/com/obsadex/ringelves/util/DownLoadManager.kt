/*
 * Keeps ring audio in a ring folder under the app's external files folder, or the internal files
 * folder when there is none, fetching each URL over OkHttp and recording downloads in RingDb's
 * download table. init must run before fetch, since downloadDir is lateinit. download calls fetch
 * and then inserts a row; getAll reads the rows back newest first.
 */
package com.obsadex.ringelves.util

import android.app.Application
import android.net.Uri
import com.obsadex.ringelves.db.RingDb
import com.obsadex.ringelves.db.RingDb.Companion.rows
import com.obsadex.ringelves.db.table.RingDownloadEntity
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import snow.player.audio.MusicItem

/** Downloads rings into the app's own storage and keeps the record of the downloaded ones. */
object DownLoadManager {

    lateinit var downloadDir: File
        private set

    private val client = OkHttpClient()

    fun init(app: Application) {
        downloadDir = File(app.getExternalFilesDir(null) ?: app.filesDir, "ring")
    }

    /** The file of a ring's audio URL, fetched once. */
    suspend fun fetch(url: String): File = withContext(Dispatchers.IO) {
        // The name is the URL's last path segment, and a file already present under that name is
        // returned without any request.
        val file = File(downloadDir, Uri.parse(url).lastPathSegment ?: throw IOException("no file in $url"))
        if (!file.exists()) {
            downloadDir.mkdirs()
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
                // Bytes go to a .part file that is renamed only after the copy completes, so an
                // interrupted download never leaves a file under the final name that the exists
                // check would accept.
                val part = File(file.path + ".part")
                part.outputStream().use { response.body!!.byteStream().copyTo(it) }
                part.renameTo(file)
            }
        }
        file
    }

    /** Fetches the ring and records it among the downloads. */
    suspend fun download(item: MusicItem): File {
        val file = fetch(item.uri)
        // INSERT OR REPLACE overwrites a row with the same key, and the last value is the time
        // getAll sorts on.
        RingDb.use { db ->
            db.execSQL(
                "INSERT OR REPLACE INTO download VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                with(item) { arrayOf(musicId, title, artist, album, uri, iconUri, duration, playCount, file.path, System.currentTimeMillis()) }
            )
        }
        return file
    }

    /** The downloaded rings, newest first. */
    suspend fun getAll(): List<RingDownloadEntity> = RingDb.use { db ->
        db.rows("SELECT id, title, artist, album, uri, iconUri, duration, playCount, path FROM download ORDER BY saved DESC") { c ->
            RingDownloadEntity(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getString(5), c.getInt(6), c.getInt(7), c.getString(8))
        }
    }
}
