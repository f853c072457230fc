package analytics.session

import androidx.sqlite.db.SimpleSQLiteQuery
import app.stats.counter.DatabaseModule

/** Tells whether a recorded event parameter holds text or a number, by the section its values were recorded under. */
object KeyClassifier {

    @JvmStatic
    fun classify(key: String): LogItem.TotalSection {
        val query = SimpleSQLiteQuery("SELECT type FROM common_eprop WHERE name = ? LIMIT 1", arrayOf<Any>(key))
        val type = DatabaseModule.commonDao.rawQuery(query).use { if (it.moveToFirst()) it.getInt(0) else 0 }
        return LogItem.TotalSection.values().firstOrNull { it.type == type } ?: LogItem.keyType
    }
}
