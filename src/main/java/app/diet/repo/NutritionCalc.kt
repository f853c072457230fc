/*
 * Gives one shared entry point to the food database DAOs, an MMKV store and an eat-record LiveData
 * holder, each built lazily on first access. EatStore passes eat-record reads and writes to the
 * eat DAO. Each suspend write runs on Dispatchers.IO, so callers may suspend from the main thread.
 */
package app.diet.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.charge.db.dao.EatDao
import app.charge.db.dao.FoodListDao
import app.charge.model.EatRecord
import com.tencent.mmkv.MMKV
import com.data.database.FoodDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.roundToInt

object NutritionCalc {

    val mmkvLazy = lazy { MMKV.oooOoO00() }

    val foodDaoLazy = lazy { FoodDatabase.getInstance().foodDbDao() }

    val eatDaoLazy = lazy { FoodDatabase.getInstance().eatDao() }

    val liveDataLazy = lazy { MutableLiveData<Set<EatRecord>>() }

    @JvmStatic
    fun eatDao(): EatDao = eatDaoLazy.value

    val foodDao: FoodListDao get() = foodDaoLazy.value

    val sharedState: EatStore get() = EatStore

    // The eat records as the screens read and change them
    object EatStore {
        /**
         * Observers get the DAO's LiveData straight from the database, not liveDataLazy.
         */
        fun getStateLiveData(): LiveData<List<EatRecord>> = eatDao().getAllLiveData()

        suspend fun saveRecord(record: EatRecord): Long = withContext(Dispatchers.IO) { eatDao().insert(record) }

        /**
         * Deletes by id and returns the deleteById result.
         */
        suspend fun countOf(recordId: Long): Int = withContext(Dispatchers.IO) { eatDao().deleteById(recordId) }

        /**
         * Deletes the given record and returns the delete result.
         */
        suspend fun getReportSize(record: EatRecord): Int = withContext(Dispatchers.IO) { eatDao().delete(record) }
    }

    // Returns `part` percent of `total`.
    @JvmStatic
    fun percentOf(part: Float, total: Double): Double {
        // Part is divided as a Float before widening: 25f and 200.0 give 0.25 * 200.0 = 50.0.
        val i = part / 100
        return i * total
    }

    @JvmStatic
    fun sumRoundedAmounts(records: List<EatRecord>): Int {
        // Sums each record's kcal / 100 times totalKcal as a Double, then rounds to the nearest
        // Int.
        return records.sumOf {
            val i = it.kcal / 100
            i.toDouble() * it.totalKcal
        }.roundToInt()
    }
}
