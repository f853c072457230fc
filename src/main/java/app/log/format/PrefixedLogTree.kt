/*
 * Holds a process-wide logger that prepends its prefix to every tag before forwarding the entry to
 * the LogcatTree that create() supplies through getOrCreate. The single instance comes from
 * getInstance, and its enabled flag also gates LogcatTree output, so nothing reaches logcat until
 * it is set true. applyOverride replaces the prefix, which withPrefix reads on each log call.
 */
package app.log.format

import app.cache.core.LazyHolder
import app.text.builder.TextHelper
import app.util3.ProcessNameResolver
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

class PrefixedLogTree : LazyHolder<Logger2>(), Logger2 {

    var enabled = false
    
    var prefix = NativeStringDecoder.decodeString(byteArrayOf(), 139)
        private set

    private fun withPrefix(tag: String): String {
        return TextHelper.appendDecodedTextReturn(byteArrayOf(), 230, StringBuilder().append(prefix), tag)
    }

    fun createMessage(tag: String): JsonLogger = object : JsonLogger() {
        override var tag = tag
    }

    // Uses the given prefix, extended by the current process suffix when there is one.
    fun applyOverride(override: String) {
        val processName = ProcessNameResolver.run {
            extractProcessSuffix(getProcessName())
        }
        // A null or empty process suffix leaves the override itself as the prefix.
        prefix = if (processName.isNullOrEmpty()) override
        else TextHelper.appendDecodedTextReturn(byteArrayOf(), 53, TextHelper.newBuilderWith(override), processName)
    }

    override fun create(): Logger2 = LogcatTree()

    override fun log(priority: Int, tag: String, message: String, t: Throwable?) {
        getOrCreate().log(priority, withPrefix(tag), message, t)
    }

    companion object {
        @JvmField
        val TAG = decodeText(byteArrayOf(), 109)

        private val instanceLazy = lazy { PrefixedLogTree() }

        @JvmStatic
        fun getInstance(): PrefixedLogTree = instanceLazy.value
    }
}
