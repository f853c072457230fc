/*
 * Builds the rows for a recycler-view list. First come two optional labeled rows backed by a
 * ConfigLoader, then one row per bundled asset. Asset names come from a lookup file whose path is
 * derived from a hash of the SDK secret key. That file's Base64 text is parsed into a map of
 * AssetEntry objects, used both to pick the asset folder and to swap raw file names for labels.
 * Each asset row later splits its text at the last '-'.
 */
package app.assets.picker

import android.content.Context
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.common.util.resources.ConfigLoader
import app.core.net.api.AppSdk
import app.log.format.JsonLogger
import app.text.builder.TextHelper
import app.text.decode.StringDecoder
import app.util.crypto.decodeText
import app.util3.DigestUtil
import app.util3.FileUtil
import com.x.q.NativeStringDecoder.decodeString
import databinding.BaseTitleBinding
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AssetListFragment : BaseFragment() {
    /**
     * Assigned only in createBinding, so getRecyclerView and onActivityCreated must run after it.
     */
    private lateinit var binding: BaseTitleBinding

    override fun getRecyclerView(): RecyclerView = binding.recyclerView

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = BaseTitleBinding.inflate(inflater, container, false)
        return binding
    }

    /**
     * The config entries are read on the IO dispatcher. listAssets, which reads files, runs in the
     * caller's coroutine context outside that block. Config rows always come before asset rows.
     */
    override suspend fun loadAssets(): ArrayList<ListItem> {
        val context = requireActivity()
        val result = ArrayList<ListItem>()

        val configLoader = ConfigLoader.create(decodeString(byteArrayOf(), 71), decodeString(byteArrayOf(), 140))
        val entries = withContext(Dispatchers.IO) { configLoader.getEntries() }
        if (entries != null) {
            if (entries.isNotEmpty()) {
                // Both labeled rows share one ConfigLoader; each resolves its text later by
                // looking up the key passed as its third argument.
                addItem(result, LabeledSegment(decodeString(byteArrayOf(), 3), configLoader, decodeString(byteArrayOf(), 209)))
                addItem(result, LabeledSegment(decodeText(byteArrayOf(), 66), configLoader, decodeText(byteArrayOf(), 74)))
            }
        }

        val assets = listAssets(context, AppSdk.getSecretKey())
        for (asset in assets) {
            addItem(result, TrailingSegment(asset))
        }

        return result
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after super.onActivityCreated, by which point createBinding has set the binding.
        binding.setTitle(decodeText(byteArrayOf(), 212))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A null or empty input logs an error and returns an empty map. Otherwise the text is
     * Base64-decoded as UTF-8 and split into lines. A line without the delimiter is logged and
     * skipped. A line with the delimiter twice splits into three parts and is skipped silently.
     */
    private fun parseEntries(entries: String?): Map<String, AssetEntry> {
        val data = HashMap<String, AssetEntry>()
        if (entries != null && entries.isNotEmpty()) {
            val decoded = Base64.decode(entries, Base64.DEFAULT)
            val text = String(decoded, Charsets.UTF_8)
            val lines = text.split(decodeString(byteArrayOf(), 193))

            // Holds the child map of the most recent directory line. Prefixed lines before any
            // directory line find it null and are dropped.
            var children: HashMap<String, String>? = null
            val delimiter = decodeText(byteArrayOf(), 19)

            for (line in lines) {
                if (!line.contains(delimiter)) {
                    val message = StringBuilder()
                    TextHelper.appendDecoded(
                        byteArrayOf(),
                        178,
                        message,
                        line
                    )
                    JsonLogger.error(
                        decodeString(byteArrayOf(), 30),
                        TextHelper.appendDecodedTextReturn(
                            byteArrayOf(), 42, message, delimiter
                        )
                    )
                    continue
                }
                val parts = line.split(delimiter)
                if (parts.size != 2) continue
                val (key, value) = parts
                if (key.startsWith(decodeText(byteArrayOf(), 195))) {
                    // The marker is removed wherever it appears in the key, not only at the start.
                    children?.put(key.replace(decodeString(byteArrayOf(), 15), ""), value)
                    continue
                }
                val entry: AssetEntry
                // The AssetEntry arguments are (type, label, path), so the line's key becomes the
                // label and its value the path. For example, a line "Photos" + delimiter + "img01"
                // gives label "Photos" and path "img01", stored under both "Photos" and "img01".
                if (value.endsWith(decodeString(byteArrayOf(), 180))) {
                    children = HashMap()
                    val label = value.replace(decodeString(byteArrayOf(), 65), "")
                    entry = AssetEntry(AssetEntry.TYPE_DIRECTORY, key, label)
                    entry.children = children
                } else {
                    entry = AssetEntry(AssetEntry.TYPE_FILE, key, value)
                }
                // The same entry is reachable by both sides of the line
                data[key] = entry
                // A later line with the same key or value overwrites the earlier mapping.
                data[value] = entry
            }
            // The map size can reach twice the number of parsed lines, and is lower when sides
            // repeat or a key equals its value.
            val info = decodeString(byteArrayOf(), 111) + lines.size +
                    decodeText(byteArrayOf(), 88) + data.size
            JsonLogger.info(decodeString(byteArrayOf(), 154), info)
        } else {
            JsonLogger.error(
                decodeString(byteArrayOf(), 160),
                decodeString(byteArrayOf(), 40)
            )
        }
        return data
    }

    private fun listAssets(context: Context, secretKey: String): List<String> {
        val list = ArrayList<String>()
        // The hash must have at least two characters, or key[1] and substring(2) throw.
        var key: String = DigestUtil.hashTextSecond(secretKey)
        val hash = TextHelper.appendDecodedTextReturn(
            byteArrayOf(),
            225,
            StringBuilder(),
            key
        )
        JsonLogger.info(
            decodeString(byteArrayOf(), 156),
            hash
        )
        // The first two characters of the hash become nested directories
        key = StringBuilder().append(key[0]).append(File.separatorChar)
            .append(key[1]).append(File.separatorChar).append(key.substring(2)).toString()
        JsonLogger.info(
            decodeText(byteArrayOf(), 157),
            TextHelper.appendDecodedTextReturn(
                byteArrayOf(),
                83, StringBuilder(),
                key
            )
        )
        // A null or empty result reaches parseEntries, which then returns an empty map.
        val configEntries = FileUtil.readAsset(key)
        JsonLogger.info(
            decodeString(byteArrayOf(), 113),
            TextHelper.appendDecodedAndReturn(
                byteArrayOf(),
                71,
                StringBuilder(), configEntries
            )
        )
        val entries = parseEntries(configEntries)
        // Uses the path of the entry stored under the default name, or the default name itself
        // when no such entry exists.
        val folder =
            entries[StringDecoder.defaultName()]?.path
                ?: StringDecoder.defaultName()
        JsonLogger.info(
            decodeText(byteArrayOf(), 69),
            TextHelper.appendDecodedTextReturn(
                byteArrayOf(), 115,
                StringBuilder(), folder
            )
        )
        // A null listing adds nothing. A file name found in the map shows its entry's label,
        // because the map is also keyed by paths; other names are kept as they are.
        context.assets.list(folder)?.forEach {
            val name = entries[it]?.label ?: it
            JsonLogger.info(
                decodeText(byteArrayOf(), 168),
                TextHelper.appendDecodedAndReturn(
                    byteArrayOf(), 81,
                    StringBuilder(), name
                )
            )
            list.add(name)
        }
        return list
    }

    companion object {
        @JvmField
        val TAG: String = decodeText(byteArrayOf(), 239)

        @JvmStatic
        fun newInstance(): AssetListFragment {
            val args = Bundle()
            val fragment = AssetListFragment()
            fragment.setArguments(args)
            return fragment
        }
    }

    /**
     * equals and the component functions cover type, label and path only, so children affects
     * neither equality nor destructuring, and copy returns an entry with children null.
     */
    class AssetEntry(val type: Int, val label: String, val path: String) {
        var children: HashMap<String, String>? = null

        operator fun component1(): Int = type

        operator fun component2(): String = label

        operator fun component3(): String = path

        fun copy(type: Int = this.type, label: String = this.label, path: String = this.path): AssetEntry =
            AssetEntry(type, label, path)

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AssetEntry) return false
            if (type != other.type) return false
            if (label != other.label) return false
            if (path != other.path) return false
            return true
        }

        override fun hashCode(): Int {
            // label, type and path feed the hash; children is left out, matching equals.
            val result = TextHelper.hashStringCombine(label, type * 31, 31)
            return path.hashCode() + result
        }

        override fun toString(): String {
            // Writes type, label and path between decoded separators, then passes path and ')' to
            // the helper to finish the string.
            return TextHelper.appendStringCharToString(
                StringBuilder().append(decodeString(byteArrayOf(), 34)).append(type)
                    .append(decodeText(byteArrayOf(), 183)).append(label)
                    .append(decodeText(byteArrayOf(), 141)), path, ')'
            )
        }

        companion object {
            /**
             * Directory entries carry a child map; file entries leave children null.
             */
            const val TYPE_FILE = 0
            const val TYPE_DIRECTORY = 1
        }
    }

    internal class LabeledSegment(
        text: CharSequence,
        private val item: ConfigLoader,
        private val key: String
    ) :
        TextItemBase(text) {
        override suspend fun resolveText(): CharSequence {
            // The value is fetched from the ConfigLoader each time the text is resolved, not
            // cached here.
            return item.getValue(key)
        }
    }

    internal class TrailingSegment(text: CharSequence) :
        TextItemBase(text) {
        override suspend fun resolveText(): CharSequence {
            // For "red-blue-green", "red-blue" goes to markResolved and "green" is returned. A
            // trailing '-' returns an empty suffix; text with no '-' uses fallbackText.
            val separatorIndex = sequence.lastIndexOf('-')
            if (separatorIndex != -1) {
                val prefix = sequence.subSequence(0, separatorIndex)
                val suffix = sequence.subSequence(separatorIndex + 1, sequence.length)
                markResolved(prefix)
                return suffix
            }
            return fallbackText()
        }
    }
}
