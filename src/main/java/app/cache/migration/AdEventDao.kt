package app.cache.migration

import androidx.room.Dao

/** Ad event rows: counts and eCPM sums since a time, by event name, network types, space ids and a floor (see [CountDaoImpl]). */
@Dao
interface AdEventDao {
    fun countAll(since: Long, evName: String): Int
    fun countByAdt(since: Long, evName: String, adtList: List<String>): Int
    fun countBySpace(since: Long, evName: String, spaceIds: List<String>): Int
    fun countByAdtAndSpace(since: Long, evName: String, adtList: List<String>, spaceIds: List<String>): Int
    fun countByMinEcpm(since: Long, evName: String, minEcpm: Int): Int
    fun countByAdtMinEcpm(since: Long, evName: String, adtList: List<String>, minEcpm: Int): Int
    fun countBySpaceMinEcpm(since: Long, evName: String, spaceIds: List<String>, minEcpm: Int): Int
    fun countByAdtSpaceMinEcpm(since: Long, evName: String, adtList: List<String>, spaceIds: List<String>, minEcpm: Int): Int
    fun sumEcpmAll(since: Long, evName: String): Int
    fun sumEcpmByAdt(since: Long, evName: String, adtList: List<String>): Int
    fun sumEcpmBySpace(since: Long, evName: String, spaceIds: List<String>): Int
    fun sumEcpmByAdtSpace(since: Long, evName: String, adtList: List<String>, spaceIds: List<String>): Int
    fun insert(entity: AdPre)
}
