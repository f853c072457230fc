/*
 * OkHttp interceptor that times each call and passes the path, HTTP code, elapsed milliseconds and
 * any error to a Listener. A 2xx response is reported with a null error. Any other response is
 * reported with an Exception built from the error code and message read from its JSON body. A call
 * that throws is reported with code 0 and then rethrown. The response or exception passes through
 * unchanged, so callers see the same result as without this interceptor.
 */
package app.net.logging

import app.util.crypto.codec.decodeText
import app.text.builder.TextHelper
import com.google.gson.JsonParser
import com.x.q.NativeStringDecoder
import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

class RequestLogInterceptor(
    private val listener: Listener
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // nanoTime is monotonic, so changes to the wall clock cannot skew the measured duration.
        val start = System.nanoTime()
        val request = chain.request()
        val path = request.url.encodedPath
        // runCatching holds any thrown exception, so the failure can be timed and reported before
        // it is rethrown below.
        val result = runCatching { chain.proceed(request) }
        val durationMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start)

        if (result.isSuccess) {
            val response = result.getOrThrow()
            val code = response.code
            if (response.isSuccessful) {
                listener.report(path, code, durationMs, null)
            } else {
                // -1 and an empty string mean that no value was found in the body.
                var businessCode = -1
                var businessMessage = ""
                // Read the server's error code and message from a JSON error body, if there is one.
                response.peekBody(1024)?.let { errorBody ->
                    val bodyText = errorBody.use { it.source().readUtf8() }
                    // peekBody copies at most 1024 bytes and leaves the real body unread for the
                    // caller. A body that is not JSON or not an object, or a field of the wrong
                    // type, throws here and is swallowed. Whatever was set before the throw is
                    // kept; for example, a message that was read stays even if the code then fails
                    // and remains -1.
                    runCatching {
                        val jsonObject = JsonParser.parseString(bodyText).asJsonObject
                        businessMessage = jsonObject.getAsJsonPrimitive(NativeStringDecoder.decodeString(byteArrayOf(), 223))?.asString.orEmpty()
                        businessCode = jsonObject.getAsJsonPrimitive(NativeStringDecoder.decodeString(byteArrayOf(), 237))?.asNumber?.toInt() ?: -1
                    }
                }
                // The fixed fallback text is used only when both values are missing; a code of
                // 1002 with an empty message still takes the combined form.
                val errorMessage = when {
                    businessCode == -1 && businessMessage.isEmpty() -> decodeText(byteArrayOf(), 35)
                    else -> "[$businessCode${NativeStringDecoder.decodeString(byteArrayOf(), 179)}$businessMessage)"
                }
                listener.report(path, code, durationMs, Exception(errorMessage))
            }
            // Error statuses are still returned as normal responses; only the report marks them as
            // failures.
            return response
        }

        val error = result.exceptionOrNull()
            ?: RuntimeException(TextHelper.finishDecodedWith(byteArrayOf(), 196, StringBuilder(), path, ']'))
        // Code 0 marks a call that produced no HTTP response at all.
        listener.report(path, 0, durationMs, error)
        throw error
    }

    interface Listener {
        fun report(url: String, code: Int, durationMs: Long, error: Throwable?)
    }
}
