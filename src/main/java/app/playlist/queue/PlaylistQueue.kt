package app.playlist.queue

/** The entries a clean removed, each by its size (its id here), which the clean page's finish sums. */
object PlaylistQueue {

    class Item(val id: Long)

    private val items = mutableListOf<Item>()

    fun isActive(): PlaylistQueue = this

    fun forEachItem(action: (Item) -> Unit) = items.forEach(action)
}
