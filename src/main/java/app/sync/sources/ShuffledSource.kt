package app.sync.sources

import app.ad2.ItemRegistry

// Hands out the registered charge pages' ids in a new random order each time.
class ShuffledSource {

    fun shuffledIds(): List<Int> = ItemRegistry.instance.pages.keys.shuffled()
}
