/*
 * Persists five counters, three ints and two longs, for one name and scope pair in a section of
 * MmkvStore, implementing PrefStore's properties. Every key is built once at construction from a
 * decoded prefix followed by name:scope. Each property reads or writes its own key straight
 * through the store.
 */
package app.stats.counter

import app.storage.KvStore2
import app.storage.MmkvStore
import app.text.builder.TextHelper
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

class CounterStore(val name: String, val scope: String) : PrefStore() {

    // One storage key per counter, each built from a prefix plus "name:scope"
    private val keys: Array<String> = arrayOf(
        TextHelper.finishString(
            byteArrayOf(), 196,
            StringBuilder().append(NativeStringDecoder.decode(byteArrayOf(), 179))
                .append(name).append(':').append(scope)
        ),
        TextHelper.finishString(
            byteArrayOf(), 147,
            StringBuilder().append(decodeText(byteArrayOf(), 226))
                .append(name).append(':').append(scope)
        ),
        TextHelper.finishStringAlt(
            byteArrayOf(), 124,
            StringBuilder().append(NativeStringDecoder.decode(byteArrayOf(), 186))
                .append(name).append(':').append(scope)
        ),
        TextHelper.finishString(
            byteArrayOf(), 66,
            StringBuilder().append(NativeStringDecoder.decode(byteArrayOf(), 242))
                .append(name).append(':').append(scope)
        ),
        TextHelper.finishString(
            byteArrayOf(), 121,
            StringBuilder().append(NativeStringDecoder.decode(byteArrayOf(), 209))
                .append(name).append(':').append(scope)
        ),
    )

    /**
     * Every CounterStore uses the same section, because the arguments here are constants, so only
     * the keys tell instances apart.
     */
    private val store: KvStore2 = MmkvStore.getInstance().section(decodeText(byteArrayOf(), 28))

    /**
     * This class keeps no in-memory copy; each get and set goes straight to the store.
     */
    override var firstInt: Int
        get() = store.getInt(keys[0])
        set(value) {
            store.putInt(keys[0], value)
        }

    override var secondInt: Int
        get() = store.getInt(keys[1])
        set(value) {
            store.putInt(keys[1], value)
        }

    override var thirdInt: Int
        get() = store.getInt(keys[2])
        set(value) {
            store.putInt(keys[2], value)
        }

    override var firstLong: Long
        get() = store.getLong(keys[3])
        set(value) {
            store.putLong(keys[3], value)
        }

    override var secondLong: Long
        get() = store.getLong(keys[4])
        set(value) {
            store.putLong(keys[4], value)
        }
}
