package recycle.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import app.recyclebin.model.RecycledItem

@Dao
interface RecycledDao {

    fun getAllLive(): LiveData<List<RecycledItem>>

    // Items whose mime type starts with the given prefix.
    fun getFiltered(filter: String): LiveData<List<RecycledItem>>

    fun getAll(): List<RecycledItem>

    fun insert(item: RecycledItem): Long

    fun deleteById(id: Long)

    suspend fun deleteAll()
}
