package app.data.room.dao

import androidx.room.Dao

@Dao
interface StaticPropsDao {
    fun insert(entity: StaticProps)

    fun updateFromRecord(info: DeviceInfo)

    fun update(record: StaticProps)

    fun updateFrom(userSnapshot: StaticPropsUpdate)

    fun countRows(): Int

    fun findFirstRow(): StaticProps?
}
