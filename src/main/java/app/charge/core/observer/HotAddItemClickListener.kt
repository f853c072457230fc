package app.charge.core.observer

import android.view.View
import app.charge.model.FoodItem
import app.adapter.base.BaseAdapter
import app.adapter.base.listener.OnItemClickListener

class HotAddItemClickListener(val fragment: HotAddFragment) : OnItemClickListener {
    override fun onItemClick(baseAdapter: BaseAdapter, view: View, position: Int) {
        fragment.onItemClicked(baseAdapter.items[position] as FoodItem)
    }
}
