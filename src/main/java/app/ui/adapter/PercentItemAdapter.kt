/*
 * Binds each EatRecord to a row that shows its food name in two fields and its kcal as a
 * whole-number percent of totalKcal, computed by NutritionCalc.percentOf.
 */
package app.ui.adapter

import app.charge.core.binding.TripleTextBinding
import app.charge.model.EatRecord
import app.diet.repo.NutritionCalc
import app.base.adapter.BaseAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.huandg.charge.R
import kotlin.math.roundToInt

class PercentItemAdapter : BaseAdapter<EatRecord, BaseDataBindingHolder<TripleTextBinding>>(
    R.layout.s5c
) {

    override fun convert(holder: BaseDataBindingHolder<TripleTextBinding>, item: EatRecord) {
        val binding = holder.dataBinding
        if (binding != null) {
            binding.titleText.text = item.foodName
            binding.detailText.text = item.foodName
            // roundToInt rounds ties upward, so 33.5 shows as 34 and 33.4 as 33.
            binding.subtitleText.text = NutritionCalc.percentOf(item.kcal, item.totalKcal).roundToInt().toString()
        }
    }

    /**
     * Replaces the whole list at once.
     */
    fun setItems(items: List<EatRecord>) = setList(items)
}
