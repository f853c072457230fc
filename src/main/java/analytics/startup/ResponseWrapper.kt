package analytics.startup

import org.json.JSONException
import org.json.JSONObject

/** A server answer of the event SDK: a code (0 is success), a message and the payload. */
class ResponseWrapper<T : JsonBase> {
    var code: Int = -1
    var message: String = ""
    var payload: T? = null

    companion object PARSER {
        @Throws(JSONException::class)
        fun <T : JsonBase> parse(text: String, type: Class<T>): ResponseWrapper<T> {
            val json = JSONObject(text)
            val response = ResponseWrapper<T>()
            response.code = json.optInt("code", -1)
            response.message = json.optString("message")
            val data = json.optJSONObject("data")
            if (data != null) {
                val payload = type.getDeclaredConstructor().newInstance()
                payload.parseFields(data)
                response.payload = payload
            }
            return response
        }
    }
}
