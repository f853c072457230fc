/*
 * Holds one flat record of text fields, a flag, a count and a time value, and converts it to and
 * from org.json objects. parseFields fills every property from a JSONObject, and toJson builds a
 * new JSONObject from the current property values. The keys for both directions come from
 * TextDecoder or NativeStringDecoder calls made on each pass. toString delegates to toJson, so
 * logging or printing a record serializes it in full.
 */
package analytics.startup

import app.util.crypto.strings.decoder.TextDecoder
import com.x.q.NativeStringDecoder
import org.json.JSONObject

/**
 * Overrides parseFields and toJson from JsonBase; every property is mutable, so a record can be
 * filled by parsing and then edited before it is written back.
 */
class PayloadRecord : JsonBase() {

    /**
     * Each initial value matches the default of the org.json opt call that fills it, so parsing an
     * empty JSONObject leaves a record equal to a newly constructed one.
     */
    var title: String = ""
    var subtitle: String = ""
    var imageUrl: String = ""
    var thumbUrl: String = ""
    var linkUrl: String = ""
    var description: String = ""
    var author: String = ""
    var category: String = ""
    var tags: String = ""
    var source: String = ""
    var version: String = ""
    var date: String = ""
    var enabled: Boolean = false
    var count: Int = 0
    var timestamp: Long = 0L

    var summary: String = ""
    var notes: String = ""
    var extra: String = ""

    // Field keys are stored encoded and decoded at runtime.
    override fun parseFields(json: JSONObject) {
        // optString never throws: an absent key gives an empty string, and a non-string value such
        // as 5 becomes its text, "5".
        title = json.optString(TextDecoder.decodeText(byteArrayOf(), 81))
        subtitle = json.optString(NativeStringDecoder.decode(byteArrayOf(), 236))
        imageUrl = json.optString(NativeStringDecoder.decode(byteArrayOf(), 232))
        thumbUrl = json.optString(TextDecoder.decodeText(byteArrayOf(), 224))
        linkUrl = json.optString(NativeStringDecoder.decode(byteArrayOf(), 51))
        description = json.optString(NativeStringDecoder.decode(byteArrayOf(), 202))
        author = json.optString(NativeStringDecoder.decode(byteArrayOf(), 43))
        category = json.optString(TextDecoder.decodeText(byteArrayOf(), 251))
        tags = json.optString(NativeStringDecoder.decode(byteArrayOf(), 236))
        source = json.optString(TextDecoder.decodeText(byteArrayOf(), 30))
        version = json.optString(NativeStringDecoder.decode(byteArrayOf(), 200))
        date = json.optString(NativeStringDecoder.decode(byteArrayOf(), 228))
        // When a key is absent or its value can't be converted, optBoolean, optInt and optLong
        // return false, 0 and 0L. A numeric string converts, so "count":"7" gives 7.
        enabled = json.optBoolean(TextDecoder.decodeText(byteArrayOf(), 50))
        count = json.optInt(NativeStringDecoder.decode(byteArrayOf(), 72))
        timestamp = json.optLong(TextDecoder.decodeText(byteArrayOf(), 229))

        summary = json.optString(NativeStringDecoder.decode(byteArrayOf(), 58))
        notes = json.optString(NativeStringDecoder.decode(byteArrayOf(), 216))
        extra = json.optString(TextDecoder.decodeText(byteArrayOf(), 8))
    }

    /**
     * Builds a new JSONObject on every call and writes every field, even empty or default ones, so
     * callers can change the result without affecting this record.
     */
    override fun toJson(): JSONObject {
        val json = JSONObject()
        json.put(NativeStringDecoder.decode(byteArrayOf(), 217), title)
        json.put(TextDecoder.decodeText(byteArrayOf(), 75), subtitle)
        json.put(TextDecoder.decodeText(byteArrayOf(), 241), imageUrl)
        json.put(TextDecoder.decodeText(byteArrayOf(), 154), thumbUrl)
        json.put(NativeStringDecoder.decode(byteArrayOf(), 146), linkUrl)
        json.put(NativeStringDecoder.decode(byteArrayOf(), 6), description)
        json.put(NativeStringDecoder.decode(byteArrayOf(), 40), author)
        json.put(NativeStringDecoder.decode(byteArrayOf(), 202), category)
        json.put(TextDecoder.decodeText(byteArrayOf(), 40), tags)
        json.put(TextDecoder.decodeText(byteArrayOf(), 243), source)
        json.put(NativeStringDecoder.decode(byteArrayOf(), 86), version)
        json.put(NativeStringDecoder.decode(byteArrayOf(), 66), date)
        json.put(TextDecoder.decodeText(byteArrayOf(), 74), summary)
        json.put(TextDecoder.decodeText(byteArrayOf(), 223), enabled)
        json.put(TextDecoder.decodeText(byteArrayOf(), 237), count)
        json.put(NativeStringDecoder.decode(byteArrayOf(), 253), timestamp)
        json.put(NativeStringDecoder.decode(byteArrayOf(), 83), notes)
        json.put(TextDecoder.decodeText(byteArrayOf(), 140), extra)
        return json
    }

    /**
     * Serializes again on each call; nothing is cached.
     */
    override fun toString(): String {
        return toJson().toString()
    }
}
