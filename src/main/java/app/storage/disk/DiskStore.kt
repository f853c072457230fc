package app.storage.disk

import app.storage.KvStore2
import app.storage.MmkvStore

/** The key-value store kept on disk. */
object DiskStore {
    @JvmStatic
    fun get(): KvStore2 = MmkvStore.getInstance()
}
