/*
 * Wraps a RecycledDao so callers can read recycled items as live or one-shot lists, insert one,
 * delete one by record id, or delete all. Both filtered live lists are built once, at
 * construction, from decoded filter strings.
 */
package app.feature.items.viewmodel

import androidx.lifecycle.LiveData
import recycle.dao.RecycledDao
import app.recyclebin.model.RecycledItem
import app.util.crypto.text.codec.TextDecoder
import com.x.q.NativeStringDecoder

class PageRepository(private val dao: RecycledDao) {

    val allItems: LiveData<List<RecycledItem>> = dao.getAllLive()

    val primaryFilteredItems: LiveData<List<RecycledItem>> = dao.getFiltered(NativeStringDecoder.decode(byteArrayOf(), 218))

    val secondaryFilteredItems: LiveData<List<RecycledItem>> = dao.getFiltered(TextDecoder.decode(byteArrayOf(), 142))

    fun getAll(): List<RecycledItem> = dao.getAll()

    fun insertItem(item: RecycledItem): Boolean {
        val rowId = dao.insert(item)
        // Success means only that the DAO returned a positive row id; zero or a negative id counts
        // as failure.
        return rowId > 0
    }

    // Runs the filter query without keeping its result.
    fun runFilterQuery(filter: String) {
        dao.getFiltered(filter)
    }

    fun delete(item: RecycledItem) {
        dao.deleteById(item.recordId)
    }

    suspend fun clear() {
        dao.deleteAll()
    }

}
