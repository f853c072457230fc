/*
 * Maps the single message string of TkMessageInfo to and from JSON, casting the generic JsonModel
 * in parseFrom and toJson before delegating to static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TkMessageInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import org.json.JSONObject;

public final class TkMessageInfoConverter implements JsonConverter {
    @Override
    public final void parseFrom(JsonModel jsonmodel, JSONObject jsonobject) {
        readTkMessageInfo((TkMessageInfo) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return writeTkMessageInfo((TkMessageInfo) jsonmodel, jsonobject);
    }

    private static void readTkMessageInfo(TkMessageInfo tkmessageinfo, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        }
        tkmessageinfo.message = jsonobject.optString(NativeStringDecoder.decodeString(new byte[]{}, 12));
        // A value equal to the text of JSONObject.NULL, which optString returns for a JSON null,
        // is stored as an empty string instead.
        if (JSONObject.NULL.toString().equals(tkmessageinfo.message)) {
            tkmessageinfo.message = "";
        }
    }

    private static JSONObject writeTkMessageInfo(TkMessageInfo tkmessageinfo, JSONObject jsonobject) {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        // A null or empty message is left out, and the reader turns an absent key back into an
        // empty string.
        if (tkmessageinfo.message != null && !tkmessageinfo.message.equals("")) {
            JsonUtils.putValue(jsonobject, NativeStringDecoder.decodeString(new byte[]{}, 161), tkmessageinfo.message);
        }
        return jsonobject;
    }
}
