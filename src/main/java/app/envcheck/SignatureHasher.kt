/*
 * Computes digests of an installed package's signing certificates, read through PackageManager and
 * hashed with MessageDigest, and formats each digest as upper-case hex bytes joined by a
 * separator. collectHashes fetches the signatures, matches the requested name against three
 * decoded algorithm names, hashes every signature with colonHexDigest and stores the list in one
 * HashMap shared across all calls. The three getters return only the first entry of that list, or
 * an empty string. Failures are printed and replaced by default strings instead of being thrown.
 */
package app.envcheck

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import app.util.crypto.text.decode.TextDecoder
import com.decoder.strings.StringDecoder
import java.security.MessageDigest
import java.util.Locale

object SignatureHasher {
    /**
     * Decoded once, when the object is first initialized; collectHashes compares callers'
     * algorithm names against these three values.
     */
    val firstAlgorithm = StringDecoder.decode(ByteArray(0), 164)
    val secondAlgorithm = TextDecoder.decode(ByteArray(0), 162)
    val thirdAlgorithm = TextDecoder.decode(ByteArray(0), 181)

    // Looked up by package name, but stored under the algorithm name.
    private val signatureCache = HashMap<String, ArrayList<String>>()

    /** Digest of the signature as upper-case hex bytes joined by a separator. */
    private fun colonHexDigest(signature: Signature, algorithm: String): String {
        val raw = signature.toByteArray()
        // Default returned when the algorithm is unknown (getInstance throws) or formatting fails.
        var result = TextDecoder.decode(ByteArray(0), 193)
        try {
            val digest = MessageDigest.getInstance(algorithm)
            if (digest != null) {
                val bytes = digest.digest(raw)
                val sb = StringBuilder()
                for (b in bytes) {
                    // Setting bit 0x100 forces three hex digits, so the substring keeps two with a
                    // leading zero: byte 0x0A gives "10a" then "0a", byte -1 gives 0xFF|0x100 =
                    // "1ff" then "ff".
                    val hex = Integer.toHexString((b.toInt() and 0xFF) or 0x100)
                    val chunk = hex.substring(1, 3).uppercase(Locale.getDefault())
                    sb.append(chunk).append(StringDecoder.decode(ByteArray(0), 105))
                }
                // Removes the last character of the builder, which follows the final byte.
                result = sb.substring(0, sb.length - 1).toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /** Digest of the signature as plain lower-case hex. */
    private fun hexDigest(signature: Signature, algorithm: String): String {
        val raw = signature.toByteArray()
        var result = StringDecoder.decode(ByteArray(0), 199)
        try {
            val digest = MessageDigest.getInstance(algorithm)
            if (digest != null) {
                val bytes = digest.digest(raw)
                val sb = StringBuilder()
                for (b in bytes) {
                    val hex = Integer.toHexString((b.toInt() and 0xFF) or 0x100)
                    val chunk = hex.substring(1, 3)
                    sb.append(chunk)
                }
                result = sb.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Returns null instead of throwing when the package is not installed or the lookup fails.
     */
    private fun getPackageSignatures(context: Context, packageName: String): Array<Signature>? {
        return try {
            context.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Yields "" both when collectHashes returns null (null context or algorithm) and when no
     * signature was hashed.
     */
    fun getSecondHash(context: Context, packageName: String): String {
        val hashes = collectHashes(context, packageName, secondAlgorithm)
        return if (hashes == null || hashes.isEmpty()) {
            ""
        } else hashes[0]
    }

    fun getFirstHash(context: Context, packageName: String): String {
        val hashes = collectHashes(context, packageName, firstAlgorithm)
        return if (hashes == null || hashes.isEmpty()) {
            ""
        } else hashes[0]
    }

    fun getThirdHash(context: Context, packageName: String): String {
        val hashes = collectHashes(context, packageName, thirdAlgorithm)
        return if (hashes == null || hashes.isEmpty()) {
            ""
        } else hashes[0]
    }

    fun collectHashes(context: Context?, packageName: String, algorithm: String?): ArrayList<String>? {
        // A null result here differs from an empty list, which means signatures were missing or
        // unreadable.
        if (context == null || algorithm == null) return null
        if (signatureCache[packageName] != null) {
            return signatureCache[packageName]
        }
        val result = ArrayList<String>()
        try {
            val signatures = getPackageSignatures(context, packageName)
            if (signatures != null) {
                for (signature in signatures) {
                    // Each of the three branches uses colonHexDigest; any other algorithm name
                    // adds a decoded placeholder string for every signature.
                    val hash: String = when {
                        firstAlgorithm == algorithm -> {
                            colonHexDigest(signature, firstAlgorithm!!)
                        }
                        secondAlgorithm == algorithm -> {
                            colonHexDigest(signature, secondAlgorithm)
                        }
                        thirdAlgorithm == algorithm -> {
                            colonHexDigest(signature, thirdAlgorithm)
                        }
                        else -> {
                            StringDecoder.decode(ByteArray(0), 72)
                        }
                    }
                    result.add(hash)
                }
            }
        } catch (e: Exception) {
            // An exception here keeps the hashes added so far, and that partial list is still
            // cached and returned.
            e.printStackTrace()
        }
        signatureCache.put(algorithm, result)
        return result
    }
}
