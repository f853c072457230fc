/*
 * Forwards a tap in the summary list to HotAddFragment.onItemClicked. It casts the adapter's entry
 * at the tapped position to FoodItem.
 */
package app.charge.core.observer

import android.view.View
import app.charge.model.FoodItem
import app.base.adapter.BaseAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class HotAddItemClickListener(val fragment: HotAddFragment) : OnItemClickListener {
    override fun onItemClick(baseAdapter: BaseAdapter<*, *>, view: View, position: Int) {
        fragment.onItemClicked(baseAdapter.data[position] as FoodItem)
    }
}
