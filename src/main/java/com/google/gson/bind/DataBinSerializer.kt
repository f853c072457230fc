package com.google.gson.bind

import app.data.local.SessionRecord
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/** Writes one stored event as an object of the upload batch: its fields, and its merged properties under "extras". */
class DataBinSerializer : JsonSerializer<SessionRecord> {
    override fun serialize(src: SessionRecord, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonObject().apply {
            addProperty("sequence", src.sequence)
            addProperty("name", src.name)
            addProperty("session_id", src.sessionId)
            addProperty("token", src.token)
            addProperty("label", src.label)
            addProperty("start_time", src.startTime)
            addProperty("end_time", src.endTime)
            add("extras", src.extras ?: JsonObject())
        }
}
