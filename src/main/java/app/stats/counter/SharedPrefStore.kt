/*
 * Implements PrefStore by keeping each of its five counters in one MmkvStore section, under a key
 * of its own. Each key is built once, at construction, from a prefix followed by the namespace and
 * name joined as namespace:name. The getters and setters read and write the store directly, with
 * no in-memory copy, so every access reflects the current stored value.
 */
package app.stats.counter

import app.storage.MmkvStore
import app.text.builder.TextHelper
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

@Suppress("kotlin:S6548")
class SharedPrefStore(
    val namespace: String,
    val name: String
) : PrefStore() {
    /**
     * Indexes 0 to 2 back the int properties and indexes 3 and 4 back the long properties. If the
     * way a key is built changes, values saved under the old keys can no longer be reached.
     */
    private val keys = Array(5) { "" }.apply {
        this[0] = TextHelper.decodeBlob(
            byteArrayOf(), 230,
            StringBuilder()
                .append(NativeStringDecoder.decodeString(byteArrayOf(), 206))
                .append(namespace)
                .append(':')
                .append(name)
        )
        this[1] = TextHelper.appendBlob(
            byteArrayOf(), 243,
            StringBuilder()
                .append(NativeStringDecoder.decodeString(byteArrayOf(), 189))
                .append(namespace)
                .append(':')
                .append(name)
        )
        this[2] = TextHelper.appendBlob(
            byteArrayOf(), 32,
            StringBuilder()
                .append(decodeText(byteArrayOf(), 47))
                .append(namespace)
                .append(':')
                .append(name)
        )
        this[3] = TextHelper.appendBlob(
            byteArrayOf(), 26,
            StringBuilder()
                .append(NativeStringDecoder.decodeString(byteArrayOf(), 243))
                .append(namespace)
                .append(':')
                .append(name)
        )
        this[4] = TextHelper.decodeBlob(
            byteArrayOf(), 173,
            StringBuilder()
                .append(decodeText(byteArrayOf(), 103))
                .append(namespace)
                .append(':')
                .append(name)
        )
    }
    /**
     * All instances write to the same section, so only the per-instance keys keep their counters
     * apart.
     */
    private val settings = MmkvStore.getInstance().section(decodeText(byteArrayOf(), 147))

    override var firstInt: Int
        get() = settings.getInt(keys[0])
        set(value) {
            settings.putInt(keys[0], value)
        }

    override var secondInt: Int
        get() = settings.getInt(keys[1])
        set(value) {
            settings.putInt(keys[1], value)
        }

    override var thirdInt: Int
        get() = settings.getInt(keys[2])
        set(value) {
            settings.putInt(keys[2], value)
        }

    override var firstLong: Long
        get() = settings.getLong(keys[3])
        set(value) {
            settings.putLong(keys[3], value)
        }

    override var secondLong: Long
        get() = settings.getLong(keys[4])
        set(value) {
            settings.putLong(keys[4], value)
        }
}
