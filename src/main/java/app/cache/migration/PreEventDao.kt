/*
 * Room DAO over common_pre and common_eprop. insertWithProps writes an event and its properties in
 * one transaction, and the queries count or sum events by time window, event name and property.
 * The raw-query methods run SQL that callers build.
 */
package app.cache.migration

import android.database.Cursor
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SupportSQLiteQuery

@Dao
interface PreEventDao {

    @Insert
    fun insertPre(preEvent: PreEvent): Long

    @Insert
    fun insertEvents(eventProps: List<EventProp>)

    /**
     * insertPre must run first because its returned row id becomes every property's eventId, and
     * the forEach changes the caller's EventProp objects in place. If the list is empty, only the
     * event row is written.
     */
    @Transaction
    fun insertWithProps(preEvent: PreEvent, eventProps: List<EventProp>) {
        val eventId = insertPre(preEvent)
        if (eventProps.isNotEmpty()) {
            eventProps.forEach { it.eventId = eventId }
            insertEvents(eventProps)
        }
    }

    /**
     * BETWEEN includes both ends, so with beginTs 100 and endTs 200, rows with created_at 100 or
     * 200 both match.
     */
    @Query("SELECT id FROM common_pre WHERE created_at BETWEEN :beginTs AND :endTs ORDER BY id ASC LIMIT 1")
    fun findEarliestId(beginTs: Long, endTs: Long): Long

    @Query("SELECT id FROM common_pre WHERE created_at BETWEEN :beginTs AND :endTs AND ev_name = :ev ORDER BY id ASC LIMIT 1")
    fun findFirstEventId(beginTs: Long, endTs: Long, ev: String): Long

    @RawQuery
    fun rawQuery(query: SupportSQLiteQuery): Cursor

    @RawQuery
    fun rawCountLong(query: SupportSQLiteQuery): Long

    /**
     * SUM over no joined rows gives SQL NULL. Only events strictly before endTs are included,
     * whereas countBeforeEvent uses <=.
     */
    @Query("SELECT SUM(p.v2) FROM common_pre e INNER JOIN common_eprop p ON p.eid = e.id WHERE e.created_at < :endTs AND e.ev_name = :ev AND p.name = :propKey")
    fun sumPropValue(endTs: Long, ev: String, propKey: String): Long

    @Query("SELECT COUNT(id) FROM common_pre WHERE created_at BETWEEN :beginTs AND :endTs AND ev_name = :ev")
    fun countEvents(beginTs: Long, endTs: Long, ev: String): Int

    /**
     * Counts joined rows, so one event with two matching properties of that name adds 2, not 1.
     */
    @Query("SELECT COUNT(e.id) FROM common_pre e INNER JOIN common_eprop p ON p.eid = e.id WHERE e.created_at < :endTs AND e.ev_name = :ev AND p.name = :propKey AND p.v2 >= :threshold")
    fun countPropsAtLeast(endTs: Long, ev: String, propKey: String, threshold: Long): Int

    @Query("SELECT COUNT(id) FROM common_pre WHERE created_at <= :endTs AND ev_name = :ev")
    fun countBeforeEvent(endTs: Long, ev: String): Int

    @Query("SELECT COUNT(id) FROM common_pre WHERE created_at BETWEEN :beginTs AND :endTs")
    fun countInRange(beginTs: Long, endTs: Long): Int
}
