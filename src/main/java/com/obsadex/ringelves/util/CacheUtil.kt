package com.obsadex.ringelves.util

import android.content.Context

/** The app's cache folders (internal and external). */
object CacheUtil {

    /** Deletes everything inside the cache folders, keeping the folders; returns the bytes freed. */
    fun clearCache(context: Context): Long {
        var freed = 0L
        for (dir in listOfNotNull(context.cacheDir, context.externalCacheDir)) {
            dir.listFiles()?.forEach { child ->
                freed += child.walkBottomUp().filter { it.isFile }.sumOf { it.length() }
                child.deleteRecursively()
            }
        }
        return freed
    }
}
