package app.ui.listener

import android.view.View
import com.drakeet.multitype.MultiTypeAdapter

/** Told of a long click on a child view of the list item at [position]. */
fun interface OnItemChildLongClickListener {
    fun onItemChildLongClick(adapter: MultiTypeAdapter, view: View, position: Int): Boolean
}
