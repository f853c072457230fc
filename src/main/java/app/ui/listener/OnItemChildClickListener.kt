package app.ui.listener

import android.view.View
import com.drakeet.multitype.MultiTypeAdapter

/** Told of a click on a child view of the list item at [position]. */
fun interface OnItemChildClickListener {
    fun onItemChildClick(adapter: MultiTypeAdapter, view: View, position: Int)
}
