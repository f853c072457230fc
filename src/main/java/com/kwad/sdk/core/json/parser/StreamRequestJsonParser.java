/*
 * Converts the four int settings of a StreamRequest to and from a JSONObject. The settings are
 * type, source, mode and level. The JsonConverter overrides cast the model and call private static
 * helpers. Reading takes each value with optInt, so missing or non-numeric entries become 0.
 * Writing leaves out each value that is 0.
 */
package com.kwad.sdk.core.json.parser;

import app.util.crypto.Base64XorKt;
import com.kwad.components.core.request.model.stream.StreamRequest;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import org.json.JSONObject;

public final class StreamRequestJsonParser
implements JsonConverter {
    @Override
    public final void readFromJson(JsonModel jsonModel, JSONObject json) {
        StreamRequestJsonParser.readFromJson((StreamRequest)jsonModel, json);
    }

    @Override
    public final JSONObject writeToJson(JsonModel jsonModel, JSONObject json) {
        return StreamRequestJsonParser.writeToJson((StreamRequest)jsonModel, json);
    }

    /**
     * Returning early on a null json keeps the request's current values instead of zeroing them.
     */
    private static void readFromJson(StreamRequest request, JSONObject json) {
        if (json == null) {
            return;
        }
        request.streamType = json.optInt(Base64XorKt.decodeText(new byte[]{}, 19));
        request.streamSource = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 223));
        request.streamMode = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 17));
        request.streamLevel = json.optInt(Base64XorKt.decodeText(new byte[]{}, 87));
    }

    /**
     * A null json is replaced by a new object. Otherwise the caller's object is filled in place
     * and returned.
     */
    private static JSONObject writeToJson(StreamRequest request, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Each check is independent. For example, a streamType of 2 with the other three at 0
        // produces an object holding only one key.
        if (request.streamType != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 226), request.streamType);
        }
        if (request.streamSource != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 127), request.streamSource);
        }
        if (request.streamMode != 0) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 219), request.streamMode);
        }
        if (request.streamLevel != 0) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 136), request.streamLevel);
        }
        return json;
    }
}
