/*
 * Carries one placement request: name, lifecycle owner, renderer, timeout and priority set its
 * identity, while size, status, holder, extras, message and neighbouring renderers are extra
 * mutable state.
 */
package app.ads.model.list

import androidx.lifecycle.LifecycleOwner
import app.report.TileItem
import app.ad.view2.AdViewRenderer
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

data class TaskState(
    val name: String,
    var owner: LifecycleOwner? = null,
    var target: AdViewRenderer? = null,
    var timeout: Long = 0,
    var priority: Int = 0,
) {
    /**
     * Read-only alias for name.
     */
    val placementId: String get() = name
    var width = 0
    var height = 0
    var status: Int = 0
    var holder: TileItem? = null
    var count = 0
    var extras : HashMap<String, String>? = null
    var message = ""

    /**
     * Only the five constructor properties count, so two states that differ only in size, status,
     * extras or message compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaskState) return false

        if (name != other.name) return false
        if (owner != other.owner) return false
        if (target != other.target) return false
        if (timeout != other.timeout) return false
        if (priority != other.priority) return false

        return true
    }

    /**
     * Uses the same five properties as equals; the four mutable ones change the hash if reassigned
     * while this is a map key.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + (owner?.hashCode() ?: 0)
        result = 31 * result + (target?.hashCode() ?: 0)
        result = 31 * result + timeout.hashCode()
        result = 31 * result + priority
        return result
    }

    /**
     * Reports only whether owner and target are set, not their contents.
     */
    override fun toString(): String {
        return NativeStringDecoder.decode(byteArrayOf(), 89) + name +
            NativeStringDecoder.decode(byteArrayOf(), 156) + (owner != null) +
            NativeStringDecoder.decode(byteArrayOf(), 54) + (target != null) +
            decodeText(byteArrayOf(), 180) + timeout +
            decodeText(byteArrayOf(), 32) + priority +
            NativeStringDecoder.decode(byteArrayOf(), 182) + message +
            NativeStringDecoder.decode(byteArrayOf(), 57) + status + ")"
    }

    // Stores both values under two fixed entries of the extras map.
    fun putExtra(key: String, value: String) {
        // Created lazily, so extras stays null until the first call.
        if (extras == null) {
            extras = HashMap<String, String>()
        }
        // Later calls overwrite these two entries, so only the latest pair remains.
        extras?.put(decodeText(byteArrayOf(), 84), key)
        extras?.put(NativeStringDecoder.decode(byteArrayOf(), 237), value)
    }

    var parent: AdViewRenderer? = null
    var next: AdViewRenderer? = null
    var previous: AdViewRenderer? = null
    var code = 0
}
