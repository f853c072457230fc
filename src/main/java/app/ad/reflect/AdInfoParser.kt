/*
 * Pulls identifying strings out of an ad object by reflection and turns them into an AdInfoBean.
 * The two public extract methods ask FieldDumper.findMatches to walk the object's fields for
 * AdSlot-related values, each with its own start class and numeric arguments. Both then hand the
 * collected strings to parseAdInfo. parseAdInfo first reads JSON-shaped entries that carry decoded
 * marker strings, and if that yields no code it picks the shortest and longest plain candidates
 * instead. parseAdInfo and both extract methods return null until setEnabled(true) has been
 * called, because all of them read the single shared enabled flag.
 */
package app.ad.reflect

import android.os.Build
import app.reflect.dump.AdInfoBean
import app.reflect.dump.AdStateTracker
import app.reflect.dump.FieldDumper
import app.util.crypto.decodeText
import com.bytedance.sdk.openadsdk.AdSlot
import com.x.q.NativeStringDecoder
import org.json.JSONException
import org.json.JSONObject
import java.util.Arrays
import java.util.Comparator
import java.util.Objects
import java.util.function.ToIntFunction
import java.util.stream.Collectors

object AdInfoParser {

    private val LOG_TAG = NativeStringDecoder.decodeString(byteArrayOf(), 110)

    private val DEFAULT_KEY = decodeText(byteArrayOf(), 87)

    /**
     * Shared switch read by parseAdInfo and both extract methods; it starts false, so nothing is
     * parsed until setEnabled(true) runs.
     */
    private var enabled = false

    private fun getPrimaryKeywords(): ArrayList<String> {
        val list = ArrayList<String>()
        list.add(NativeStringDecoder.decodeString(byteArrayOf(), 80))
        return list
    }

    private fun getSecondaryKeywords(): ArrayList<String> {
        val list = ArrayList<String>()
        list.add(NativeStringDecoder.decodeString(byteArrayOf(), 36))
        return list
    }

    /**
     * Returns true on the first keyword found as a substring and false when none match; the
     * nullable return type never actually carries null here.
     */
    private fun matchesKeyword(s: String): Boolean? {
        for (s1 in getKeywords()) {
            if (s.contains(s1)) {
                return true
            }
        }
        return false
    }

    /**
     * Substring test against getKeywords; the fallback filter in parseAdInfo uses it to drop any
     * candidate containing a keyword.
     */
    private fun containsKeyword(s: String): Boolean {
        for (s1 in getKeywords()) {
            if (s.contains(s1)) {
                return true
            }
        }
        return false
    }

    /**
     * Builds a fresh list of eight decoded strings on every call, so each containsKeyword call
     * decodes them all again.
     */
    private fun getKeywords(): ArrayList<String> {
        val list = ArrayList<String>()
        list.add(NativeStringDecoder.decodeString(byteArrayOf(), 84))
        list.add(NativeStringDecoder.decodeString(byteArrayOf(), 251))
        list.add(decodeText(byteArrayOf(), 206))
        list.add(NativeStringDecoder.decodeString(byteArrayOf(), 157))
        list.add(decodeText(byteArrayOf(), 232))
        list.add(NativeStringDecoder.decodeString(byteArrayOf(), 158))
        list.add(NativeStringDecoder.decodeString(byteArrayOf(), 50))
        list.add(decodeText(byteArrayOf(), 197))
        return list
    }

