/*
 * Encrypts and decrypts with a secret-key javax.crypto Cipher and passes the ciphertext as Base64
 * text with no line wrapping. Each call to encrypt or decrypt fits both the key and the IV strings
 * to 16 characters with normalizeKey. It then builds a SecretKeySpec through buildKeySpec and
 * creates a fresh Cipher from a decoded transformation name. encryptText and decryptText only
 * convert between String, bytes and Base64 around encrypt and decrypt. No state changes between
 * calls.
 */
package app.util3

import android.util.Base64
import app.text.builder.TextHelper
import app.util.crypto.decodeText
import com.app.crypto.StringDecryptor
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesCipher {
    @JvmField
    val transformName: String = StringDecryptor.decrypt(byteArrayOf(), 38)
    private val charset: Charset = Charset.forName(StringDecryptor.decrypt(byteArrayOf(), 69))
    /**
     * Length in characters that both the key and the IV strings are fitted to.
     */
    private const val blockSize: Int = 16
    private val keyAlgorithm: String = StringDecryptor.decrypt(byteArrayOf(), 124)
    private val cipherMode: String = decodeText(byteArrayOf(), 122)
    private val defaultPrefix: String = decodeText(byteArrayOf(), 211)

    // Truncates or pads the value to exactly one block of characters.
    private fun normalizeKey(key: String): String {
        // For example, a 20-character key keeps its first 16 characters, and a 10-character key
        // gets the decoded pad appended until its length is 16.
        return when {
            key.length > blockSize -> key.substring(0, blockSize)
            key.length < blockSize -> {
                val sb = StringBuilder(key)
                while (sb.length != blockSize) {
                    sb.append(StringDecryptor.decrypt(byteArrayOf(), 239))
                }
                sb.toString()
            }
            else -> key
        }
    }

    private fun buildKeySpec(key: String): SecretKeySpec {
        // After normalizeKey the key already has blockSize characters, so padToLength returns it
        // unchanged here.
        val newSecretKey: String = padToLength(key, blockSize, decodeText(byteArrayOf(), 51))
        return SecretKeySpec(newSecretKey.toByteArray(charset), StringDecryptor.decrypt(byteArrayOf(), 169))
    }

    private fun encodeBase64(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)

    // Appends the pad once for every character the text is short of the given length.
    private fun padToLength(text: String, length: Int, pad: String): String {
        val textLength = text.length
        if (textLength < length) {
            val builder = TextHelper.builderOf(text)
            // For example, 12 characters of text with length 16 append the pad 4 times, and a pad
            // longer than one character makes the result longer than length.
            for (i in 0 until length - textLength) {
                builder.append(pad)
            }
            return builder.toString()
        }
        return text
    }

    private fun decodeBase64(text: String): ByteArray = Base64.decode(text, Base64.NO_WRAP)

    fun encrypt(clearText: ByteArray, key: String, iv: String): String = try {
        val secretKey = buildKeySpec(normalizeKey(key))
        val cipher = Cipher.getInstance(decodeText(byteArrayOf(), 109))
        // The IV is fitted like the key and encoded with the same charset, so decrypt must get the
        // same iv string.
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, IvParameterSpec(normalizeKey(iv).toByteArray(charset)))
        encodeBase64(cipher.doFinal(clearText))
    } catch (e: Exception) {
        // Failures are printed and then rethrown to the caller.
        e.printStackTrace()
        throw e
    }

    fun encryptText(text: String, key: String, iv: String): String = encrypt(text.toByteArray(charset), key, iv)


    /**
     * Expects the NO_WRAP Base64 form that encrypt returns.
     */
    fun decryptText(encryptedText: String, key: String, iv: String): String = decrypt(decodeBase64(encryptedText), key, iv)

    fun decrypt(encrypted: ByteArray, key: String, iv: String): String = try {
        val secretKey = buildKeySpec(normalizeKey(key))
        val cipher = Cipher.getInstance(decodeText(byteArrayOf(), 128))
        cipher.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(normalizeKey(iv).toByteArray(charset)))
        // Reads the plain bytes back with the same charset that encryptText used to encode them.
        String(cipher.doFinal(encrypted), charset)
    } catch (e: Exception) {
        e.printStackTrace()
        String(encrypted, charset)
    }
}
