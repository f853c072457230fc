/*
 * Supplies one shared Gson and two wrappers that turn failures into empty results. The Gson
 * derives from JsonUtils' instance and adds adapters for SessionRecord and UploadResponse. toJson3
 * and parseJsonObject log any exception through SessionManager's logger and return an empty string
 * or an empty JsonObject instead of throwing, so callers cannot tell a failure from empty data.
 */
package app.data.local

import app.net.model.SessionManager
import app.log.api.UploadResponse
import app.util.JsonUtils
import app.util.crypto.strings.decodeText
import app.text.builder.TextHelper
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.bind.DataBinSerializer
import com.google.gson.bind.RPCDeserializer
import com.x.q.NativeStringDecoder

object JsonHelper {
    @JvmField
    val instance: JsonHelper = this

    /**
     * newBuilder keeps JsonUtils' settings and adds the adapters only to this copy, which is built
     * once on first use of gson.
     */
    private val gsonLazy = lazy {
        JsonUtils.getGson()
            .newBuilder()
            .registerTypeAdapter(SessionRecord::class.java, DataBinSerializer())
            .registerTypeAdapter(UploadResponse::class.java, RPCDeserializer())
            .create()
    }

    val gson: Gson get() = gsonLazy.value

    // Logs the failure and returns an empty string when serialization fails.
    fun toJson3(value: Any): String {
        return runCatching { gson.toJson(value) }.getOrElse { throwable ->
            SessionManager.getInstance().logger.error(
                decodeText(byteArrayOf(), 172),
                NativeStringDecoder.decodeString(
                    byteArrayOf(),
                    127
                ) + value + "]",
                throwable
            )
            ""
        }
    }

    // Falls back to an empty object for blank input or when parsing fails.
    fun parseJsonObject(json: String?): JsonObject {
        if (json.isNullOrEmpty()) return JsonObject()
        return runCatching {
            // fromJson yields null for input such as the JSON literal null, hence the fallback; a
            // non-object value such as an array throws and lands in the handler below.
            gson.fromJson(json, JsonObject::class.java) ?: JsonObject()
        }.getOrElse { throwable ->
            SessionManager.getInstance().logger.error(
                NativeStringDecoder.decodeString(
                    byteArrayOf(),
                    17
                ),
                TextHelper.appendDecodedTextChar(
                    byteArrayOf(),
                    248,
                    StringBuilder(),
                    json,
                    ']'
                ),
                throwable
            )
            JsonObject()
        }
    }
}
