package app.account.model

import app.cache.delegate.CallableDelegate
import app.text.builder.TextHelper
import app.util.crypto.StringCipher
import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.SerializedName as FieldKey
import com.text.crypto.StringDecoder
import java.util.concurrent.Callable

class AppConfig {
    @field:FieldKey("m")
    var listM: List<ConfigItem>? = null
    @field:SerializedName("lotteStyleCtr")
    var lotteStyleCtr: ActivityLinks? = null
        private set
    @field:SerializedName("taPointStyle")
    var taPointStyle: List<ConfigItem>? = null
    @field:SerializedName("showSettingPage")
    var showSettingPage: String? = null
    @field:FieldKey("h")
    var listH: List<ConfigItem>? = null
    @field:FieldKey("j")
    var listJ: List<ConfigItem>? = null
    @field:SerializedName("pIt")
    var pIt: String? = null
    @field:SerializedName("highAdScenes")
    var highAdScenes: HighAdScenes? = null
    @field:SerializedName("pEt")
    var pEt: String? = null
    @field:SerializedName("animStyleCtr")
    var animStyleCtr: Array<ActivityLinks>? = null
    @field:FieldKey("i")
    var listI: List<ConfigItem>? = null
    @field:FieldKey("l")
    var listL: List<ConfigItem>? = null
    @field:SerializedName("pSt")
    var pSt: String? = null
    @field:FieldKey("f2")
    var listF2: List<ConfigItem>? = null
    @field:SerializedName("")
    var blankKey: String? = null
    @field:SerializedName("openLifeTime")
    var openLifeTime: String? = null
    @field:FieldKey("n")
    var listN: List<ConfigItem>? = null

    @field:FieldKey("e")
    var keyE: String? = StringDecoder.decode(byteArrayOf(), 82)
    @field:FieldKey("f")
    var keyF: String? = ""

    @Transient
    private var cachedKeyE: Long = -1L
    @Transient
    private var cachedKeyF: Int = -1

    @field:FieldKey("g")
    var keyG: String = ""
    @field:FieldKey("k")
    var keyK: String = StringDecoder.decode(byteArrayOf(), 255)
    @field:FieldKey("o")
    var keyO: String? = StringDecoder.decode(byteArrayOf(), 92)
    @field:FieldKey("p")
    var keyP: String? = StringCipher.decode(byteArrayOf(), 162)
    @field:FieldKey("q")
    var keyQ: String? = StringDecoder.decode(byteArrayOf(), 175)
    @field:FieldKey("r")
    var keyR: String? = StringCipher.decode(byteArrayOf(), 66)
    @field:FieldKey("a4")
    var keyA4: String = StringDecoder.decode(byteArrayOf(), 150)
    @field:FieldKey("a5")
    var keyA5: String = StringDecoder.decode(byteArrayOf(), 213)
    @field:FieldKey("a6")
    var keyA6: String = StringDecoder.decode(byteArrayOf(), 192)
    @field:FieldKey("a7")
    var keyA7: String = StringDecoder.decode(byteArrayOf(), 142)
    @field:FieldKey("a8")
    var keyA8: String = StringCipher.decode(byteArrayOf(), 237)
    @field:FieldKey("a9")
    var keyA9: String = StringCipher.decode(byteArrayOf(), 53)
    @field:FieldKey("s")
    var keyS: String = StringCipher.decode(byteArrayOf(), 82)
    @field:FieldKey("t")
    var keyT: String = StringCipher.decode(byteArrayOf(), 206)
    @field:FieldKey("u")
    var keyU: String = StringCipher.decode(byteArrayOf(), 116)
    @field:FieldKey("v")
    var keyV: String = StringDecoder.decode(byteArrayOf(), 65)
    @field:FieldKey("v1")
    var keyV1: String = StringCipher.decode(byteArrayOf(), 239)
    @field:FieldKey("w")
    var keyW: String = StringDecoder.decode(byteArrayOf(), 83)
    @field:FieldKey("x")
    var keyX: String = StringCipher.decode(byteArrayOf(), 9)
    @field:FieldKey("y")
    var keyY: String = StringDecoder.decode(byteArrayOf(), 180)
    @field:FieldKey("z")
    var keyZ: String = StringCipher.decode(byteArrayOf(), 51)
    @field:FieldKey("a1")
    var keyA1: String = StringCipher.decode(byteArrayOf(), 79)
    @field:FieldKey("b1")
    var keyB1: String = StringCipher.decode(byteArrayOf(), 6)
    @field:FieldKey("c1")
    var keyC1: String = ""
    @field:FieldKey("d1")
    var keyD1: String = StringCipher.decode(byteArrayOf(), 197)
    @field:FieldKey("e1")
    var keyE1: String = StringCipher.decode(byteArrayOf(), 223)
    @field:FieldKey("f1")
    var keyF1: String = StringCipher.decode(byteArrayOf(), 160)
    @field:FieldKey("g1")
    var keyG1: String = ""
    @field:FieldKey("h1")
    var keyH1: String = StringCipher.decode(byteArrayOf(), 61)
    @field:FieldKey("i1")
    var keyI1: String = StringCipher.decode(byteArrayOf(), 179)
    @field:FieldKey("j1")
    var keyJ1: String = StringCipher.decode(byteArrayOf(), 92)
    @field:FieldKey("a2")
    var keyA2: String = StringDecoder.decode(byteArrayOf(), 63)
    @field:FieldKey("a3")
    var keyA3: String = StringDecoder.decode(byteArrayOf(), 116)
    @field:FieldKey("b2")
    var keyB2: String = StringCipher.decode(byteArrayOf(), 133)
    @field:FieldKey("c2")
    var keyC2: String = StringDecoder.decode(byteArrayOf(), 66)
    @field:FieldKey("d2")
    var keyD2: String = StringCipher.decode(byteArrayOf(), 40)
    @field:FieldKey("e2")
    var keyE2: String = StringCipher.decode(byteArrayOf(), 187)
    @field:SerializedName("taAdIt")
    var taAdIt: String = StringDecoder.decode(byteArrayOf(), 8)
    @field:FieldKey("g2")
    var keyG2: String = StringDecoder.decode(byteArrayOf(), 210)

