/*
 * Mutable data holder pairing an Int index, 100 by default, with an optional Group named kind.
 */
package app.download.model

import com.x.q.NativeStringDecoder

data class Slot(var index: Int = 100, var kind: Group? = null) {
    override fun toString(): String {
        return NativeStringDecoder.decode(byteArrayOf(), 147) + index +
                NativeStringDecoder.decode(byteArrayOf(), 173) + kind + ")"
    }
}
