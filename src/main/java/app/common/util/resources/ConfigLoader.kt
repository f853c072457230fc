/*
 * Reads a flat XML document into a list of name/value entries plus a lookup map keyed by name.
 * load opens the subclass's stream, moves to the first start tag, and readFeed walks the root
 * element's children, keeping each one's text. The new list and map are swapped in together under
 * a lock on the loader. getEntries loads on demand while the list is empty and logs failures
 * instead of throwing, while getValue only reads the map and so returns empty strings until a load
 * has run.
 */
package app.common.util.resources

import android.content.Context
import app.core.viewmodel.AppContextHolder
import app.net.logging.facade.Log2
import app.text.builder.TextHelper
import app.util.crypto.decodeText
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory

abstract class ConfigLoader {
    /**
     * Element whose children become entries; readFeed requires it as the current start tag and
     * stops at the first end tag with this name.
     */
    abstract val rootTag: String
    val context: Context get() = AppContextHolder.context

    /**
     * Called once per load; load closes the stream.
     */
    abstract fun openStream(): InputStream

    /**
     * Starts empty, and getEntries treats empty as not loaded, so a document with no children is
     * reparsed on every getEntries call.
     */
    private var entries: List<ConfigEntry> = mutableListOf()
    /**
     * Filled in document order, so with duplicate names the last entry wins.
     */
    private val entryMap = HashMap<String, ConfigEntry>(16)

    /**
     * The parser must be on a start tag, otherwise IllegalStateException; it is left on the
     * matching end tag, e.g. for <b><c/></b> from b: c start gives depth 2, c end gives 1, b end
     * gives 0.
     */
    @Throws(XmlPullParserException::class, IOException::class)
    private fun skip(parser: XmlPullParser) {
        if (parser.eventType != XmlPullParser.START_TAG) {
            throw IllegalStateException()
        }
        var depth = 1
        while (depth != 0) {
            when (parser.next()) {
                XmlPullParser.END_TAG -> depth--
                XmlPullParser.START_TAG -> depth++
            }
        }
    }

    private fun readFeed(parser: XmlPullParser): List<ConfigEntry> {
        val list = mutableListOf<ConfigEntry>()
        var entry: ConfigEntry? = null
        parser.require(XmlPullParser.START_TAG, null, rootTag)
        while (!(parser.next() == XmlPullParser.END_TAG && parser.name == rootTag)) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> {
                    // A start tag while an entry is still open is nested, so skip moves past that
                    // whole element before a new entry is begun.
                    if (entry != null) skip(parser)
                    // The value starts empty, so a child with no text yields "".
                    entry = ConfigEntry(parser.name, "")
                }
                // Only an open entry is added; an end tag with none open just resets.
                XmlPullParser.END_TAG -> {
                    entry?.also {
                        list.add(it)
                    }
                    entry = null
                }
                // Text while no entry is open, such as whitespace between children, is ignored; if
                // several text events arrive, the last one wins.
                XmlPullParser.TEXT -> {
                    entry?.also {
                        it.value = parser.text ?: ""
                    }
                }
            }
        }
        return list
    }

    fun load() {
        XmlPullParserFactory.newInstance().newPullParser().apply {
            setFeature(decodeText(byteArrayOf(), 129), false)
        }.also { parser ->
            openStream().use { inputStream ->
                InputStreamReader(inputStream, decodeText(byteArrayOf(), 18)).use { reader ->
                    parser.setInput(reader)
                    // advance to the first start tag
                    while (parser.next() != XmlPullParser.START_TAG) {
                    }
                    // Parsing runs outside the lock, so readers keep the old data until the swap.
                    val newEntries = readFeed(parser)
                    synchronized(this) {
                        entries = newEntries
                        entryMap.clear()
                        entries.forEach{ entryMap[it.name] = it }
                    }
                }
            }
        }
    }

    /**
     * Any exception from load is logged and whatever list is held, possibly still empty, is
     * returned.
     */
    fun getEntries(): List<ConfigEntry> {
        if (entries.isEmpty())
        try {
            load()
        } catch (e: Exception) {
            Log2.errorWithThrowableFormatted(e, TextHelper.appendDecodedAndBuild(byteArrayOf(), 17, StringBuilder().append(decodeText(byteArrayOf(), 40)).append(rootTag)))
        }
        return entries
    }

    /**
     * Never triggers a load; an unknown key or an unloaded config gives "".
     */
    fun getValue(key: String): String = entryMap[key]?.value ?: ""

    /**
     * Fields are var so readFeed can set the value after the entry is created.
     */
    data class ConfigEntry(var name: String, var value: String) {
        override fun toString(): String {
            return TextHelper.appendAndBuild(
                StringBuilder().append(decodeText(byteArrayOf(), 76)).append(name).append(decodeText(byteArrayOf(), 23)),
                value,
                ')'
            )
        }
    }

    class AssetConfigLoader(
        private val path: String,
        override val rootTag: String,
    ) : ConfigLoader() {
        /**
         * Opens the asset path again on each load.
         */
        override fun openStream(): InputStream = context.assets.open(path)
    }

    companion object {
        @JvmStatic
        fun create(path: String, rootTag: String): ConfigLoader
            = AssetConfigLoader(path, rootTag)
    }
}
