package app.core.geometry

import analytics.events.AnalyticsEvents
import app.ad2.BaseChargePage
import app.sync.sources.OrderedSource
import app.sync.sources.ShuffledSource
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

class SourceHub {

    companion object Instances {

        const val NO_INDEX: Int = -1

        private val instanceLazy = lazy { SourceHub() }

        fun managerOf(instance: SourceHub): SourceRegistry {
            return instance.manager
        }

        fun getInstanceLazy(): Lazy<SourceHub> {
            return instanceLazy
        }

        private val instance: SourceHub
            get() = getInstanceLazy().value

        fun obtain(): SourceHub {
            return instance
        }
    }
    private val sources: Lazy<SourceRegistry> = lazy { SourceRegistry.obtain() }
    private val firstSourceLazy: Lazy<OrderedSource> = lazy { managerOf(this).getSource(0) as OrderedSource }
    private val secondSourceLazy: Lazy<ShuffledSource> = lazy { managerOf(this).getSource(1) as ShuffledSource }

    private val secondSource: ShuffledSource
        get() = secondSourceLazy.value

    private val firstSource: OrderedSource
        get() = firstSourceLazy.value

    private val manager: SourceRegistry
        get() = sources.value

    // Tries the ordered source first, then the shuffled one; passes NO_INDEX when both are empty.
    fun withFirstItem(then: (index: Int) -> Unit) {
        val firstSourceItems = firstSource.pendingIds()
        if (firstSourceItems.isNotEmpty()) {
            then(firstSourceItems[0])
        } else {
            AnalyticsEvents.sendEventValue20(decodeText(byteArrayOf(), 158))
            val secondSourceItems = secondSource.shuffledIds()
            if (secondSourceItems.isNotEmpty()) {
                then(secondSourceItems[0])
            } else {
                AnalyticsEvents.sendEventValue15(NativeStringDecoder.decodeString(byteArrayOf(), 165))
                then(NO_INDEX)
            }
        }
    }

    fun queryIndices(easing: BaseChargePage? = null): List<Int> {
        return firstSource.unseenIds(easing)
    }
}
