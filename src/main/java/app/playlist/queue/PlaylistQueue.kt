package app.playlist.queue

/** The entries the last clean removed, each by its size (its id here), which the clean page's finish sums. */
object PlaylistQueue {

    class Item(val id: Long)

    private val items = mutableListOf<Item>()

    fun isActive(): PlaylistQueue = this

    fun clear() = synchronized(items) { items.clear() }

    fun add(size: Long) = synchronized(items) { items.add(Item(size)) }

    fun forEachItem(action: (Item) -> Unit) = synchronized(items) { items.toList() }.forEach(action)
}
