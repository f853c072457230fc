/*
 * Reads and writes the single playableExtraData string of PlayableJsParams. A missing key or a
 * JSON null becomes "", and "" or null is left out when writing.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.PlayableExtraDataJsHandler.PlayableJsParams;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class PlayableExtraDataHandler implements JsonConverter {
    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        // Throws ClassCastException if the model is not a PlayableJsParams.
        parseFields((PlayableJsParams) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject buildJson(JsonModel jsonModel, JSONObject json) {
        return buildFields((PlayableJsParams) jsonModel, json);
    }

    private static void parseFields(PlayableJsParams playableJsParams, JSONObject json) {
        if (json == null) {
            return;
        }
        playableJsParams.playableExtraData = json.optString(Base64XorKt.decodeText(new byte[0], 187));
        // optString returns the text "null" for a JSON null, so this check stores "" in place of
        // that text.
        if (JSONObject.NULL.toString().equals(playableJsParams.playableExtraData)) {
            playableJsParams.playableExtraData = "";
        }
    }

    private static JSONObject buildFields(PlayableJsParams playableJsParams, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String playableExtraData = playableJsParams.playableExtraData;
        // Skipping null and "" means an unset value adds no key to the output.
        if (playableExtraData != null && !playableExtraData.equals("")) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[0], 146), playableJsParams.playableExtraData);
        }
        return json;
    }
}