    val keySLong: Long by LongDelegate(Callable<Long?> {
        var value: String? = keyS
        val valid = !value.isNullOrEmpty() && value != StringCipher.decode(byteArrayOf(), 27)
        if (!valid) {
            value = null
        }
        value?.toLongOrNull()
    })
    val keyTLong: Long by LongDelegate(Callable<Long?> {
        var value: String? = keyT
        val valid = !value.isNullOrEmpty() && value != StringDecoder.decode(byteArrayOf(), 125)
        if (!valid) {
            value = null
        }
        value?.toLongOrNull()
    })
    val keyULong: Long by LongDelegate(Callable<Long?> {
        var value: String? = keyU
        val valid = !value.isNullOrEmpty() && value != StringDecoder.decode(byteArrayOf(), 151)
        if (!valid) {
            value = null
        }
        value?.toLongOrNull()
    })
    val keyA2Long: Long by LongDelegate(Callable<Long?> {
        var value: String? = keyA2
        val valid = !value.isNullOrEmpty() && value != StringDecoder.decode(byteArrayOf(), 186)
        if (!valid) {
            value = null
        }
        value?.toLongOrNull()
    })

    // The source string is empty, so these always resolve to the default value.
    val defaultValueLong: Long by LongDelegate(Callable<Long?> {
        var value: String? = ""
        val valid = !value.isNullOrEmpty() && value != StringCipher.decode(byteArrayOf(), 197)
        if (!valid) {
            value = null
        }
        value?.toLongOrNull()
    })
    val fallbackValueLong: Long by LongDelegate(Callable<Long?> {
        var value: String? = ""
        val valid = !value.isNullOrEmpty() && value != StringDecoder.decode(byteArrayOf(96), 218)
        if (!valid) {
            value = null
        }
        value?.toLongOrNull()
    })
    val baseValueLong: Long by LongDelegate(Callable<Long?> {
        var value: String? = ""
        val valid = !value.isNullOrEmpty() && value != StringCipher.decode(byteArrayOf(), 59)
        if (!valid) {
            value = null
        }
        value?.toLongOrNull()
    })

