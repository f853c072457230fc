package app.data.room.dao

import androidx.room.Dao

/** The analytics events as the tracker stores them and the uploader sends and purges them. */
@Dao
interface EventDao {
    fun insertEvent(event: EventEntity)

    fun pendingCount(): Int

    fun loadPending(limit: Int): List<EventEntity>

    fun saveRange(minId: Int, maxId: Int, flags: Int, updatedAt: Long)

    fun readStats(): CountMaxId

    fun markSynced(maxId: Int)
}
