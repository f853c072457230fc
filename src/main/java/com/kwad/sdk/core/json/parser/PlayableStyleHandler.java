/*
 * Carries the one int field of AdInfo.PlayableStyleInfo to and from JSON. A missing or non-numeric
 * value reads as 0, and 0 is not written back.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class PlayableStyleHandler implements JsonConverter {
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((AdInfo.PlayableStyleInfo) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject buildJson(JsonModel jsonModel, JSONObject json) {
        return buildFields((AdInfo.PlayableStyleInfo) jsonModel, json);
    }

    private static void parseFields(AdInfo.PlayableStyleInfo playableStyleInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt yields 0 when the key is absent or cannot be converted, overwriting any earlier
        // value.
        playableStyleInfo.playableOrientation = json.optInt(Base64XorKt.decodeText(new byte[0], 159));
    }

    private static JSONObject buildFields(AdInfo.PlayableStyleInfo playableStyleInfo, JSONObject json) {
        // A null target gets a fresh object; otherwise the caller's object is updated and
        // returned.
        if (json == null) {
            json = new JSONObject();
        }
        int playableOrientation = playableStyleInfo.playableOrientation;
        // A zero orientation is treated as unset and produces no key.
        if (playableOrientation != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[0], 46), playableOrientation);
        }
        return json;
    }
}