    val keyVInt: Int by CallableDelegate<Int>(ConstIntCallable(50), Callable<Int?> {
        var value: String? = keyV
        if (value.isNullOrEmpty()) {
            value = null
        }
        value?.toIntOrNull()?.coerceAtLeast(1)
    })
    val keyV1Int: Int by CallableDelegate<Int>(ConstIntCallable(150), Callable<Int?> {
        var value: String? = keyV1
        if (value.isNullOrEmpty()) {
            value = null
        }
        value?.toIntOrNull()?.coerceAtLeast(1)
    })
    var keyXInt: Int by CallableDelegate<Int>(ConstIntCallable(50), Callable<Int?> {
        var value: String? = keyX
        if (value.isNullOrEmpty()) {
            value = null
        }
        value?.toIntOrNull()?.coerceAtLeast(1)
    })
    var keyWInt: Int by CallableDelegate<Int>(ConstIntCallable(50), Callable<Int?> {
        var value: String? = keyW
        if (value.isNullOrEmpty()) {
            value = null
        }
        value?.toIntOrNull()?.coerceAtLeast(1)
    })
    var keyB2Int: Int by CallableDelegate<Int>(ConstIntCallable(50), Callable<Int?> {
        var value: String? = keyB2
        if (value.isNullOrEmpty()) {
            value = null
        }
        value?.toIntOrNull()?.coerceAtLeast(1)
    })
    val keyKLong: Long by CallableDelegate<Long>(ConstLongCallable(120L), Callable<Long?> {
        var value: String? = keyK
        if (value.isNullOrEmpty()) {
            value = null
        }
        value?.toLongOrNull()?.coerceAtLeast(1L)
    })

    private fun longDelegate(provider: () -> String?): LongDelegate =
            LongDelegate(FunctionLongCallable(provider))

    private fun longSetting(defaultValue: Long, provider: () -> String?): CallableDelegate<Long> =
            CallableDelegate<Long>(ConstLongCallable(defaultValue), FunctionMinLongCallable(provider))

    private fun intSetting(defaultValue: Int, provider: () -> String?): CallableDelegate<Int> =
            CallableDelegate<Int>(ConstIntCallable(defaultValue), FunctionMinIntCallable(provider))

    private fun resolveKeyF(): Int {
        if (cachedKeyF == -1) {
            val number = keyF?.toIntOrNull()
            cachedKeyF = number ?: 1
        }
        return cachedKeyF
    }

    private fun keyOrDefault(value: String?): String {
        if (!value.isNullOrEmpty() && value != StringCipher.decode(byteArrayOf(), 140)) {
            return value
        }
        var fallback = keyE
        if (fallback.isNullOrEmpty()) {
            fallback = null
        }
        return fallback ?: StringDecoder.decode(byteArrayOf(), 70)
    }

    private fun resolveKeyE(): Long {
        if (cachedKeyE == -1L) {
            val number = keyE?.toIntOrNull()
            cachedKeyE = if (number == null) 0L else number.toLong()
        }
        return cachedKeyE
    }

    val keyFInt: Int
        get() = resolveKeyF()

    val keyFIsOne: Boolean
        get() = keyFInt == 1

    val keyELong: Long
        get() = resolveKeyE()

    val openLifeTimeLong: Long
        get() = openLifeTime?.toLongOrNull() ?: 0L

    fun keyA1Matches(): Boolean = keyA1 == StringDecoder.decode(byteArrayOf(), 124)

    fun keyI1Matches(): Boolean = keyI1 == StringCipher.decode(byteArrayOf(), 33)

    fun keyYMatches(): Boolean = keyY == StringDecoder.decode(byteArrayOf(), 23)

    fun keyG2Matches(): Boolean = keyG2 == StringCipher.decode(byteArrayOf(), 127)

    fun keyJ1Matches(): Boolean = keyJ1 == StringCipher.decode(byteArrayOf(), 243)

    fun keyF1Matches(): Boolean = keyF1 == StringDecoder.decode(byteArrayOf(), 239)

    fun keyZMatches(): Boolean = keyZ == StringCipher.decode(byteArrayOf(), 196)

    fun keyE1Int(): Int = keyE1.toIntOrNull() ?: 3

    fun keyD1Int(): Int = keyD1.toIntOrNull() ?: 3

    fun isShowSetting(): Boolean {
        val value = showSettingPage?.toIntOrNull() ?: 0
        return value == 1
    }

    @Deprecated("always true")
    val isEnabled: Boolean
        get() = true

    // The debug info page reads these by name (app.assets.picker.InfoFragment); Gson fills them by the same names.
    var valueOne: Long = -1L
    var valueTwo: Long = -1L
    var valueThree: Long = -1L
    var valueFour: Long = -1L
    var valueFive: Long = -1L
    var valueSix: Long = -1L
    var index: Int = 0
    var version: String? = null
    var relatedId: String? = null
    private var portNumber: Int = 0
    private var countB: Int = 0
    private var rank: Int = 0
    private var totalCount: Int = 0
    private var firstName: String? = null
    private var secondName: String? = null
    private var thirdName: String? = null
    private var fourthName: String? = null
    private var subtitle: String? = null
    private var labelName: String? = null
    private var label: String? = null
    private var totalValue: String? = null
    private var items: List<ConfigItem>? = null
    private var labels: List<ConfigItem>? = null
    private var itemsList: List<ConfigItem>? = null
    private var tags: List<ConfigItem>? = null
    private var entries: List<ConfigItem>? = null
    private var related: List<ConfigItem>? = null

