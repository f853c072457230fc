/*
 * Holds a numeric type with a mutable loader and name; create sets only the name, so loader stays
 * null until assigned.
 */
package app.sdk.core.chain.state

import app.ads.sdk.core.config.loader.AdLoader

class ApiClientFactory(val type: Int) {
    var loader: AdLoader? = null
    var name: String = ""

    companion object {
        const val TYPE_ONE = 1
        const val TYPE_TWO = 2
        const val TYPE_THREE = 3

        @JvmStatic
        fun create(type: Int, name: String): ApiClientFactory {
            return ApiClientFactory(type).apply {
                this.name = name
            }
        }
    }
}
