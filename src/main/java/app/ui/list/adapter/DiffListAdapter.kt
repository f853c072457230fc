/*
 * Adapter that hands item storage to an AsyncListDiffer, which diffs each submitted list against
 * the current one and passes the result to the adapter as fine-grained notifications through
 * AdapterListUpdateCallback. Reading items returns the differ's current list, and assigning items
 * submits a new list. By default, ItemDiffCallback compares items by equality.
 */
package app.ui.list.adapter

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import app.charge.ui.host.EventHandler
import app.charge.ui.host.ItemAdapter
import app.charge.ui.host.TypeRegistry

class DiffListAdapter(
    emptyText: Int = 0,
    eventHandler: TypeRegistry = EventHandler(emptyText),
    callback: DiffUtil.ItemCallback<Any> = ItemDiffCallback(),
) : ItemAdapter(emptyList(), emptyText, eventHandler) {

    private val listListener = AsyncListDiffer.ListListener<Any> { previousList, currentList ->
        onCurrentListChanged(previousList, currentList)
    }

    var differ: AsyncListDiffer<Any>? = AsyncListDiffer<Any>(
        AdapterListUpdateCallback(this),
        AsyncDifferConfig.Builder(callback).build()
    ).also { it.addListListener(listListener) }

    val currentList: List<Any> get() = differ!!.currentList

    init {
        submitList(items)
    }

    // The differ may not be set yet while the super constructor runs.
    override var items: List<Any>
        get() = differ?.currentList ?: emptyList()
        set(value) {
            submitList(value)
        }

    /**
     * The listener calls this with the lists before and after each committed update, and the body
     * does nothing.
     */
    fun onCurrentListChanged(previousList: List<Any>, currentList: List<Any>) {}

    fun getItem(position: Int) = differ!!.currentList[position]

    override fun getItemCount(): Int = differ!!.currentList.size

    val isEmpty: Boolean get() = itemCount == 0

    fun submitList(list: List<Any>) {
        differ!!.submitList(list)
    }

    fun submitList(list: List<Any>, commitCallback: Runnable) {
        // The commit callback runs once the new list has been committed.
        differ!!.submitList(list, commitCallback)
    }
}
