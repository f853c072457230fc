/*
 * Keeps an optional RouteConfig and answers queries from it, returning false, null or a stored
 * fallback string when no config is set. applyConfig must run before the config-based getters give
 * real values, and it also caches the key provider's current result as the fallback. The
 * deprecated setters only log a warning and return the builder unchanged. The listener fields can
 * be read anywhere but are set only through the update functions, and the companion exposes one
 * shared, lazily created instance.
 */
package app.request.builder

import app.route.model.listener.FlagCallback
import app.route.model.listener.FlagListener
import app.net.logging.facade.LogFacade
import app.util.crypto.text.decoding.TextDecoder
import com.x.q.NativeStringDecoder

class RequestBuilder {
    var config: RouteConfig? = null

    // Fallback: set when config is applied, from config.getKeyProvider().call()
    private var fallback: String = NativeStringDecoder.decode(byteArrayOf(), 193)

    fun applyConfig(config: RouteConfig): RequestBuilder {
        this.config = config
        // The key provider is called once here, so resolve still has this value if config is later
        // set back to null.
        this.fallback = config.getKeyProvider().call()
        return this
    }

    // --- BUILDER SHAPES (config-based) ---
    fun resolve(): String = config?.getKeyProvider()?.call() ?: fallback
    fun resolveClass(): Class<*>? = config?.getClassProvider()?.call()
    /**
     * Without a config, both flags read as false.
     */
    fun isEnabled(): Boolean = config?.isEnabled() ?: false
    fun isCached(): Boolean = config?.isCached() ?: false
    fun getOptions(): OptionsObject? = config?.client()

    // --- LEGACY SHAPES (deprecated) ---
    @Deprecated("use withParams")
    fun withName(name: String): RequestBuilder {
        // The name is ignored: this only warns and returns this, as the other legacy setters do.
        LogFacade.warn(TextDecoder.decodeText(byteArrayOf(), 137))
        return this
    }

    @Deprecated("use withParams")
    fun withClass(clazz: Class<*>): RequestBuilder {
        LogFacade.warn(NativeStringDecoder.decode(byteArrayOf(), 148))
        return this
    }

    @Deprecated("use withParams")
    fun withEnabled(enabled: Boolean): RequestBuilder {
        LogFacade.warn(NativeStringDecoder.decode(byteArrayOf(), 33))
        return this
    }

    @Deprecated("use withParams")
    fun withOptions(options: OptionsObject): RequestBuilder {
        LogFacade.warn(TextDecoder.decodeText(byteArrayOf(), 243))
        return this
    }

    // Listeners; read freely, set only through the update functions, which take non-null values
    var holder: FlagListener? = null
        private set
    var extra: FlagCallback? = null
        private set

    fun updateHolder(holder: FlagListener) {
        this.holder = holder
    }

    fun updateExtra(extra: FlagCallback) {
        this.extra = extra
    }

    companion object companion {
        /**
         * Created on first access to instance, and Kotlin's default lazy mode synchronizes that
         * creation.
         */
        private val getLazy: Lazy<RequestBuilder> = lazy { RequestBuilder() }
        val instance: RequestBuilder get() = getLazy.value

        /**
         * Returns the shared builder, unlike the member resolve, which returns a key string.
         */
        fun resolve(): RequestBuilder = instance

        @JvmField
        val TAG: String = TextDecoder.decodeText(byteArrayOf(), 136)
    }
}
