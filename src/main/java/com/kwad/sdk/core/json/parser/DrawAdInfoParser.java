/*
 * Maps the single forcedWatch flag of a DrawAdInfo to and from a JSONObject through the generic
 * JsonConverter calls.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.DrawAdInfo;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class DrawAdInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fillFromJson((DrawAdInfo)jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return fillJson((DrawAdInfo)jsonModel, jsonObject);
    }

    private static void fillFromJson(DrawAdInfo drawAdInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optBoolean gives false when the key is missing or its value cannot be read as a boolean.
        drawAdInfo.forcedWatch = jsonObject.optBoolean(Base64XorKt.decode(new byte[]{}, 55));
    }

    private static JSONObject fillJson(DrawAdInfo drawAdInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Only true is written. False leaves the key out, which optBoolean reads back as false, so
        // both values round-trip.
        if (drawAdInfo.forcedWatch) {
            com.kwad.sdk.utils.JsonUtils.putValue(jsonObject, Base64XorKt.decode(new byte[]{}, 78), drawAdInfo.forcedWatch);
        }
        return jsonObject;
    }
}