    private fun parseAdInfo(list: ArrayList<String>): AdInfoBean? {
        if (!enabled) return null
        FieldDumper.logWithTag(NativeStringDecoder.decodeString(byteArrayOf(), 198), NativeStringDecoder.decodeString(byteArrayOf(), 212))
        val config = AdInfoBean()
        for (item in list) {
            // An entry is skipped unless it holds both of the first two markers and lacks the
            // third; `or` does not short-circuit, so all three contains checks always run.
            if (!item.contains(decodeText(byteArrayOf(), 110)) or !item.contains(decodeText(byteArrayOf(), 54)) or item.contains(decodeText(byteArrayOf(), 239))) continue
            try {
                // Entries with both markers are read as an object nested under one key; getString
                // throws JSONException on a missing key, so values set earlier from the same entry
                // stay in config.
                if (item.contains(decodeText(byteArrayOf(), 147)) and item.contains(decodeText(byteArrayOf(), 165))) {
                    val mainObj = JSONObject(item).getJSONObject(NativeStringDecoder.decodeString(byteArrayOf(), 30))
                    val pCode = mainObj.getString(NativeStringDecoder.decodeString(byteArrayOf(), 83))
                    // Only non-empty values overwrite a field, so a later list entry can replace
                    // what an earlier one set.
                    if (pCode.isNotEmpty()) config.code = pCode
                    val bCode = mainObj.getString(decodeText(byteArrayOf(107, 118, 101, 71, 54, 74, 76, 70, 112, 51, 103, 120, 77, 109, 52, 61, 10), 35))
                    if (bCode.isNotEmpty()) config.type = bCode
                    // The nested response object is read only when the serialized mainObj contains
                    // the marker text; otherwise name and value keep whatever they held.
                    if (mainObj.toString().contains(decodeText(byteArrayOf(), 130))) {
                        val responseObj = mainObj.getJSONObject(decodeText(byteArrayOf(), 124))
                        val name = responseObj.getString(NativeStringDecoder.decodeString(byteArrayOf(), 62))
                        var isEmpty = name.isNotEmpty()
                        if (isEmpty) config.name = name
                        val appId = responseObj.getString(decodeText(byteArrayOf(56, 74, 72, 119, 108, 118, 43, 109, 48, 83, 86, 114, 90, 106, 110, 70, 10), 132))
                        isEmpty = appId.isNotEmpty()
                        if (isEmpty) config.value = appId
                    }
                    // Skips the flat-format branch below, so one entry is never parsed both ways.
                    continue
                }
                // Flat format: name and value come straight from top-level keys of the entry.
                if (item.contains(decodeText(byteArrayOf(52, 90, 72, 106, 115, 100, 101, 73, 57, 122, 107, 61, 10), 156))) {
                    val obj = JSONObject(item)
                    val placement = obj.getString(decodeText(byteArrayOf(89, 82, 70, 106, 77, 86, 99, 73, 100, 55, 107, 61, 10), 56))
                    val isEmpty = placement.isNotEmpty()
                    if (isEmpty) config.name = placement
                    val id = obj.getString(NativeStringDecoder.decodeString(byteArrayOf(), 25))
                    val isEmpty2 = id.isNotEmpty()
                    if (isEmpty2) config.value = id
                }
            } catch (e: JSONException) {
                FieldDumper.logWithTag(decodeText(byteArrayOf(), 212), NativeStringDecoder.decodeString(byteArrayOf(), 104) + e)
            }
        }
        // The fallback runs only when no JSON entry produced a code.
        if (config.code == null || config.code.isEmpty()) {
            // No JSON entry supplied a value: pick the shortest and longest plain candidates instead
            val candidates = ArrayList<String>()
            for (item in list) {
                // `and` binds tighter than `||`, so a string is dropped if it holds both of the
                // first two markers, holds the third, contains any keyword, or fails
                // FieldDumper.matchesPattern.
                if (item.contains(NativeStringDecoder.decodeString(byteArrayOf(), 249)) and item.contains(NativeStringDecoder.decodeString(byteArrayOf(), 197)) || item.contains(NativeStringDecoder.decodeString(byteArrayOf(), 18)) || containsKeyword(item) || !FieldDumper.matchesPattern(item)) continue
                candidates.add(item)
            }
            var matchedItems2: List<String?>? = null
            // The stream API needs API level 24; below that matchedItems2 stays null and the
            // manual loop below is used.
            if (Build.VERSION.SDK_INT >= 24) {
                // Sorts by length, longest first, so index 0 is the longest and the last index the
                // shortest; for example ["ab","abcd","abc"] becomes ["abcd","abc","ab"], giving
                // code "ab" and type "abcd".
                matchedItems2 = candidates.stream()
                    .sorted(Comparator.comparingInt<String>(ToIntFunction { obj: String -> obj.length }).reversed())
                    .collect(Collectors.toList<String>())
            }
            if (matchedItems2 != null && matchedItems2.isNotEmpty()) {
                if (config.code.isEmpty()) config.code = matchedItems2[matchedItems2.size - 1]
                config.type = matchedItems2[0]
                if (config.name.isEmpty()) config.name = config.code
            } else {
                // The first candidate seeds both fields, then shorter strings replace code and
                // longer ones replace type; for example ["abc","ab","abcd"] ends with code "ab"
                // and type "abcd", and on equal lengths the earlier string wins.
                for (str in candidates) {
                    if (config.code.isEmpty() && config.type.isEmpty()) {
                        config.code = str
                        config.type = str
                    } else {
                        if (config.code.length > str.length) config.code = str
                        if (config.type.length < str.length) config.type = str
                    }
                }
                if (config.name.isEmpty()) config.name = config.code
            }
        } else if (config.name.isEmpty()) {
            config.name = config.code
        }
        return config
    }

