package app.util.route.lookup

import app.router.PageFactory
import app.router.ServiceRegistry

/** Builds a request for one service of a contract (see [PageFactory]). */
object ServiceLookup {
    @JvmStatic
    fun build(bytes: ByteArray, key: Int, name: String, type: Class<*>): PageFactory =
        ServiceRegistry.resolve(type).also { it.meta.name = name }
}
