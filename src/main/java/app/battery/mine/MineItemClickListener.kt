package app.battery.mine

import android.view.View
import app.battery.ui.action.ClickActionGate
import app.base.adapter.BaseAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener

object MineItemClickListener : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseAdapter<*, *>, view: View, position: Int) {
        // The item's action is handed to the click gate instead of being run directly.
        ClickActionGate.execute {
            val item = adapter.data[position] as MineFragment.MineMenuItem
            item.action.invoke()
        }
    }
}
