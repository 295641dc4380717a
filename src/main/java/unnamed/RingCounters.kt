package unnamed

import android.database.DatabaseUtils
import com.obsadex.ringelves.db.RingDb

/** How many rings the play history holds. */
object RecentRingCounter {
    suspend fun count(): Int = RingDb.use { DatabaseUtils.queryNumEntries(it, "history").toInt() }
}

/** How many rings have been downloaded. */
object DownRingCounter {
    suspend fun count(): Int = RingDb.use { DatabaseUtils.queryNumEntries(it, "download").toInt() }
}
