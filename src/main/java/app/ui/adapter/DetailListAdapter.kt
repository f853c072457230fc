/*
 * Binds one row per ItemGroup. Its title is the first record's formatted date plus the weekday
 * name, and its subtitle is the group's summed rounded amounts placed into a string resource. A
 * nested vertical list shows every record in the group through PercentItemAdapter.
 */
package app.ui.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import app.charge.core.binding.TitleListBinding
import app.model.group.ItemGroup
import app.databinding.util.formatDate
import app.databinding.util.getWeekdayName
import app.diet.repo.NutritionCalc
import app.base.adapter.BaseAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.huandg.charge.R
import com.x.q.NativeStringDecoder

class DetailListAdapter : BaseAdapter<ItemGroup, BaseDataBindingHolder<TitleListBinding>>(
    R.layout.moi
) {

    override fun convert(holder: BaseDataBindingHolder<TitleListBinding>, item: ItemGroup) {
        val binding = holder.dataBinding
        // The date comes from items[0], so a group with no records, or a missing binding, skips
        // all view updates for this row.
        if (binding != null && item.items.isNotEmpty()) {
            val dt = item.items[0].date
            binding.titleText.text = formatDate(dt, NativeStringDecoder.decode(byteArrayOf(), 234)) + " " + getWeekdayName(dt)
            binding.subtitleText.text = String.format(
                context.getString(R.string.xxu),
                NutritionCalc.sumRoundedAmounts(item.items).toString()
            )

            // A new inner adapter and layout manager are made on each bind, so no inner state
            // carries over between rows.
            val adapter = PercentItemAdapter()
            binding.itemList.layoutManager = LinearLayoutManager(context)
            binding.itemList.adapter = adapter

            adapter.setItems(item.items)
        }
    }
}
