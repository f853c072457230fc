/*
 * Converts AdMatrixInfo.FeedInfo to and from JSON. Its single field is a nested AdInteractionInfo,
 * which parses and serializes itself through its own JsonModel methods.
 */
package com.kwad.sdk.core.json.parser;

import app.util.crypto.Base64XorKt;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;

import org.json.JSONObject;

public final class FeedInfoJsonParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseFeedInfo((AdMatrixInfo.FeedInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return buildFeedInfoJson((AdMatrixInfo.FeedInfo) model, jsonObject);
    }

    private static void parseFeedInfo(AdMatrixInfo.FeedInfo outputInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // A fresh AdInteractionInfo replaces any earlier one on every non-null parse.
        // optJSONObject passes null to its parseJson when the key is missing or not an object.
        outputInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        outputInfo.interactionInfo.parseJson(json.optJSONObject(Base64XorKt.decodeText(new byte[]{}, 194)));
    }

    private static JSONObject buildFeedInfoJson(AdMatrixInfo.FeedInfo outputInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The nested model goes through putJsonModel rather than putValue, under a key from a
        // decoder call separate from the one used on the parse side.
        com.kwad.sdk.utils.JsonUtils.putJsonModel(json, Base64XorKt.decodeText(new byte[]{}, 221), outputInfo.interactionInfo);
        return json;
    }
}
