/*
 * Sets one header on each request to a decoded prefix followed by the device SDK level and a
 * semicolon.
 */
package app.logging.flow

import android.os.Build
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder.decodeString
import okhttp3.Interceptor
import okhttp3.Response

class UserAgentInterceptor : Interceptor {
    /**
     * Computed once per instance.
     */
    private val userAgent = decodeText(byteArrayOf(), 185) + Build.VERSION.SDK_INT + ';'

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return if (userAgent.length > 0) {
            chain.proceed(
                request.newBuilder()
                    .header(decodeString(byteArrayOf(), 43), userAgent)
                    .method(request.method, request.body)
                    .build()
            )
        } else {
            chain.proceed(request)
        }
    }
}
