/*
 * Holds one mutable refresh timeout, shared process-wide through a lazily created instance.
 */
package app.widget.util

import com.x.q.NativeStringDecoder

class RefreshConfig {
    /**
     * 10 × 60 × 1000 = 600000 ms.
     */
    var timeoutMillis: Long = 10 * 60 * 1000 // 默认10分钟

    companion object {
        private val lazyInstance by lazy { RefreshConfig() }
        @JvmStatic
        fun getInstance(): RefreshConfig = lazyInstance
        @JvmField
        val TAG = NativeStringDecoder.decodeString(byteArrayOf(), 104)
    }
}
