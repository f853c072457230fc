/*
 * Maps the one text field of an ExposeTagInfo to and from a JSONObject. Missing, null and empty
 * text are treated alike: read as "" and not written.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo.ExposeTagInfo;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class ExposeTagInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fillFromJson((ExposeTagInfo)jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return fillJson((ExposeTagInfo)jsonModel, jsonObject);
    }

    private static void fillFromJson(ExposeTagInfo exposeTagInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optString returns "" for an absent key and "null" for a JSON null; the next check folds
        // the second case into the first.
        exposeTagInfo.text = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 78));
        if (JSONObject.NULL.toString().equals(exposeTagInfo.text)) {
            exposeTagInfo.text = "";
        }
    }

    private static JSONObject fillJson(ExposeTagInfo exposeTagInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String text = exposeTagInfo.text;
        // When text is null or "", the returned object gets no key from this model.
        if (text != null && !text.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, Base64XorKt.decode(new byte[]{}, 158), exposeTagInfo.text);
        }
        return jsonObject;
    }
}
