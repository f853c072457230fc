/*
 * Adds two headers to every outgoing OkHttp request: one from app and device values, and one from
 * session ids. Each header value is built by collecting pairs in a HeaderMap, joining them into
 * one string, UTF-8 encoding it and Base64 encoding the bytes. Each value is logged before it is
 * attached.
 */
package app.net.headers

import android.os.Build
import app.core.net.api.AppSdk
import app.listener.SessionState
import app.net.logging.facade.LogFacade
import app.util.crypto.strings.decoder.decodeText
import com.x.q.NativeStringDecoder
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.ByteString.Companion.encodeUtf8

/**
 * 请求头拦截器
 * ：添加设备信息 和 账号信息两个请求头，值为 Base64 编码后的键值串。
 */
class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The chain request is copied into a new builder, and the device header is added before
        // the session header.
        val request = chain.request().newBuilder().also {
            addDeviceHeader(it)
            addSessionHeader(it)
        }.build()
        return chain.proceed(request)
    }

    /** 添加设备信息请求头：appId、channel、品牌、secretKey、deviceId */
    private fun addDeviceHeader(builder: Request.Builder) {
        val header = buildDeviceHeader()
        LogFacade.debug(NativeStringDecoder.decode(byteArrayOf(), 164) + header)
        // addHeader appends rather than replaces, so a header with the same name that is already
        // on the request stays alongside this one.
        builder.addHeader(NativeStringDecoder.decode(byteArrayOf(), 117), header)
    }

    /** 添加账号信息请求头：accountId、userId */
    private fun addSessionHeader(builder: Request.Builder) {
        val header = buildSessionHeader()
        LogFacade.debug(NativeStringDecoder.decode(byteArrayOf(), 38) + header)
        builder.addHeader(NativeStringDecoder.decode(byteArrayOf(), 75), header)
    }

    private fun buildSessionHeader(): String {
        val map = HeaderMap().apply {
            put(NativeStringDecoder.decode(byteArrayOf(), 174), SessionState.accountId)
            put(decodeText(byteArrayOf(), 252), SessionState.userId)
        };
        // HeaderMap.put drops empty ids, so if both ids are empty the joined string and its Base64
        // form are empty.
        return map.toQueryString().encodeUtf8().base64().also { map.clear() }
    }

    private fun buildDeviceHeader(): String {
        val map = HeaderMap().apply {
            put(decodeText(byteArrayOf(), 198), AppSdk.getAppId())
            put(NativeStringDecoder.decode(byteArrayOf(), 165), AppSdk.getChannel())
            put(decodeText(byteArrayOf(), 113), Build.BRAND)
            put(NativeStringDecoder.decode(byteArrayOf(), 152), AppSdk.getSecretKey())
            put(decodeText(byteArrayOf(), 127), SessionState.deviceId)
        };
        return map.toQueryString().encodeUtf8().base64().also { map.clear() }
    }

}
