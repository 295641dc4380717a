package unnamed

import com.obsadex.ringelves.db.table.RingHistoryEntity
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** The play history for the screens: calls run one at a time in the order made, so a read after a delete sees it. */
object RingHistoryRepository {

    private val lock = Mutex()

    suspend fun getAll(): List<RingHistoryEntity> = lock.withLock { RingHistoryDao.getAll() }

    suspend fun delete(entity: RingHistoryEntity) = lock.withLock { RingHistoryDao.delete(entity) }

    suspend fun deleteAll(entities: Array<RingHistoryEntity>) = lock.withLock { RingHistoryDao.deleteAll(entities) }

    suspend fun getCount(): Int = lock.withLock { RecentRingCounter.count() }
}
