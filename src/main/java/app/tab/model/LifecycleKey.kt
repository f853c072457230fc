/*
 * Pairs a string key with a Lifecycle, and toString places decoded separators around both fields.
 */
package app.tab.model

import androidx.lifecycle.Lifecycle
import com.x.q.NativeStringDecoder

data class LifecycleKey(
    val key: String,
    val lifecycle: Lifecycle
) {
    override fun toString(): String =
        NativeStringDecoder.decodeString(byteArrayOf(), 28) + key +
            NativeStringDecoder.decodeString(byteArrayOf(), 110) + lifecycle + ")"
}
