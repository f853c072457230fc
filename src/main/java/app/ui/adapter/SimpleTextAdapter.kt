/*
 * Shows one text label per FoodItem, holding its food name. GridItemAdapter fills it through
 * setItems and attaches the click listener.
 */
package app.ui.adapter

import app.charge.core.binding.SingleTextBinding
import app.charge.model.FoodItem
import app.base.adapter.BaseAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.huandg.charge.R

class SimpleTextAdapter : BaseAdapter<FoodItem, BaseDataBindingHolder<SingleTextBinding>>(
    R.layout.rq7
) {

    /**
     * Replaces the whole item list rather than appending to it.
     */
    fun setItems(items: List<FoodItem>) = setList(items)

    override fun convert(holder: BaseDataBindingHolder<SingleTextBinding>, item: FoodItem) {
        val binding = holder.dataBinding
        if (binding != null) {
            binding.label.text = item.foodName
        }
    }
}
