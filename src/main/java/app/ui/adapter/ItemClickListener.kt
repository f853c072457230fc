/*
 * Forwards a tap on a cell of an inner grid to the outer GridItemAdapter's onItemClickEvent,
 * casting the tapped entry to FoodItem.
 */
package app.ui.adapter

import android.view.View
import app.charge.model.FoodItem
import app.base.adapter.BaseAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class ItemClickListener(private val adapter: GridItemAdapter) : OnItemClickListener {

    override fun onItemClick(adapter: BaseAdapter<*, *>, view: View, position: Int) {
        // The parameter adapter is the inner grid that was tapped, while this.adapter is the outer
        // adapter that owns the callback.
        this.adapter.onItemClickEvent.invoke(adapter.data[position] as FoodItem)
    }
}
