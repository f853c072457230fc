/*
 * Builds one shared map by merging the config of every registered ConfigProvider the first time
 * the object is used, then hands out values by key.
 */
package app.core.config

import app.common.base.context.Logger2
import app.router.ServiceRegistry
import com.x.q.NativeStringDecoder

object ConfigLoader {

    @JvmField
    val config = HashMap<String, Any>()

    init {
        for (provider in ServiceRegistry.providers(ConfigProvider::class.java).all()) {
            // putAll overwrites, so for a repeated key the last provider in iteration order wins.
            config.putAll(provider.config)
        }
        Logger2.logError(NativeStringDecoder.decodeString(byteArrayOf(), 172) + config)
    }

    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: String): T? =
        config[key] as? T
}
