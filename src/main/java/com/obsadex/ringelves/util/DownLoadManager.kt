package com.obsadex.ringelves.util

import android.app.Application
import java.io.File

/** Downloads rings into the app's own storage. */
object DownLoadManager {

    lateinit var downloadDir: File
        private set

    fun init(app: Application) {
        downloadDir = File(app.getExternalFilesDir(null) ?: app.filesDir, "ring")
    }
}