    fun getPortNumber() = portNumber
    fun getCountB() = countB
    fun getRank() = rank
    fun getTotalCount() = totalCount
    fun getFirstName() = firstName
    fun getSecondName() = secondName
    fun getThirdName() = thirdName
    fun getFourthName() = fourthName
    fun getSubtitle() = subtitle
    fun getLabelName() = labelName
    fun getLabel() = label
    fun getTotalValue() = totalValue
    fun getItems() = items
    fun getLabels() = labels
    fun getItemsList() = itemsList
    fun getTags() = tags
    fun getEntries() = entries
    fun getRelated() = related

    class ConstIntCallable(private val value: Int) : Callable<Int> {
        override fun call(): Int = value
    }

    class ConstLongCallable(private val value: Long) : Callable<Long> {
        override fun call(): Long = value
    }

    // Parses the provided string unless it is empty or equals the reserved marker.
    class FunctionLongCallable(private val provider: () -> String?) : Callable<Long?> {
        override fun call(): Long? {
            val value = provider()
            val text = if (!value.isNullOrEmpty() && value != StringDecoder.decode(byteArrayOf(66), 41)) value else null
            return text?.toLongOrNull()
        }
    }

    class FunctionMinLongCallable(private val provider: () -> String?) : Callable<Long?> {
        override fun call(): Long? {
            val value = provider()
            val text = if (!value.isNullOrEmpty()) value else null
            return text?.toLongOrNull()?.coerceAtLeast(1L)
        }
    }

    class FunctionMinIntCallable(private val provider: () -> String?) : Callable<Int?> {
        override fun call(): Int? {
            val value = provider()
            val text = if (!value.isNullOrEmpty()) value else null
            return text?.toIntOrNull()?.coerceAtLeast(1)
        }
    }

    // Default taken from keyE, then from the encoded fallback, else 60.
    inner class DefaultLongCallable : Callable<Long> {
        override fun call(): Long {
            var value: String? = keyE
            if (value.isNullOrEmpty()) {
                value = null
            }
            val number = (value ?: StringDecoder.decode(byteArrayOf(), 52)).toLongOrNull()
            return number ?: 60L
        }
    }

    inner class LongDelegate(callable: Callable<Long?>) : CallableDelegate<Long>(DefaultLongCallable(), callable)

    class ConfigItem {
        @field:SerializedName("path")
        var path: List<String>? = null
        @field:FieldKey("k1")
        var k1: String = ""
        @field:FieldKey("l1")
        var l1: String = ""
        @field:SerializedName("outNewsSw")
        var outNewsSw: String = ""
        @field:FieldKey("m1")
        var m1: String? = ""
        @field:SerializedName("close")
        var close: String? = StringDecoder.decode(byteArrayOf(), 54)
        @field:SerializedName("deeplink")
        var deeplink: String? = StringCipher.decode(byteArrayOf(), 1)
        @field:SerializedName("xIconZoom")
        var xIconZoom: String? = StringCipher.decode(byteArrayOf(), 1)

        // Cached integer value of l1; stays -1 until l1 parses.
        @Transient
        var l1Int: Int = -1
            get() {
                if (field == -1) {
                    val number = l1.toIntOrNull()
                    if (number != null) {
                        field = number
                    }
                }
                return field
            }

        fun isCloseFlagged(): Boolean {
            val value = close
            return !value.isNullOrEmpty() && value == StringCipher.decode(byteArrayOf(), 139)
        }

        fun copy() = ConfigItem().apply {
            k1 = this@ConfigItem.k1
            l1 = this@ConfigItem.l1
            outNewsSw = this@ConfigItem.outNewsSw
            path = this@ConfigItem.path
            m1 = this@ConfigItem.m1
            close = this@ConfigItem.close
            l1Int = this@ConfigItem.l1Int
            xIconZoom = this@ConfigItem.xIconZoom
            deeplink = this@ConfigItem.deeplink
        }

        /** The item as one entry of a list the debug info page shows. */
        fun format(): String = toString()

        override fun toString(): String {
            val builder = StringBuilder()
                    .append(StringCipher.decode(byteArrayOf(), 136)).append(k1)
                    .append(StringDecoder.decode(byteArrayOf(), 232)).append(l1)
                    .append(StringDecoder.decode(byteArrayOf(), 149)).append(path)
            return TextHelper.appendDecoded(byteArrayOf(), 229, builder)
        }
    }
}
