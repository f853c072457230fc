package app.core.net.api

import callback.BoolCallback
import java.util.concurrent.CopyOnWriteArrayList

/** Listeners told when the app's exclusion from the recents list changes. */
class RecentsExclusionManager {

    private val listeners = CopyOnWriteArrayList<BoolCallback>()

    fun addListener(listener: BoolCallback) {
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: BoolCallback) {
        listeners.remove(listener)
    }

    fun notifyChanged(excluded: Boolean) {
        listeners.forEach { it.onChanged(excluded) }
    }
}
