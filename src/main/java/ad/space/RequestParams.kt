/*
 * Collects the fields of one request, fixed ones from a constructor and mutable ones through
 * setters, and writes them into a caller's map through filter. Value and category fall back to the
 * raw type of the attached BidInfo while they are unset, using resolveType. Entries stored with
 * putValue are merged after the fixed ones. copy gives a new instance whose value and category are
 * frozen at their resolved strings.
 */
package ad.space

import ad.outcome.AdOutcome
import ad.space.model.AdSpaceDetail
import ad.space.model.BidInfo
import androidx.collection.ArrayMap
import androidx.collection.SimpleArrayMap
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

class RequestParams : KeyValueFilter {
    private var value =
        ""
    private var ready = false
    /**
     * Used only by its getter, its setter and copy; filter does not write it.
     */
    private var timeMillis = 0L
    private var title =
        ""
    private var itemId =
        ""
    private var label =
        ""

    var type: BidInfo? = null
        private set
    var config: AdSpaceDetail? = null
        private set
    val code: String
    val source2: String
    val source: String
    val platform: String
    /**
     * Defaults to 100 until setPriority is called, and copy carries it over.
     */
    private var priority = 100

    private val extras : ArrayMap<String, Any> = ArrayMap()

    private var fallback = ""

    constructor(source: String, platform: String, id: String, source2: String) {
        this.source = source
        this.platform = platform
        code = id
        this.source2 = source2
    }

    /**
     * Takes the source from the outcome's source and otherwise matches the main constructor.
     */
    constructor(
        bidType: AdOutcome,
        platform: String,
        id: String, source2: String
    ) : this(bidType.source, platform, id, source2)

    fun setValue(value: String) {
        this.value = value
    }

    fun isReady(): Boolean {
        return ready
    }

    fun getPriority(): Int {
        return priority
    }

    fun setPriority(priority: Int) {
        this.priority = priority
    }

    fun getAid(): String = itemId

    fun getDisplayName(): String = label

    fun setReady(ready: Boolean) {
        this.ready = ready
    }

    fun setCategory(fallback: String) {
        this.fallback = fallback
    }

    /**
     * source2 and getFallback are each written under two keys. Extras go last, so an extra with
     * the same key as a fixed entry replaces it. Always returns true.
     */
    override fun filter(map: MutableMap<String, Any>) : Boolean {
        map.put(decodeText(byteArrayOf(), 141), source2)
        map.put(decodeText(byteArrayOf(), 25), getValue())
        map.put(decodeText(byteArrayOf(), 32), getFallback())
        map.put(decodeText(byteArrayOf(), 21), getFallback())
        map.put(decodeText(byteArrayOf(), 123), source2)
        map.put(NativeStringDecoder.decode(byteArrayOf(), 71), title)
        map.put(decodeText(byteArrayOf(), 153), platform)
        map.put(NativeStringDecoder.decode(byteArrayOf(), 188), source)
        map.put(NativeStringDecoder.decode(byteArrayOf(), 79), itemId)
        if (extras.isNotEmpty()) {
            map.putAll(extras)
        }
        return true
    }

    // Falls back to the bid type's raw type when no value was set.
    fun getValue(): String {
        // An empty string counts as unset, so setValue("") brings the fallback back. With no type
        // set either, the result is empty.
        if (value.isEmpty()) {
            return resolveType()
        }
        return value
    }

    // Falls back to the bid type's raw type when no category was set.
    fun getFallback() : String {
        if (fallback.isEmpty()) {
            return resolveType()
        }
        return fallback
    }

    /**
     * The copy stores the value and category as already resolved, so a later setType changes
     * neither of them. Its type and config stay null.
     */
    fun copy(): RequestParams {
        val params = RequestParams(source, platform, code, source2)
        params.label = label
        params.fallback = getFallback()
        params.value = getValue()
        params.ready = ready
        params.timeMillis = timeMillis
        params.title = title
        params.itemId = itemId
        params.priority = priority
        // Entries go into the copy's own map, so later putValue calls on one instance don't reach
        // the other. The values themselves are shared.
        if (extras.isNotEmpty()) {
            val arrayMap : ArrayMap<String, Any> = extras
            val arrayMap2 : SimpleArrayMap<String, Any> = params.extras
            arrayMap2.putAll(arrayMap)
        }
        return params
    }

    fun setTitle(title: String) {
        this.title = title
    }

    fun getTitle(): String = title

    override fun putValue(key: String, value: Any) {
        extras.put(key, value)
    }

    fun setConfig(config: AdSpaceDetail?) {
        this.config = config
    }

    fun setType(type: BidInfo?) {
        this.type = type
    }

    fun getTimeMillis(): Long {
        return timeMillis
    }

    fun setTimeMillis(timeMillis: Long) {
        this.timeMillis = timeMillis
    }

    @Deprecated("type")
    fun resolveType(): String {
        val adType = type
        return if (adType == null) "" else adType.rawType
    }

    /**
     * Gives the label and the code inside square brackets, split by a decoded separator.
     */
    override fun toString(): String {
        return StringBuilder().append('[').append(label).append(decodeText(byteArrayOf(), 189)).append(code)
            .append(']')
            .toString()
    }

    fun setAid(aid: String) {
        this.itemId = aid
    }

    fun setLabel(label: String) {
        this.label = label
    }
}
