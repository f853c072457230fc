/*
 * Exposes one object that forwards every EventSender call to EventHub.instance by delegation, and
 * adds decoded string constants plus two string checks. The constants are decoded once, while the
 * object initializes. @JvmField makes them plain static fields for Java callers.
 */
package app.config.session

import app.util.crypto.Base64Xor as Base64XorKt
import com.x.q.NativeStringDecoder

object TrackerFacade : EventSender by EventHub.instance {

    /**
     * Decoding runs in the object's initializer, so it happens on the first access to
     * TrackerFacade, whichever member is touched.
     */
    @JvmField
    val CONSTANT_1 = NativeStringDecoder.decodeString(byteArrayOf(), 122)
    @JvmField
    val CONSTANT_2 = Base64XorKt.decodeText(byteArrayOf(), 75)
    @JvmField
    val CONSTANT_3 = NativeStringDecoder.decodeString(byteArrayOf(), 177)
    @JvmField
    val CONSTANT_4 = Base64XorKt.decodeText(byteArrayOf(), 56)
    @JvmField
    val CONSTANT_5 = NativeStringDecoder.decodeString(byteArrayOf(), 153)
    @JvmField
    val CONSTANT_6 = Base64XorKt.decodeText(byteArrayOf(), 66)
    @JvmField
    val CONSTANT_7 = Base64XorKt.decodeText(byteArrayOf(), 82)
    @JvmField
    val CONSTANT_8 = Base64XorKt.decodeText(byteArrayOf(), 164)
    @JvmField
    val CONSTANT_9 = NativeStringDecoder.decodeString(byteArrayOf(), 59)
    @JvmField
    val CONSTANT_10 = Base64XorKt.decodeText(byteArrayOf(), 32)
    @JvmField
    val CONSTANT_11 = NativeStringDecoder.decodeString(byteArrayOf(), 50)
    @JvmField
    val CONSTANT_12 = NativeStringDecoder.decodeString(byteArrayOf(), 152)
    @JvmField
    val CONSTANT_13 = Base64XorKt.decodeText(byteArrayOf(), 165)

    /**
     * This wraps startsWith directly, so an empty prefix always matches and the check is
     * case-sensitive.
     */
    fun hasPrefix(value: String, prefix: String): Boolean = value.startsWith(prefix)

    /** True if the value equals one of two fixed strings. */
    fun isReservedName(value: String): Boolean =
        value == NativeStringDecoder.decodeString(byteArrayOf(), 182) ||
            value == Base64XorKt.decodeText(byteArrayOf(), 163)

}
