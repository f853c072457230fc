package com.google.gson.bind

import app.log.api.UploadResponse
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/** Reads the upload server's JSON answer ({"code": ..., "msg": ...}) into an UploadResponse (the app's own adapter). */
class RPCDeserializer : JsonDeserializer<UploadResponse> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): UploadResponse {
        val body = json.asJsonObject
        return UploadResponse(
            errorCode = body.get("code")?.takeIf { it.isJsonPrimitive }?.asInt ?: 0,
            message = body.get("msg")?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
        )
    }
}
