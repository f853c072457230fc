package app.ui.listener

import android.view.View
import com.drakeet.multitype.MultiTypeAdapter

/** Told of a long click on the view of the list item at [position]. */
fun interface OnItemLongClickListener {
    fun onItemLongClick(adapter: MultiTypeAdapter, view: View, position: Int): Boolean
}
