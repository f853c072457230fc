/*
 * Loads two native libraries on each construction and holds a lazily created sequence counter.
 */
package app.logging2

import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import java.util.concurrent.atomic.AtomicInteger

class AdContext {
    /**
     * Seeded randomly within 0..65534; a random 0.5 gives a start of 32767.
     */
    val sequence: Lazy<AtomicInteger> = lazy {
        AtomicInteger(
            (Math.random() * 0xFFFF).toInt(),
        )
    }

    init {
        System.loadLibrary(NativeStringDecoder.decode(byteArrayOf(), 243))
        System.loadLibrary(decodeText(byteArrayOf(), 71))
    }

    companion object {
        init {
            NativeStringDecoder.decode(byteArrayOf(), 121)
        }
    }
}
