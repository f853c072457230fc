/*
 * Adds click and long-click listener slots and a row-inflating helper to AdapterBase for
 * subclasses to use.
 */
package app.charge.ui.listener

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.charge.ui.host.AdapterBase

abstract class BaseRecyclerAdapter<T : Any, VH : RecyclerView.ViewHolder> : AdapterBase<T, VH>() {
    var clickListener: View.OnClickListener? = null
    var itemClickListener: OnItemClickListener<T>? = null
    var itemLongClickListener: OnItemLongClickListener<T>? = null

    // The item click listener as the binders and screens name it
    val disposables: OnItemClickListener<T>? get() = itemClickListener

    /**
     * Java sees this as putItemClickListener, since the property setter already takes the name
     * setItemClickListener.
     */
    @JvmName("putItemClickListener")
    fun setItemClickListener(listener: OnItemClickListener<T>?) {
        itemClickListener = listener
    }

    fun inflateView(inflater: LayoutInflater, group: ViewGroup, @LayoutRes layoutId: Int): View {
        // The view is not attached to the group, because RecyclerView adds rows itself, but the
        // group still supplies the layout params.
        return inflater.inflate(layoutId, group, false)
    }

    fun interface OnItemClickListener<T> {
        fun onItemClick(view: View, position: Int, item: T)
    }

    interface OnItemLongClickListener<T> {
        /**
         * Returning true consumes the long press.
         */
        fun onItemLongClick(view: View, position: Int, item: T): Boolean
    }
}
