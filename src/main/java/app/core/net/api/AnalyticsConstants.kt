/*
 * Holds analytics settings: integer event ids, a flag, three decoded identifier strings, and gate
 * and record functions that Java callers can reach as statics through @JvmStatic. Each gate
 * function returns false whatever its input, and each record function has an empty body, so
 * calling them has no effect.
 */
package app.core.net.api

import android.content.Context
import app.text.decode.StringDecoder
import com.x.q.NativeStringDecoder

object AnalyticsConstants {

    private val lazyEventMap = lazy {
        HashMap<String, Long>()
    }
    private val eventMap: HashMap<String, Long>
        get() = lazyEventMap.value

    /**
     * Const vals such as this flag and the event ids are inlined at compile time, so reading them
     * never initializes the object or runs the decoders below.
     */
    const val FLAG_ENABLED: Boolean = true

    const val EVENT_ID_1 = 1
    const val EVENT_ID_2 = 2
    const val EVENT_ID_3 = 3
    const val EVENT_ID_4 = 4
    const val EVENT_ID_5 = 5
    const val EVENT_ID_6 = 6
    const val EVENT_ID_7 = 7
    const val EVENT_ID_8 = 8
    const val EVENT_ID_9 = 9
    const val EVENT_ID_10 = 10
    const val EVENT_ID_11 = 11
    const val EVENT_ID_13 = 13
    const val EVENT_ID_14 = 14
    const val EVENT_ID_15 = 15

    @JvmField
    val ENCODED_LABEL: String = NativeStringDecoder.decodeString(byteArrayOf(), 163)

    @JvmStatic
    @Suppress("KotlinConstantConditions", "RedundantSuppression")
    fun isEnabled() = false

    @JvmStatic
    @Suppress("KotlinConstantConditions", "RedundantSuppression")
    fun isReportingDisabled() = false

    /**
     * These values are decoded once, when the object is first initialized, and stay fixed
     * afterwards.
     */
    val appId: String = StringDecoder.getDecodedString04()
    val channel: String = StringDecoder.decodeString662()
    val buildId: String = StringDecoder.decodeString6()

    @JvmStatic
    @Suppress("KotlinConstantConditions", "RedundantSuppression")
    fun shouldReport(context: Context): Boolean = false

    @Suppress("unused", "UNUSED_PARAMETER")
    @JvmStatic
    fun recordEvent(eventId: Int) {
    }

    @Suppress("unused", "UNUSED_PARAMETER")
    @JvmStatic
    fun recordPageView(pageId: Int) {
    }

    @Suppress("unused", "UNUSED_PARAMETER")
    @JvmStatic
    fun recordError(errorCode: Int) {
    }

}