    private fun getExcludedKeywords(): ArrayList<String> {
        val list = ArrayList<String>()
        list.add(NativeStringDecoder.decodeString(byteArrayOf(), 107))
        list.add(NativeStringDecoder.decodeString(byteArrayOf(), 172))
        list.add(decodeText(byteArrayOf(), 56))
        list.add(decodeText(byteArrayOf(), 68))
        return list
    }

    private fun getAdSlotClassNames(): ArrayList<String> {
        val list = ArrayList<String>()
        list.add(FieldDumper.getClassName(AdSlot::class.java))
        return list
    }

    /**
     * Logs the count and names of fields declared on c and on its direct superclass and makes each
     * one accessible; requireNonNull throws NullPointerException when c has no superclass.
     */
    private fun logDeclaredFields(c: Class<*>) {
        val declaredFields = c.declaredFields
        FieldDumper.logWithTag(decodeText(byteArrayOf(), 196), decodeText(byteArrayOf(), 70) + declaredFields.size)
        for (field in declaredFields) {
            field.isAccessible = true
            FieldDumper.logWithTag(decodeText(byteArrayOf(), 101), decodeText(byteArrayOf(), 37) + field.name)
        }
        val superclass = c.superclass
        Objects.requireNonNull(superclass)
        val superclassFields = superclass.declaredFields
        FieldDumper.logWithTag(NativeStringDecoder.decodeString(byteArrayOf(), 47), decodeText(byteArrayOf(), 211) + superclassFields.size)
        for (field in superclassFields) {
            field.isAccessible = true
            FieldDumper.logWithTag(NativeStringDecoder.decodeString(byteArrayOf(), 80), NativeStringDecoder.decodeString(byteArrayOf(), 210) + field.name)
        }
    }

    /**
     * Returns a fixed-size list backed by a new array copy, so adding to or removing from the
     * result throws, and later changes to the input list do not show up in it.
     */
    private fun toList(list: ArrayList<String>): List<String> {
        val result = list.toTypedArray()
        return Arrays.asList<String>(
            *Arrays.copyOf(
                result,
                result.size
            )
        )
    }

    /**
     * Starts the field search at the superclass of the ad's runtime class. Any exception is logged
     * and config is returned: still null if the failure came before parsing, otherwise the parsed
     * bean.
     */
    fun extractAdInfo(ad: Any): AdInfoBean? {
        if (!enabled) return null
        FieldDumper.logWithTag(NativeStringDecoder.decodeString(byteArrayOf(), 201), NativeStringDecoder.decodeString(byteArrayOf(), 131))
        var config: AdInfoBean? = null
        try {
            val current = ad.javaClass
            val holder = current.superclass

            // The returned values are what parseAdInfo consumes; the tracker is seeded with the
            // AdSlot class-name list.
            val mState = FieldDumper.findMatches(ad, holder, FieldDumper.getClassName(AdSlot::class.java), 5, 1, AdStateTracker(getAdSlotClassNames()))

            FieldDumper.logWithTag(decodeText(byteArrayOf(53, 76, 68, 103, 105, 79, 97, 48, 119, 119, 116, 102, 10), 6), decodeText(byteArrayOf(), 71) + mState.values)
            for (str in mState.values) {
                FieldDumper.logWithTag(NativeStringDecoder.decodeString(byteArrayOf(-44, -128, -48, -72, -42, -124, -13, 59, 111), 12), decodeText(byteArrayOf(105, 117, 43, 101, 53, 57, 85, 61, 10), 127) + str)
            }

            config = parseAdInfo(mState.values)

            FieldDumper.logWithTag(NativeStringDecoder.decodeString(byteArrayOf(84, 0, 80, 56, 86, 4, 115, -69, -17), 64), decodeText(byteArrayOf(90, 103, 57, 104, 71, 72, 85, 53, 67, 57, 75, 88, 105, 77, 56, 54, 66, 110, 89, 61, 10), 248) + config)
            return config
        } catch (e: Exception) {
            FieldDumper.logWithTag(NativeStringDecoder.decodeString(byteArrayOf(), 146), NativeStringDecoder.decodeString(byteArrayOf(), 118) + e)
            return config
        }
    }

