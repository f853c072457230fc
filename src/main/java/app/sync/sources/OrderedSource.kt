package app.sync.sources

import app.ad2.BaseChargePage
import app.ad2.ItemRegistry

// Hands out the registered charge pages' ids in registry order, leaving out those opened a short while ago.
class OrderedSource {

    private val addressShown = HashSet<Int>()

    fun pendingIds(): List<Int> = unseenIds(null)

    fun unseenIds(page: BaseChargePage? = null): List<Int> {
        val pages = ItemRegistry.instance.pages
        val ids = page?.getAllowedPageIds() ?: pages.keys.toList()
        return ids.filter { id -> id != page?.getConfig()?.id && pages[id]?.getConfig()?.isExpired() == false }
    }

    // True when the page's config carries a second title or subtitle to show.
    fun getAddressInfo(id: Int): Boolean =
        ItemRegistry.instance.pages[id]?.getConfig()?.let { it.mimeType.isNotBlank() || it.label.isNotBlank() } ?: false

    fun isAddressPending(id: Int): Boolean = id !in addressShown

    fun setAddressInfo(id: Int) {
        addressShown.add(id)
    }
}
