/*
 * Holds one shared ServiceItem built on first read of provider: an instance is resolved through
 * TextHelper, its registry workers may be set, and the result of create() is returned.
 */
package app.home.binding.locator

import app.home.core.factory.service.ServiceItem
import app.text.builder.TextHelper
import com.x.q.NativeStringDecoder

object ServiceLocator {
    @JvmField
    val provider : Lazy<ServiceItem> = lazy {
        val item = TextHelper.resolveByClass(byteArrayOf(), 242, "", ServiceItem::class.java)
        // Only applied when a non-empty value is given.
        if ("".isNotEmpty()) {
            item.registry.workers = ""
        }
        item.create() as ServiceItem
    }
    init {
        NativeStringDecoder.decodeString(byteArrayOf(), 156)
    }
}
