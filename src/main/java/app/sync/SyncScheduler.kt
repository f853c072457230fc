package app.sync

import analytics.events.SettingsStore
import app.ad2.ItemRegistry
import app.net.logging.facade.LogFacade
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

class SyncScheduler {

    fun refreshAll() {
        val registry = ItemRegistry.instance
        for ((_, options) in registry.pages) {
            options.onClosed()
        }
    }

    fun sync(force: Boolean = false) {
        val deferred = isSyncDue()
        if (deferred) {
            LogFacade.errorFormatted(decodeText(byteArrayOf(), 225), NativeStringDecoder.decode(byteArrayOf(), 54))
            return
        }
        SettingsStore.instance.storedLong = System.currentTimeMillis()
        flushPending()
    }

    /** True while less than [INTERVAL_MILLIS] has passed since the stored timestamp. */
    private fun isSyncDue(): Boolean {
        val delta = System.currentTimeMillis() - SettingsStore.instance.storedLong
        return delta < INTERVAL_MILLIS.toLong()
    }

    private fun flushPending() {
        val registry = ItemRegistry.instance
        for ((_, options) in registry.pages) {
            options.onResult?.invoke(true)
        }
    }

    companion object {
        /** Deferral window used by [sync] — four hours in milliseconds. */
        const val INTERVAL_MILLIS  = 14400000

        val instance by lazy { SyncScheduler() }

        @JvmField
        val LABEL = decodeText(byteArrayOf(), 239)
    }
}
