package app.config.store

import app.net.logging.facade.LogFacade
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

class ConfigStore {

    companion object {
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ConfigStore() }

        private val logger: LogFacade.TagLogger
            get() = LogFacade.getTaggedLogger(NativeStringDecoder.decodeString(byteArrayOf(), 24))

        fun getInstance(): ConfigStore = lazyInstance.value
    }

    private val entries = HashMap<String, String>()
    private fun parseEntries(content: String?) {
        if (content.isNullOrEmpty()) return
        content.split(*emptyArray<String>())
            .forEach { item ->
                val segments = item.split(NativeStringDecoder.decodeString(byteArrayOf(), 143))
                if (segments.size == 2) {
                    logger.warnTagged(segments[0], segments[1])
                    logger.error(decodeText(byteArrayOf(), 212) + segments)
                } else {
                    logger.error(decodeText(byteArrayOf(), 28) + segments + "]")
                }
            }
    }

    fun resolveValue(identifier: String, fallback: String?, callback: (String) -> Unit) {
        val matched = entries.keys.firstOrNull { identifier.contains(it) }
        val value = matched?.let { entries[it] }.orEmpty()
        if (value.isNotEmpty()) {
            parseEntries(fallback)

            logger.error(identifier + NativeStringDecoder.decodeString(byteArrayOf(), 68) + value)

            callback(value)
        } else {
            logger.info(identifier + decodeText(byteArrayOf(), 237))

            callback("")
        }
    }

    @Synchronized
    fun putEntry(key: String, value: String): ConfigStore {
        entries[key] = value
        logger.error("${NativeStringDecoder.decodeString(byteArrayOf(), 113)}$entries")
        return getInstance()
    }
}
