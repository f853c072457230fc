/*
 * Holds the request settings for one ad space key and writes them into a key-value map through
 * filter. A builder comes from the Factory functions or the constructor, then its public fields
 * and params are set before filter or toString read them. Context and lifecycle owner are held
 * only by weak reference, and resolveContext falls back to the app-wide context once the given one
 * is gone. copy makes a fresh builder with the same key, owner and most settings, marked as
 * copied.
 */
package ad.space

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import ad.space.model.AdSpaceDetail
import app.ad.view.AdViewHolder
import app.core.viewmodel.AppContextHolder
import app.util.crypto.strings.decoder.decodeText
import app.text.builder.TextHelper.appendStringCharToString
import app.text.builder.TextHelper.newBuilderWith
import com.x.q.NativeStringDecoder
import java.lang.ref.WeakReference

class EventBuilder(context: Context, val eventKey: String, owner: LifecycleOwner? = null) :
    KeyValueFilter {

    /**
     * Set by withSource, carried over by copy and written into the map by filter.
     */
    var source = ""
    var count: Int = 0
    var label = ""
    /**
     * Default of 8000 ms is at or below 10000, so resolveTimeoutMillis returns 0 when count is
     * also 0; setting 15000 with count 0 yields 15000.
     */
    var timeoutMillis = 8000L
    var delay = 0L
    var sessionId = ""
        private set

    fun updateSessionId(id: String) {
        sessionId = id
    }

    class Params {
        var name = ""
        var value = ""
        var type = decodeText(byteArrayOf(), 153)
        var detail: AdSpaceDetail? = null
        override fun toString(): String {
            var text = decodeText(byteArrayOf(), 102) + name
            // The value part is added only when value is non-empty, so a Params with only a name
            // prints just the prefix and the name inside brackets.
            if (value.isNotEmpty()) {
                text = newBuilderWith(text).append(decodeText(byteArrayOf(), 13)).append(value).toString()
            }
            // The type part is appended only when type is non-empty and differs from one decoded
            // value.
            return "[" + (if (type.isNotEmpty() && type != NativeStringDecoder.decode(byteArrayOf(), 210))
                newBuilderWith(text).append(decodeText(byteArrayOf(), 15)).append(type).toString()
            else text) + "]"
        }
    }

    val params = Params()

    private val contextRef = WeakReference(context)
    private var ownerRef: WeakReference<LifecycleOwner>? = owner?.let { WeakReference(it) }
    var enabled = true //是否允许
    /**
     * Becomes true only on builders produced by copy, since the setter is private.
     */
    var copied = false
        private set

    /**
     * Once the weak reference is cleared, this returns AppContextHolder's context rather than
     * null.
     */
    fun resolveContext(): Context = contextRef.get() ?: AppContextHolder.getContext()
    fun contextOrNull(): Context? = contextRef.get()
    /**
     * owner is read before the reference is cleared, so the first call returns the live owner (or
     * null if collected) and every later call returns null.
     */
    fun takeOwner(): LifecycleOwner? = owner.also { ownerRef?.clear(); ownerRef = null }
    fun isEventKeyEmpty() = eventKey.isEmpty()

    /** The name of the request queue built for this ad space: its key. */
    fun build(): String = eventKey
    fun placementId(): String = eventKey
    val owner: LifecycleOwner? get() = ownerRef?.get()
    var spec: ViewSpec? = null
    var primaryHolder: AdViewHolder? = null
    var secondaryHolder: AdViewHolder? = null
    var fallbackHolder: AdViewHolder? = null

    // Uses timeoutMillis only while count is unset and the timeout is above 10000 ms; otherwise count.
    fun resolveTimeoutMillis(): Long =
        if (count == 0) if (timeoutMillis > 10000) timeoutMillis else count.toLong() else count.toLong()

    override fun filter(map: MutableMap<String, Any?>): Boolean {
        // This entry and one below get value, falling back to name when value is empty; with name
        // "a" and value "" both hold "a".
        map[decodeText(byteArrayOf(), 206)] = params.value.takeIf { it.isNotEmpty() } ?: params.name
        map[NativeStringDecoder.decode(byteArrayOf(), 155)] = source
        map[NativeStringDecoder.decode(byteArrayOf(), 51)] = params.name
        map[decodeText(byteArrayOf(), 98)] = params.name
        map[decodeText(byteArrayOf(), 251)] = params.value.takeIf { it.isNotEmpty() } ?: params.name
        map[decodeText(byteArrayOf(), 87)] = eventKey
        map[NativeStringDecoder.decode(byteArrayOf(), 249)] = label
        // Always returns false after writing the seven entries.
        return false
    }

    /**
     * The copy takes resolveContext(), so if this builder's context was collected it holds the
     * app-wide context; delay, sessionId, spec, the three holders and params.detail are not
     * carried over and keep their defaults.
     */
    fun copy() = EventBuilder(this.resolveContext(), eventKey, this.owner).also { ec ->
        ec.label = label
        ec.params.name = params.name
        ec.params.value = params.value
        ec.params.type = params.type
        ec.timeoutMillis = timeoutMillis
        ec.count = count
        ec.enabled = enabled
        ec.source = source
        ec.copied = true
    }

    override fun putValue(key: String, value: Any) {
        //empty
    }

    override fun toString(): String {
        // Both branches print label, eventKey and params; only the empty-key branch also passes
        // source and a closing bracket to appendStringCharToString.
        return if (!isEventKeyEmpty())
            NativeStringDecoder.decode(byteArrayOf(), 112) + label +
                    decodeText(byteArrayOf(), 246) + eventKey +
                    decodeText(byteArrayOf(), 108) + params + "]"
        else
            appendStringCharToString(
                StringBuilder()
                    .append(decodeText(byteArrayOf(), 35)).append(label)
                    .append(NativeStringDecoder.decode(byteArrayOf(), 57)).append(eventKey)
                    .append(NativeStringDecoder.decode(byteArrayOf(), 232)).append(params)
                    .append(decodeText(byteArrayOf(), 10)),
                source, ']'
            )
    }

    companion object Factory {
        @JvmStatic
        fun forSpace(spaceKey: String) =
            EventBuilder(AppContextHolder.getContext(), spaceKey)

        /**
         * Leaves eventKey empty, so isEventKeyEmpty is true and toString takes the branch that
         * includes source.
         */
        @JvmStatic
        fun withSource(source: String) =
            EventBuilder(AppContextHolder.getContext(), "").apply { this.source = source }

        @JvmStatic
        fun create(context: Context, adSpaceKey: String): EventBuilder =
            EventBuilder(context, eventKey = adSpaceKey)
    }
}
