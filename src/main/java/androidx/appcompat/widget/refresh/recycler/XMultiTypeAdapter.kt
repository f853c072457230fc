package androidx.appcompat.widget.refresh.recycler

import com.drakeet.multitype.MultiTypeAdapter

/**
 * The app's own multi-type list adapter (under a borrowed androidx name): MultiType's adapter over a list
 * it keeps, replaced on a refresh and extended a page at a time.
 */
class XMultiTypeAdapter : MultiTypeAdapter() {

    val realList = ArrayList<Any>()

    init {
        items = realList
    }

    fun setList(list: List<Any>) {
        realList.clear()
        realList.addAll(list)
        notifyDataSetChanged()
    }

    fun addList(list: List<Any>) {
        val start = realList.size
        realList.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }
}
