/*
 * Checks at runtime whether the first APK contents signer of the running package matches an
 * expected fingerprint. isSignatureValid gets the digest string from getApkSignatureHash, logs it
 * through AppLogger and compares it with a decoded expected value. getApkSignatureHash asks
 * PackageManager for the signing certificates, parses the first signer with a CertificateFactory
 * and digests its encoded form. It then passes the bytes to toHexString, which renders them as
 * colon-separated upper-case hex pairs. The object keeps no mutable state, so its methods can be
 * called in any order.
 */
package app.device.identity

import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.RequiresApi
import app.context.AppContext
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import java.io.ByteArrayInputStream
import java.security.MessageDigest
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.util.Locale

object CertificateFingerprint {

    /**
     * Both values are decoded once, on first access to the object, and nothing in this object
     * reads them.
     */
    val tagPrefix = decodeText(byteArrayOf(), 45)
    val tagSuffix = NativeStringDecoder.decodeString(byteArrayOf(), 130)

    fun isSignatureValid(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val hash = getApkSignatureHash()
            val log = AppLogger
            log.logWarning(decodeText(byteArrayOf(), 222), NativeStringDecoder.decodeString(byteArrayOf(), 120) + hash)
            log.logWarning(NativeStringDecoder.decodeString(byteArrayOf(), 188), decodeText(byteArrayOf(), 63))

            val expected = NativeStringDecoder.decodeString(byteArrayOf(), 155)

            // When the lookup fails, getApkSignatureHash returns null, so the check reports false
            // as long as the expected value is non-null.
            return expected == hash
        } else {
            // signingInfo only exists from API 28, so older devices pass without any comparison.
            return true
        }
    }

    @RequiresApi(Build.VERSION_CODES.P)
    fun getApkSignatureHash(): String? {
        try {
            val application = AppContext.requireApplication()
            val packageName = application.packageName
            val packageInfo = application.packageManager.getPackageInfo(
                packageName, PackageManager.GET_SIGNING_CERTIFICATES
            )
            val signing = packageInfo.signingInfo
            val signatures = signing.apkContentsSigners
            // Only the first signer is hashed, and any further signers in the array are ignored.
            val signature = signatures[0].toByteArray()
            val inputStream = ByteArrayInputStream(signature)
            val certFactory = CertificateFactory.getInstance(NativeStringDecoder.decodeString(byteArrayOf(),45))
            val certificate: Certificate = certFactory.generateCertificate(inputStream)
            val messageDigest = MessageDigest.getInstance(NativeStringDecoder.decodeString(byteArrayOf(),69))
            // The digest covers the certificate's encoded bytes, not the raw signature array it
            // was parsed from.
            val hash = messageDigest.digest(certificate.encoded)

            return toHexString(hash)
        } catch (e: NoSuchFieldError) {
            e.printStackTrace()
            return null
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    // Formats the digest as colon-separated, upper-cased two-character hex groups.
    private fun toHexString(bytes: ByteArray): String {
        val hexBuilder = StringBuilder(bytes.size * 2)
        for (i in bytes.indices) {
            // Integer.toHexString sign-extends negative bytes. For example, byte -1 gives
            // "ffffffff", and the substring below trims it to "ff". Byte 10 gives "a", which gets
            // the decoded prefix on the next line.
            val hexCharacter = Integer.toHexString(bytes[i].toInt())
            var formatted = if (hexCharacter.length == 1) NativeStringDecoder.decodeString(byteArrayOf(),161) + hexCharacter else hexCharacter
            if (hexCharacter.length > 2) {
                formatted = formatted.substring(formatted.length - 2, formatted.length)
            }
            formatted = formatted.uppercase(Locale.getDefault())
            hexBuilder.append(formatted)
            // Separators go only between pairs, so n bytes give n-1 colons. For example, bytes
            // 0xAB, 0xCD, 0xEF give "AB:CD:EF".
            if (i < bytes.size - 1) {
                hexBuilder.append(':')
            }
        }
        return hexBuilder.toString()
    }
}
