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

    /** Where [item] stands in the sorted [list], or the inverted point where it would go. */
    @JvmStatic
    fun <T> binarySearch(list: List<T>, item: T, comparator: Comparator<in T>): Int =
        java.util.Collections.binarySearch(list, item, comparator)

    /** Removes and returns the items of [list] from [index] on. */
    @JvmStatic
    fun <T> removeFrom(list: MutableList<T>, index: Int): List<T> {
        if (index >= list.size) return emptyList()
        val tail = list.subList(index, list.size)
        val removed = ArrayList(tail)
        tail.clear()
        return removed
    }

    /** Finishes the dropped [items]: none of them will run; [event] is the one whose queueing dropped them. */
    @JvmStatic
    fun markMatches(items: List<ad.space.event.Event?>, event: ad.space.event.Event) {
        for (item in items) item?.finish()
    }
}
