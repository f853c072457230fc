/*
 * Moves the two strings of an EndTopToolBarInfo, a call button description and a reward icon URL,
 * between the model and a JSONObject. parseJson and toJson only cast the model and delegate.
 * Reading turns missing and null values into "", and writing adds a key only for non-empty text,
 * so those two states map onto each other.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo.PlayEndInfo.EndTopToolBarInfo;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class EndTopToolBarInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fillFromJson((EndTopToolBarInfo)jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return fillJson((EndTopToolBarInfo)jsonModel, jsonObject);
    }

    private static void fillFromJson(EndTopToolBarInfo endTopToolBarInfo, JSONObject jsonObject) {
        // A null source leaves both fields as they were.
        if (jsonObject == null) {
            return;
        }
        endTopToolBarInfo.callButtonDescription = jsonObject.optString(Base64XorKt.decode(new byte[]{}, 181));
        // optString turns a JSON null into the text "null", which is cleared here; an absent key
        // already gives "".
        if (JSONObject.NULL.toString().equals(endTopToolBarInfo.callButtonDescription)) {
            endTopToolBarInfo.callButtonDescription = "";
        }
        endTopToolBarInfo.rewardIconUrl = jsonObject.optString(Base64XorKt.decode(new byte[]{}, 114));
        if (JSONObject.NULL.toString().equals(endTopToolBarInfo.rewardIconUrl)) {
            endTopToolBarInfo.rewardIconUrl = "";
        }
    }

    private static JSONObject fillJson(EndTopToolBarInfo endTopToolBarInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String callButtonDescription = endTopToolBarInfo.callButtonDescription;
        // Empty or null strings are skipped, so a toolbar with only an icon URL yields a one-key
        // object.
        if (callButtonDescription != null && !callButtonDescription.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 197), endTopToolBarInfo.callButtonDescription);
        }
        String rewardIconUrl = endTopToolBarInfo.rewardIconUrl;
        if (rewardIconUrl != null && !rewardIconUrl.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, Base64XorKt.decode(new byte[]{}, 228), endTopToolBarInfo.rewardIconUrl);
        }
        return jsonObject;
    }
}
