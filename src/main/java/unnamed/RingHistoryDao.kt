package unnamed

import com.obsadex.ringelves.db.RingDb
import com.obsadex.ringelves.db.RingDb.Companion.rows
import com.obsadex.ringelves.db.table.RingHistoryEntity

/** The play history, newest first. */
object RingHistoryDao {

    /** Stores the ring as just played: a new row, or its row brought up to date with one play more. */
    suspend fun insert(entity: RingHistoryEntity) = RingDb.use { db ->
        db.execSQL(
            "INSERT OR REPLACE INTO history VALUES (?, ?, ?, ?, ?, ?, ?, ?, COALESCE((SELECT playCount FROM history WHERE id = ?), 0) + 1, ?)",
            with(entity) { arrayOf(id, title, artist, album, uri, iconUri, duration, size, id, System.currentTimeMillis()) }
        )
    }

    suspend fun getAll(): List<RingHistoryEntity> = RingDb.use { db ->
        db.rows("SELECT id, title, artist, album, uri, iconUri, duration, size, playCount FROM history ORDER BY played DESC") { c ->
            RingHistoryEntity(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4), c.getString(5), c.getInt(6), c.getInt(7), c.getInt(8))
        }
    }

    suspend fun delete(entity: RingHistoryEntity) = deleteAll(arrayOf(entity))

    suspend fun deleteAll(entities: Array<RingHistoryEntity>) = RingDb.use { db ->
        entities.forEach { db.delete("history", "id = ?", arrayOf(it.id)) }
    }
}
