/*
 * Base adapter that keeps a nullable mutable item list and pairs each change to it with the
 * matching RecyclerView notification, leaving view holder creation and binding to subclasses. A
 * null list counts as zero items, and bulk inserts into a null list start a new list from the
 * added items.
 */
package app.ui.list.adapter

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerAdapter<VH : RecyclerView.ViewHolder, T>(
    val context: Context,
    initialItems: MutableList<T>?,
) : RecyclerView.Adapter<VH>() {

    var inflater: LayoutInflater = LayoutInflater.from(context)

    var items: MutableList<T>? = initialItems
        private set

    open fun replaceItems(newItems: MutableList<T>?) {
        // The != check uses equals, so passing an equal list with the same contents keeps the
        // current list object, though a full refresh is still sent.
        if (items != newItems) {
            // The old list is emptied in place, so anything else holding that list also sees it
            // empty.
            items?.clear()
            items = null
            items = newItems
        }
        notifyDataSetChanged()
    }

    fun getItem(position: Int): T? {
        val localItems = items
        return if (localItems != null && position in localItems.indices) {
            localItems[position]
        } else {
            null
        }
    }

    override fun getItemCount(): Int = items?.size ?: 0

    open fun addItem(item: T) {
        items?.let {
            it.add(item)
            // After add, lastIndex is the new item's position: a list of 3 grows to 4 and position
            // 3 is notified.
            notifyItemInserted(it.lastIndex)
        }
    }

    open fun appendItems(addedItems: List<T>) {
        items?.let {
            // The start is read before addAll: with 4 items and 2 added, positions 4 and 5 are
            // notified.
            val positionStart = it.size
            it.addAll(addedItems)
            notifyItemRangeInserted(positionStart, addedItems.size)
        } ?: run {
            items = addedItems.toMutableList()
            notifyItemRangeInserted(0, items?.size ?: 0)
        }
    }

    fun insertItems(position: Int, itemsToAdd: List<T>) {
        items?.apply {
            size
            addAll(position, itemsToAdd)
            notifyItemRangeInserted(position, itemsToAdd.size)
        } ?: run {
            items = itemsToAdd.toMutableList()
            notifyItemRangeInserted(0, items?.size ?: 0)
        }
    }

    open fun insertItemsClamped(position: Int, addedItems: List<T>) {
        items?.let {
            var positionStart = position
            // Positions at or past the end append instead: with 3 items and position 10, the
            // notified range starts at 3.
            if (position >= it.size) {
                positionStart = it.size
                it.addAll(addedItems)
            } else {
                it.addAll(position, addedItems)
            }
            notifyItemRangeInserted(positionStart, addedItems.size)
        } ?: run {
            items = addedItems.toMutableList()
            notifyItemRangeInserted(0, items?.size ?: 0)
        }
    }

    open fun insertItem(position: Int, item: T) {
        items?.add(position, item)
        notifyItemInserted(position)
    }

    /**
     * Returns the argument itself, whether or not it was found and removed.
     */
    open fun removeItem(item: T): T? {
        items?.let {
            val found = it.indexOf(item)
            if (found >= 0) {
                it.removeAt(found)
                notifyItemRemoved(found)
            }
        }
        return item
    }

    open fun removeItemAt(position: Int): T? {
        items?.let {
            // An out-of-range position or a null list gives null and sends no notification.
            if (position in it.indices) {
                val removed = it[position]
                it.removeAt(position)
                notifyItemRemoved(position)
                return removed
            }
        }

        return null
    }

    open fun clear() {
        items?.clear()
        notifyDataSetChanged()
    }

    val isEmpty: Boolean
        get() = itemCount == 0
}
