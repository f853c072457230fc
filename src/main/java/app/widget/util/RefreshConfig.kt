package app.widget.util

import com.x.q.NativeStringDecoder

class RefreshConfig {
    var timeoutMillis: Long = 10 * 60 * 1000 // 默认10分钟

    companion object {
        private val instance by lazy { RefreshConfig() }
        @JvmStatic
        fun getInstance(): RefreshConfig = instance
        @JvmField
        val TAG = NativeStringDecoder.decodeString(byteArrayOf(), 104)
    }
}
