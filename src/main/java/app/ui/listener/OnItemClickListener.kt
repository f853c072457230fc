package app.ui.listener

import android.view.View
import com.drakeet.multitype.MultiTypeAdapter

/** Told of a click on the view of the list item at [position]. */
fun interface OnItemClickListener {
    fun onItemClick(adapter: MultiTypeAdapter, view: View, position: Int)
}
