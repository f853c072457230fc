/*
 * Runs as a Runnable that turns a SessionInfo into JSON, compresses it and sends it through
 * HttpHelper.requestText to the configured host, followed by a decoded segment and the given path.
 * The request headers change with AppLog.getEncryptAndCompress(). The reply text is parsed into a
 * ResponseWrapper of ProfileEntry. The result goes to the ResultCallback: onSuccess with the
 * payload when the code is 0, and onFailure for any other code or for an empty, failed or
 * unparsable reply.
 */
package analytics.startup

import com.bytedance.applog.AppLog
import com.x.q.NativeStringDecoder
import app.util.crypto.strings.codec.decodeText
import app.sdk.api.RemoteConfig
import org.json.JSONException

class LogUploadTask(config: RemoteConfig, private val payload: SessionInfo,
    private val path: String,
    private val callback: ResultCallback<ProfileEntry>) : Runnable {

    /**
     * Declared as JsonSource, but run() casts it back to ClientAdapter to read config.host.
     */
    private var uploader: JsonSource = ClientAdapter(config)

    override fun run() {
        val adapter = uploader as ClientAdapter

        val headers = HashMap<String, String>()
        // This header is set on every request, whatever the encryption flag is.
        headers[NativeStringDecoder.decode(byteArrayOf(), 21)] = decodeText(byteArrayOf(), 202)
        val headerKey: String
        val headerValue: String
        // 开启加密压缩时追加并改用另一组请求头
        if (AppLog.getEncryptAndCompress()) {
            headers[NativeStringDecoder.decode(byteArrayOf(), 52)] = decodeText(byteArrayOf(), 160)
            headerKey = decodeText(byteArrayOf(), 95)
            headerValue = NativeStringDecoder.decode(byteArrayOf(), 220)
        } else {
            headerKey = NativeStringDecoder.decode(byteArrayOf(), 143)
            headerValue = NativeStringDecoder.decode(byteArrayOf(), 69)
        }
        // Both branches assign headerKey and headerValue, so this final pair is always added.
        headers[headerKey] = headerValue

        val body = payload.toJson()
        // Any exception from the request is swallowed and becomes null, which then takes the
        // empty-response failure path.
        val responseText: String? = try {
            HttpHelper.requestText(1,
                adapter.config.host + NativeStringDecoder.decode(byteArrayOf(), 57) + path,
                headers, DeviceIdUtils.compressString(body.toString()), 2000)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        val result: ResponseWrapper<ProfileEntry>?
        if (responseText.isNullOrEmpty()) {
            // 无响应内容时构造失败结果
            result = ResponseWrapper()
            result.payload = null
            result.code = -1
            result.message = NativeStringDecoder.decode(byteArrayOf(), 146)
        } else {
            result = try {
                ResponseWrapper.parse(responseText, ProfileEntry::class.java)
            } catch (e: JSONException) {
                e.printStackTrace()
                null
            }
        }

        var code = -1
        var message = ""
        var data: ProfileEntry? = null
        var success = false

        if (result != null) {
            code = result.code
            message = result.message
            data = result.payload
            // Only code 0 counts as success; for example, a server code of 5 leads to onFailure(5,
            // message).
            success = (code == 0)
        }

        if (success) {
            data?.let { callback.onSuccess(it) }
        } else {
            callback.onFailure(code, message)
        }
    }
}
