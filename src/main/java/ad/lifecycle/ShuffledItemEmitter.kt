package ad.lifecycle

import app.tab.model.TabEntry
import app.ui.cache.ItemRegistry
import kotlinx.coroutines.delay

// Publishes the full list, then hands each entry to the block in random order, pausing between them.
suspend fun emitShuffled(block: suspend (TabEntry) -> Unit) {
    val entries = ItemRegistry.items
    ItemRegistry.itemsLiveData.postValue(entries)
    for (entry in entries.shuffled()) {
        block(entry)
        delay(100L)
    }
}
