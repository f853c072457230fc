/*
 * Shows FoodGroup headers, each over a five-column grid of its FoodItems. The group's checked flag
 * decides whether the grid is visible and which arrow drawable the header shows. Tapping the
 * header flips that flag and rebinds the row. Taps on grid cells reach onItemClickEvent through
 * ItemClickListener.
 */
package app.ui.adapter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.charge.core.binding.TextRecyclerBinding
import app.ui.util.setOnThrottledClick
import app.charge.model.FoodGroup
import app.charge.model.FoodItem
import app.base.adapter.BaseAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.huandg.charge.R

class GridItemAdapter : BaseAdapter<FoodGroup, BaseDataBindingHolder<TextRecyclerBinding>>(
    R.layout.g
) {

    /**
     * Callback for a tapped food item. It defaults to a no-op until the owner assigns one.
     */
    var onItemClickEvent: (FoodItem) -> Unit = {}

    override fun convert(holder: BaseDataBindingHolder<TextRecyclerBinding>, item: FoodGroup) {
        val binding = holder.dataBinding
        if (binding != null) {
            binding.titleText.text = item.groupName
            val adapter = SimpleTextAdapter()
            binding.itemList.layoutManager = GridLayoutManager(context, 5)
            binding.itemList.adapter = adapter

            adapter.setItems(item.items)
            // The listener keeps a reference to this adapter and reads onItemClickEvent at tap
            // time, so reassigning the callback later still takes effect.
            adapter.setOnItemClickListener(ItemClickListener(this))

            binding.itemList.visibility = if (item.checked) View.VISIBLE else View.GONE
            val drawable = ContextCompat.getDrawable(
                context,
                 if (item.checked) R.drawable.h6z else R.drawable.sid
            )
            if (drawable != null) {
                // setCompoundDrawables draws nothing without bounds, so bounds are set from the
                // drawable's minimum size.
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                binding.titleText.setCompoundDrawables(null, null, drawable, null)
            }
            // Toggle the group open or closed and redraw this row
            binding.titleText.setOnThrottledClick {
                item.checked = !item.checked
                // Rebinding this position reruns convert, which applies the new visibility and
                // arrow from the flipped flag.
                notifyItemChanged(holder.adapterPosition)
            }
        }
    }
}
