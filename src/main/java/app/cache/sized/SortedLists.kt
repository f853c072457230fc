package app.cache.sized

/** Helpers for the job queues' lists, kept in the order of a comparator. */
object SortedLists {

    /** Puts [item] into the sorted [list], after the items that sort equal to it. */
    @JvmStatic
    fun <T> insertSorted(list: MutableList<T>, item: T, comparator: Comparator<in T>) {
        var index = list.size
        while (index > 0 && comparator.compare(list[index - 1], item) > 0) index--
        list.add(index, item)
    }

    /** One sorted list of the items of all [lists]. */
    @JvmStatic
    fun <T> mergeAll(comparator: Comparator<in T>, vararg lists: List<T>): List<T> {
        val merged = ArrayList<T>()
        for (list in lists) for (item in list) insertSorted(merged, item, comparator)
        return merged
    }
}
