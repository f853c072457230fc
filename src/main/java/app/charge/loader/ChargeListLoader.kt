/*
 * Builds the grouped food list for the owner view model: recent eat records and stored foods are
 * appended to owner.allItems, bucketed by foodType into FoodGroup objects and posted to
 * owner.groupsLiveData. Database reads run on Dispatchers.Default; grouping runs on the caller's
 * context.
 */
package app.charge.loader

import app.core.viewmodel.AppContextHolder
import app.common.base.context.Logger2
import app.charge.model.FoodGroup
import app.charge.model.FoodItem
import app.diet.repo.NutritionCalc
import app.util.crypto.decodeText
import com.huandg.charge.R
import com.x.q.NativeStringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChargeListLoader(private val owner: AmountViewModel) {

    suspend fun load() {
        // The five most recent eat records are added as items first
        withContext(Dispatchers.Default) {
            val records = NutritionCalc.eatDao().getAllList()
            // Takes the first five rows in DAO order; a shorter list is used whole, and an empty
            // one adds nothing.
            val recent = if (records.size > 5) records.subList(0, 5) else records
            for (it in recent) {
                val title = AppContextHolder.application.resources.getString(R.string.f9c)
                owner.allItems.add(
                    FoodItem(
                        0L,
                        title,
                        it.foodName,
                        it.kcal,
                        it.carbohydrate,
                        it.protein,
                        it.fat,
                        it.remark
                    )
                )
            }
        }
        owner.allItems.addAll(withContext(Dispatchers.Default) { NutritionCalc.foodDao.getAll() })
        val groups = mutableListOf<FoodGroup>()
        // mutableMapOf keeps insertion order, so groups follow the order in which each foodType
        // first appears.
        val map =
            mutableMapOf<String, MutableList<FoodItem>>()
        owner.allItems.forEach {
            val key = it.foodType
            map.getOrPut(key) { mutableListOf() }.add(it)
        }
        for ((key, list) in map) {
            // groupIndex lives on owner and is not reset here, so only the first two groups ever
            // built get a true flag; a second call starting at groupIndex 2 flags none.
            ++owner.groupIndex
            val group = FoodGroup(key, list, owner.groupIndex == 1 || owner.groupIndex == 2)
            groups.add(group)
        }
        owner.groupsLiveData.postValue(groups)
        Logger2.logDebug(
            decodeText(byteArrayOf(), 181),
            NativeStringDecoder.decode(byteArrayOf(), 55) + owner.allItems.size
        )
    }
}
