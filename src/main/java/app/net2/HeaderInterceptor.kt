/*
 * OkHttp interceptor that copies two SessionState values into headers on each outgoing request,
 * then passes the rebuilt request down the chain.
 */
package app.net2

import app.listener.SessionState
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // addHeader appends rather than replaces, so an existing header of the same name is kept.
        // The values are read on each call, so session changes affect the next request.
        val requestWithHeaders = originalRequest.newBuilder()
            .addHeader(
                NativeStringDecoder.decodeString(byteArrayOf(73, 29, 66, 102, 58, 69, 36, 44, 93), 86),
                SessionState.extendedQuery
            )
            .addHeader(
                decodeText(byteArrayOf(53, -122, 117, 67, -39, -104, 48, -29, -6, 66), 56),
                SessionState.query
            )
            .build()

        return chain.proceed(requestWithHeaders)
    }
}
