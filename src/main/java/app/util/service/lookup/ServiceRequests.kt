package app.util.service.lookup

import app.router.PageFactory
import app.util.route.lookup.ServiceLookup

/** A request for one service of a contract, under the names its callers use (see [ServiceLookup]). */
fun createServiceFactory(bytes: ByteArray, key: Int, name: String, type: Class<*>): PageFactory =
    ServiceLookup.build(bytes, key, name, type)

fun resolveByClass(bytes: ByteArray, key: Int, name: String, type: Class<*>): PageFactory =
    ServiceLookup.build(bytes, key, name, type)
