package app.diet.repo

import androidx.lifecycle.MutableLiveData
import app.charge.db.dao.EatDao
import app.charge.model.EatRecord
import com.tencent.mmkv.MMKV
import com.data.database.FoodDatabase
import kotlin.math.roundToInt

object NutritionCalc {

    val mmkvLazy = lazy { MMKV.oooOoO00() }

    val foodDaoLazy = lazy { FoodDatabase.getInstance().foodDbDao() }

    val eatDaoLazy = lazy { FoodDatabase.getInstance().eatDao() }

    val liveDataLazy = lazy { MutableLiveData<Set<EatRecord>>() }

    @JvmStatic
    fun eatDao(): EatDao = eatDaoLazy.value

    // Returns `part` percent of `total`.
    @JvmStatic
    fun percentOf(part: Float, total: Double): Double {
        val i = part / 100
        return i * total
    }

    @JvmStatic
    fun sumRoundedAmounts(records: List<EatRecord>): Int {
        return records.sumOf {
            val i = it.kcal / 100
            i.toDouble() * it.totalKcal
        }.roundToInt()
    }
}
