/*
 * Holds two mutable count limits and a timeout, which default to 2, 4 and 30 minutes, in one
 * lazily created shared instance.
 */
package app.session.settings

import com.x.q.NativeStringDecoder
import java.util.concurrent.TimeUnit

class SessionConfig private constructor() {

    var minCount = 2
    var maxCount = 4
    var timeoutMillis = TimeUnit.MINUTES.toMillis(30)

    companion object {

        @JvmField
        val tag = NativeStringDecoder.decodeString(byteArrayOf(), 29)

        private val lazyInstance = lazy { SessionConfig() }

        @JvmStatic
        val instance: SessionConfig
            get() = lazyInstance.value
    }
}
