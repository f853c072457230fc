/*
 * Hashes UTF-8 text with MessageDigest and renders the digest as lowercase hex. The three hash
 * methods differ only in how they decode the algorithm name passed to getInstance. Any exception,
 * such as an unsupported algorithm name, is printed and turns into an empty result string.
 */
package app.util3

import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import java.security.MessageDigest

object DigestUtil {
    fun hashText(value: String) =
        try {
            val digest = MessageDigest.getInstance(NativeStringDecoder.decode(byteArrayOf(), 129))
            val bytes = value.toByteArray(Charsets.UTF_8)

            toHexString(digest.digest(bytes))
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }


    fun hashTextAlt(value: String) =
        try {
            val digest = MessageDigest.getInstance(decodeText(byteArrayOf(), 42))
            val bytes = value.toByteArray(Charsets.UTF_8)

            toHexString(digest.digest(bytes))
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }

    fun hashTextSecond(value: String) =
        try {
            val digest = MessageDigest.getInstance(NativeStringDecoder.decode(byteArrayOf(), 84))
            val bytes = value.toByteArray(Charsets.UTF_8)

            toHexString(digest.digest(bytes))
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }


    /**
     * Each byte is masked with 255 so negative bytes become 0..255, and single-digit hex gets a
     * decoded prefix first. For example, byte -1 gives "ff", while byte 10 gives "a", so the
     * prefix is appended before it.
     */
    fun toHexString(bytes: ByteArray): String {
        val stringBuilder = StringBuilder()

        for (obj in bytes) {
            val toHexString = Integer.toHexString(obj.toInt() and 255)

            if (toHexString.length < 2) {
                stringBuilder.append(decodeText(byteArrayOf(), 236))
            }

            stringBuilder.append(toHexString)
        }

        return stringBuilder.toString()
    }
}
