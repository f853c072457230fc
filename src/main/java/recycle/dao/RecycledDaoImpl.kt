package recycle.dao

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.sqlite.db.SupportSQLiteStatement
import app.recyclebin.model.RecycledItem
import com.x.q.NativeStringDecoder
import java.util.concurrent.Callable

class RecycledDaoImpl(private val database: RoomDatabase) : RecycledDao {

    private val insertAdapter = object : EntityInsertionAdapter<RecycledItem>(database) {
        override fun createQuery() =
            "INSERT OR REPLACE INTO `recycled_table` (`_id`,`originalPath`,`size`,`mimeType`,`recycledTime`) VALUES (?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: RecycledItem) {
            statement.bindLong(1, entity.recordId)
            entity.originalPath?.let { statement.bindString(2, it) } ?: statement.bindNull(2)
            entity.size?.let { statement.bindLong(3, it) } ?: statement.bindNull(3)
            entity.mimeType?.let { statement.bindString(4, it) } ?: statement.bindNull(4)
            entity.recycledTime?.let { statement.bindLong(5, it) } ?: statement.bindNull(5)
        }
    }

    override fun getAllLive(): LiveData<List<RecycledItem>> =
        live(RoomSQLiteQuery.acquire("SELECT * FROM recycled_table ORDER BY recycledTime DESC", 0))

    override fun getFiltered(filter: String): LiveData<List<RecycledItem>> {
        val statement = RoomSQLiteQuery.acquire(
            "SELECT * FROM recycled_table WHERE mimeType LIKE ? || '%' ORDER BY recycledTime DESC", 1
        )
        statement.bindString(1, filter)
        return live(statement)
    }

    override fun getAll(): List<RecycledItem> {
        database.assertNotSuspendingTransaction()
        return read(RoomSQLiteQuery.acquire("SELECT * FROM recycled_table ORDER BY recycledTime DESC", 0), true)
    }

    override fun insert(item: RecycledItem): Long {
        database.assertNotSuspendingTransaction()
        database.beginTransaction()
        try {
            val id = insertAdapter.insertAndReturnId(item)
            database.setTransactionSuccessful()
            return id
        } finally {
            database.endTransaction()
        }
    }

    override fun deleteById(id: Long) {
        database.assertNotSuspendingTransaction()
        database.compileStatement("DELETE FROM recycled_table WHERE _id = ?").use { statement ->
            statement.bindLong(1, id)
            write { statement.executeUpdateDelete() }
        }
    }

    override suspend fun deleteAll() {
        write { database.compileStatement("DELETE FROM recycled_table").use { it.executeUpdateDelete() } }
    }

    private fun write(block: () -> Unit) {
        database.beginTransaction()
        try {
            block()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    // Watched under the table name GalleryDatabase_Impl's invalidation tracker holds.
    private fun live(statement: RoomSQLiteQuery): LiveData<List<RecycledItem>> =
        database.invalidationTracker.createLiveData(arrayOf(NativeStringDecoder.decodeString(byteArrayOf(), 100)), false, object : Callable<List<RecycledItem>?> {
            override fun call(): List<RecycledItem>? = read(statement, false)

            protected fun finalize() = statement.release()
        })

    private fun read(statement: RoomSQLiteQuery, release: Boolean): List<RecycledItem> {
        val cursor: Cursor = database.query(statement, null)
        try {
            val id = cursor.getColumnIndexOrThrow("_id")
            val path = cursor.getColumnIndexOrThrow("originalPath")
            val size = cursor.getColumnIndexOrThrow("size")
            val mime = cursor.getColumnIndexOrThrow("mimeType")
            val time = cursor.getColumnIndexOrThrow("recycledTime")
            val result = ArrayList<RecycledItem>(cursor.count)
            while (cursor.moveToNext()) {
                result.add(
                    RecycledItem(
                        cursor.getLong(id),
                        if (cursor.isNull(path)) null else cursor.getString(path),
                        if (cursor.isNull(size)) null else cursor.getLong(size),
                        if (cursor.isNull(mime)) null else cursor.getString(mime),
                        if (cursor.isNull(time)) null else cursor.getLong(time)
                    )
                )
            }
            return result
        } finally {
            cursor.close()
            if (release) statement.release()
        }
    }

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
