/*
 * Binds each FoodItem to a row with its name in both the title and detail fields, and its kcal
 * value inserted into a formatted string resource as the subtitle.
 */
package app.ui.adapter

import app.charge.core.binding.TitleSubtitleBinding
import app.common.resources.ResourceUtils
import app.charge.model.FoodItem
import app.base.adapter.BaseAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.huandg.charge.R

class SummaryItemAdapter : BaseAdapter<FoodItem, BaseDataBindingHolder<TitleSubtitleBinding>>(
    R.layout.von
){

    override fun convert( holder: BaseDataBindingHolder<TitleSubtitleBinding>, item: FoodItem) {
        val binding = holder.dataBinding
        if (binding != null) {
            binding.titleText.text = item.foodName
            binding.detailText.text = item.foodName
            // kcal is turned into text first, so the resource gets a string argument, whatever
            // numeric type kcal has.
            binding.subtitleText.text = ResourceUtils.getFormattedString(R.string.ltr, item.kcal.toString())
        }
    }
}