    /**
     * Chooses the start class by name: the superclass when the runtime class name contains the
     * decoded marker, otherwise the class itself. It uses different numeric arguments from
     * extractAdInfo.
     */
    fun extractAdInfoFallback(ad: Any): AdInfoBean? {
        if (!enabled) return null
        FieldDumper.logWithTag(decodeText(byteArrayOf(), 40), NativeStringDecoder.decodeString(byteArrayOf(), 87))
        var config: AdInfoBean? = null
        try {
            val current = ad.javaClass
            val mState = if (current.name.contains(decodeText(byteArrayOf(), 123))) FieldDumper.findMatches(ad, ad.javaClass.superclass, FieldDumper.getClassName(AdSlot::class.java), 4, 2, AdStateTracker(getAdSlotClassNames())) else FieldDumper.findMatches(ad, ad.javaClass, FieldDumper.getClassName(AdSlot::class.java), 4, 2, AdStateTracker(getAdSlotClassNames()))
            // An empty search result returns null before parsing, unlike extractAdInfo, which
            // parses even an empty list.
            if (mState.values.isEmpty()) {
                FieldDumper.logWithTag(decodeText(byteArrayOf(), 143), decodeText(byteArrayOf(), 160))
                return null
            }
            for (str in mState.values) {
                FieldDumper.logWithTag(NativeStringDecoder.decodeString(byteArrayOf(), 205), NativeStringDecoder.decodeString(byteArrayOf(), 161) + str)
            }
            config = parseAdInfo(mState.values)
            FieldDumper.logWithTag(decodeText(byteArrayOf(), 239), decodeText(byteArrayOf(), 33) + config)
            return config
        } catch (e: Exception) {
            FieldDumper.logWithTag(NativeStringDecoder.decodeString(byteArrayOf(), 139), decodeText(byteArrayOf(), 192) + e)
            return config
        }
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    /**
     * Runs whatever the enabled flag says. It resolves a chain of four decoded field names from
     * the ad's superclass, then logs each resolved field's value read from result.target.
     */
    fun logFieldValues(ad: Any) {
        val fieldNames = ArrayList<String>()
        fieldNames.add(decodeText(byteArrayOf(), 106))
        fieldNames.add(NativeStringDecoder.decodeString(byteArrayOf(), 218))
        fieldNames.add(NativeStringDecoder.decodeString(byteArrayOf(), 3))
        fieldNames.add(decodeText(byteArrayOf(), 56))
        val superclass = ad.javaClass.superclass
        FieldDumper.logWithTag(decodeText(byteArrayOf(), 66), decodeText(byteArrayOf(), 144) + ad.javaClass.name)
        FieldDumper.logWithTag(decodeText(byteArrayOf(), 42), decodeText(byteArrayOf(), 94) + superclass.name)
        val result = FieldDumper.resolvePath(ad, superclass, fieldNames)
        for (field in result.fields) {
            try {
                FieldDumper.logWithTag(decodeText(byteArrayOf(), 64), NativeStringDecoder.decodeString(byteArrayOf(), 48) + field.get(result.target))
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Changes the flag seen by parseAdInfo and both extract methods on every later call.
     */
    fun setEnabled(enabled: Boolean) {
        AdInfoParser.enabled = enabled
    }
}
