package app.fetch

import ads.config.slot.AdSlot

/** A fetcher that makes the loaders of one ad slot. */
abstract class SlotAdContext : AbstractFetcher() {
    abstract fun slot(): AdSlot
}
