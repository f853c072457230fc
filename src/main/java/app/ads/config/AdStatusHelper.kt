/*
 * Builds small string maps describing a message, a status code or a failure, with every key and
 * most values produced at runtime by NativeStringDecoder or TextDecoder from a byte array and an
 * integer argument. fromThrowable picks one single-entry map by the throwable's type. HTTP
 * failures carry their status code, ApiException carries its own code after a decoded prefix, and
 * each other listed type gets a fixed decoded pair. Anything unlisted gets a default pair.
 */
package app.ads.config

import android.net.ParseException
import androidx.collection.arrayMapOf
import app.util.crypto.text.codec.TextDecoder
import com.google.gson.JsonParseException
import com.x.q.NativeStringDecoder
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.UnknownHostException

object AdStatusHelper {

    /**
     * As object properties, these keys are decoded once, when the object is first initialised, and
     * are exposed to Java as static fields.
     */
    @JvmField val keyStatus:String = NativeStringDecoder.decode(byteArrayOf(),29)
    @JvmField val keyRequest:String = NativeStringDecoder.decode(byteArrayOf(),59)
    @JvmField val keyDetail:String = TextDecoder.decodeText(byteArrayOf(),198)
    @JvmField val keyCode:String = NativeStringDecoder.decode(byteArrayOf(),226)
    private val keyValue: String = NativeStringDecoder.decode(byteArrayOf(),148)
    private val keyType: String = NativeStringDecoder.decode(byteArrayOf(),123)
    private val keyHeader: String = TextDecoder.decodeText(byteArrayOf(),246)

    /**
     * Build a single-entry map holding the given message.
     */
    @JvmStatic
    fun fromMessage(message: String): Map<String, String> {
        // The result is an ArrayMap with exactly one entry, so callers can merge it into other
        // maps cheaply.
        return arrayMapOf(TextDecoder.decodeText(byteArrayOf(), 228) to message)
    }

    /**
     * Build an error map for the given throwable.
     */
    @JvmStatic
    fun fromThrowable(e: Throwable): Map<String, String> {
        // The first matching branch wins, and each branch yields exactly one entry.
        val value = when (e) {
            is HttpException -> {
                // For an HttpException, the value is the HTTP status as text, so a 404 response
                // gives "404".
                arrayMapOf(NativeStringDecoder.decode(byteArrayOf(), 255) to e.code().toString())
            }

            is JsonParseException -> arrayMapOf(TextDecoder.decodeText(byteArrayOf(), 50) to NativeStringDecoder.decode(byteArrayOf(), 13))
            is JSONException -> arrayMapOf(NativeStringDecoder.decode(byteArrayOf(), 108) to NativeStringDecoder.decode(byteArrayOf(), 72))
            is ParseException -> arrayMapOf(TextDecoder.decodeText(byteArrayOf(), 129) to NativeStringDecoder.decode(byteArrayOf(), 2))
            is ConnectException -> arrayMapOf(NativeStringDecoder.decode(byteArrayOf(), 26) to NativeStringDecoder.decode(byteArrayOf(), 26))
            is UnknownHostException -> arrayMapOf(NativeStringDecoder.decode(byteArrayOf(), 177) to NativeStringDecoder.decode(byteArrayOf(), 162))
            is ApiException -> arrayMapOf(NativeStringDecoder.decode(byteArrayOf(), 234) to TextDecoder.decodeText(byteArrayOf(), 162) + e.code.toString())
            else -> arrayMapOf(TextDecoder.decodeText(byteArrayOf(), 42) to NativeStringDecoder.decode(byteArrayOf(), 46))
        }
        return value
    }

    /**
     * The value is the integer as plain text, with no range check, so 500 gives "500" and -1 gives
     * "-1".
     */
    @JvmStatic
    fun fromStatusCode(code: Int): Map<String, String> {
        return arrayMapOf(TextDecoder.decodeText(byteArrayOf(), 126) to code.toString())
    }
}
