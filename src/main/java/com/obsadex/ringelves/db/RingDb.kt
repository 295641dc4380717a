package com.obsadex.ringelves.db

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.obsadex.ringelves.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The app's local store (SQLite): the play history and the downloaded rings. */
class RingDb(context: Context) : SQLiteOpenHelper(context, "ring.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE history (id TEXT PRIMARY KEY, title TEXT, artist TEXT, album TEXT, uri TEXT, iconUri TEXT, duration INTEGER, size INTEGER, playCount INTEGER, played INTEGER)")
        db.execSQL("CREATE TABLE download (id TEXT PRIMARY KEY, title TEXT, artist TEXT, album TEXT, uri TEXT, iconUri TEXT, duration INTEGER, playCount INTEGER, path TEXT, saved INTEGER)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    companion object {
        /** Runs block on the open database, off the main thread; one caller at a time, so two first
         *  uses don't both create the tables. */
        suspend fun <T> use(block: (SQLiteDatabase) -> T): T = withContext(Dispatchers.IO) {
            synchronized(RingDb) { RingDb(App.instance).use { block(it.writableDatabase) } }
        }

        /** Every row of a query, each made by read. */
        fun <T> SQLiteDatabase.rows(sql: String, read: (Cursor) -> T): List<T> =
            rawQuery(sql, null).use { c -> List(c.count) { c.moveToPosition(it); read(c) } }
    }
}
