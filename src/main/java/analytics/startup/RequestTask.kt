/*
 * Runs one request when executed, building headers and a URL from the config host, path, query and
 * body, and reports the outcome through the callback. The reply text is parsed by
 * ResponseWrapper.PARSER into a PayloadRecord. onSuccess is called only for code 0 with a payload.
 * Any other code, and an empty, missing or unparsable reply, goes to onFailure.
 */
package analytics.startup

import app.sdk.api.RemoteConfig
import com.bytedance.applog.AppLog
import com.x.q.ksPA
import org.json.JSONException

class RequestTask(
    config: RemoteConfig,
    val path: String,
    val query: String,
    val body: String,
    val callback: ResultCallback<PayloadRecord>,
) : Runnable {

    /**
     * run casts this to ClientAdapter to read config.host, so it must hold a ClientAdapter.
     */
    var requestHolder: Headers2 = ClientAdapter(config)

    override fun run() {
        val client = requestHolder as ClientAdapter
        val headers = HashMap<String, String>()
        headers[ksPA.ooOoOooo(byteArrayOf(), 165)] =
            oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(byteArrayOf(), 31)
        headers[ksPA.ooOoOooo(byteArrayOf(), 227)] = ksPA.ooOoOooo(byteArrayOf(), 53)
        // This extra header is added only when AppLog reports encryption and compression as
        // enabled.
        if (AppLog.getEncryptAndCompress()) {
            headers[oOO00Oo.oOO0OOoo.oO00oOo0.ooOoOooo.ooOoOooo.ooOoOooo.ooOoOooo(byteArrayOf(), 230)] =
                ksPA.ooOoOooo(byteArrayOf(), 105)
        }
        val builder = StringBuilder()
        builder.append(client.config.host)
        // The builder, holding the host, is passed to these helpers with path, query and body in
        // turn, and the last one returns the final URL.
        oOO00Oo.oOO0OOoo.oOO00Oo.ooOoOooo.ooOoOooo.o0oooO0O(byteArrayOf(), 221, builder, path)
        oOO00Oo.oOO0OOoo.oOO00Oo.ooOoOooo.ooOoOooo.O0000(byteArrayOf(), 19, builder, query)
        val url = oOO00Oo.oOO0OOoo.oOO00Oo.ooOoOooo.ooOoOooo.oO00o0OO(byteArrayOf(), 35, builder, body)
        var jsonResp: String? = null
        try {
            // A thrown exception is printed and leaves jsonResp null, which leads to the -1
            // failure below.
            jsonResp = HttpHelper.requestText(0, url, headers, null, 1000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        var response: ResponseWrapper<PayloadRecord>? = null
        if (jsonResp == null || jsonResp.isEmpty()) {
            // No response body: report a failure with code -1
            response = ResponseWrapper<PayloadRecord>()
            response.payload = null
            response.code = -1
            response.message = ksPA.ooOoOooo(byteArrayOf(), 146)
        } else {
            try {
                response = ResponseWrapper.PARSER.parse(
                    jsonResp, PayloadRecord::class.java)
            } catch (e: JSONException) {
                // A parse error leaves response null, so onFailure gets code -1 and an empty
                // message.
                e.printStackTrace()
            }
        }
        var succeed = false
        var msg = ""
        var payload: PayloadRecord? = null
        var errCode = -1
        if (response != null) {
            errCode = response.code
            msg = response.message
            payload = response.payload
            if (errCode == 0) {
                succeed = true
            }
        }
        // A reply with code 0 but no payload calls neither callback.
        if (succeed) {
            if (payload != null) {
                callback.onSuccess(payload)
            }
        } else {
            callback.onFailure(errCode, msg)
        }
    }

}
