/*
 * Supplies style names to a StyleConfigBase subclass, taking them from a remote config string when
 * it parses as a JSON array and otherwise from four built-in decoded names. Construction runs
 * prepare() from the init block, and toString renders each key in pages with its alias and a
 * two-way value label.
 */
package app.account.model

import app.ads.config.RemoteConfig
import app.config.keys.styleConfigKey
import app.util.crypto.decodeText
import com.google.gson.JsonElement
import com.x.q.NativeStringDecoder
import jsonkit.core.tools.JsonTools
import java.util.Locale

class TagList : StyleConfigBase() {

    init {
        init()
    }

    private fun init() {
        prepare()
    }

    /**
     * 远程配置为 JSON 字符串数组时返回其小写形式，否则返回默认列表
     */
    override fun getStyleNames(): List<String> {
        var items: List<String>
        val styleStr = RemoteConfig.getString(styleConfigKey())
        // These defaults stay in place when the config is null, empty, unparsable or not an array.
        items = listOf(
                NativeStringDecoder.decodeString(byteArrayOf(), 178),
                decodeText(byteArrayOf(), 77),
                NativeStringDecoder.decodeString(byteArrayOf(), 50),
                NativeStringDecoder.decodeString(byteArrayOf(), 245)
        )

        if (!styleStr.isNullOrEmpty()) {
            var parse: List<String>? = null
            val element: JsonElement? = try {
                JsonTools.parser.parse(styleStr)
            } catch (e: Exception) {
                // A parse failure is reported to the listener if one is set, and the element
                // becomes null, so the defaults are kept.
                JsonTools.errorListener?.onError(styleStr, e)
                null
            }
            if (element != null && element.isJsonArray) {
                val gson = JsonTools.gson()
                val array = element.asJsonArray
                val size = array.size()
                val list = ArrayList<String>(size)
                for (i in 0 until size) {
                    val item = array.get(i)
                    // An element that cannot become a String, such as an object, is reported and
                    // skipped, so ["A", {}] yields ["A"].
                    try {
                        list.add(gson.fromJson(item, String::class.java))
                    } catch (e: Exception) {
                        JsonTools.errorListener?.onError(item.toString(), e)
                    }
                }
                parse = list
            }
            // An empty array [] gives an empty list that replaces the defaults rather than falling
            // back to them.
            if (parse != null) {
                items = parse.map { it.lowercase(Locale.getDefault()) }
            }
        }
        return items
    }

    override fun toString(): String {
        // Entries are joined with ", ", and a key without an alias prints as itself. The value
        // shows the other of two decoded strings when the stored value matches the first one.
        return pages.joinToString {
            val name = this.getStyleAliases()[it] ?: it
            val value = if (this.getStyleValue(it) == decodeText(byteArrayOf(), 19)) {
                NativeStringDecoder.decodeString(byteArrayOf(), 237)
            } else {
                decodeText(byteArrayOf(), 19)
            }
            "$name:$value"
        }
    }
}
