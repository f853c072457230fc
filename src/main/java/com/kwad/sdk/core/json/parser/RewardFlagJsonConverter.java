/*
 * Converts ResultParams, which holds a single boolean enabled flag, to and from JSON. parseJson
 * and toJson cast the model and delegate, and the keys come from decoder calls at run time.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.jsbridge.ResultHandler.ResultParams;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class RewardFlagJsonConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((ResultParams) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((ResultParams) jsonModel, json);
    }

    /**
     * A null json leaves the flag as it was.
     */
    private static void readFields(ResultParams resultParams, JSONObject json) {
        if (json == null) {
            return;
        }
        // optBoolean gives false when the key is missing or its value is not a boolean or the text
        // true/false.
        resultParams.enabled = json.optBoolean(Base64XorKt.decodeText(new byte[]{}, 175));
    }

    // Only non-default values are written.
    private static JSONObject writeFields(ResultParams resultParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A false flag is never stored, and reading the missing key gives false again, so the
        // value survives a round trip.
        if (resultParams.enabled) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 49), resultParams.enabled);
        }
        return json;
    }
}
