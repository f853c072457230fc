/*
 * Counts tracked events in one process-wide counter and posts true to liveEvents on every third
 * event. Events come from runTracked, from direct incrementAndNotify calls, and from count changes
 * on the lazily built TabStrip, which is subscribed through AdFrequencyGateTrigger when the object
 * initializes.
 */
package ad.lifecycle

import app.common.base.context.Logger2
import app.core.tabs.TabStrip
import app.databinding.util.VersionedLiveData
import app.text.builder.TextHelper
import app.util.crypto.decodeText

object AdFrequencyGate {
    private var clickCount = 0

    private val lazyAdCache: Lazy<TabStrip?> = lazy {
        val factory = TextHelper.createFactory(byteArrayOf(), 242, "", TabStrip::class.java)
        if ("".isNotEmpty()) {
            factory.options.baseUrl = ""
        }
        factory.build() as TabStrip?
    }

    init {
        // Count changes reported by the strip are tracked like any other event.
        lazyAdCache.value?.onCountChanged(AdFrequencyGateTrigger)
    }

    fun runTracked(action: () -> Unit) {
        incrementAndNotify()
        action()
    }

    // Posts an event on every third tracked call.
    fun incrementAndNotify() {
        clickCount++
        Logger2.logError(decodeText(byteArrayOf(), 175) + clickCount)
        // For example, counts 3, 6 and 9 post an event, while counts 1, 2 and 4 do not.
        if (clickCount % 3 == 0) {
            liveEvents.postValue(true)
        }
    }

    val liveEvents = VersionedLiveData<Boolean>()
}
