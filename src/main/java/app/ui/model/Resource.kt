/*
 * Wraps a request result as a status code, an optional message and optional data. The factories
 * build success with status 0 and a decoded message, or error with no data.
 */
package app.ui.model

import app.util.crypto.strings.decoder.TextDecoder
import com.x.q.NativeStringDecoder

/**
 * 请求结果
 */
data class Resource<T>(
        val status: Int,
        val message: String? = null,
        val data: T? = null
) {
    companion object {
        const val STATUS_SUCCESS = 0
        const val STATUS_ERROR = -1
        /**
         * The status is always STATUS_SUCCESS, so callers can test status == 0 instead of checking
         * that data is non-null.
         */
        fun <T> success(data: T): Resource<T> {
            return Resource<T>(STATUS_SUCCESS, NativeStringDecoder.decode(byteArrayOf(), 175), data)
        }

        /**
         * Data is always null. Status defaults to -1, but callers may pass another code, which
         * then differs from STATUS_ERROR.
         */
        fun <T> error(status: Int = STATUS_ERROR, message: String? = null): Resource<T> {
            return Resource(status, message, null)
        }
    }

    override fun toString(): String =
        TextDecoder.decodeText(byteArrayOf(), 77) + status +
                TextDecoder.decodeText(byteArrayOf(), 221) + message +
                NativeStringDecoder.decode(byteArrayOf(), 54) + data + ")"
}
