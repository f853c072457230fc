/*
 * Converts AdStyleInfo.FeedAdInfo to and from JSON, covering a template configuration string and a
 * height ratio. parseJson and toJson cast the model and delegate to private static helpers, which
 * read or write each field under a key from a decoder call.
 */
package com.kwad.sdk.core.json.parser;

import app.util.crypto.Base64XorKt;
import com.x.q.NativeStringDecoder;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;

import org.json.JSONObject;

public final class FeedAdInfoJsonParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseFeedAdInfo((AdStyleInfo.FeedAdInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return buildFeedAdInfoJson((AdStyleInfo.FeedAdInfo) model, jsonObject);
    }

    private static void parseFeedAdInfo(AdStyleInfo.FeedAdInfo outputInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        outputInfo.templateConfig = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 94));
        // optString returns the text "null" for a JSON null. Mapping it to "" lets the emptiness
        // check in toJson drop the field.
        if (JSONObject.NULL.toString().equals(outputInfo.templateConfig)) {
            outputInfo.templateConfig = "";
        }
        // optDouble yields NaN, not 0, when the key is missing or not numeric.
        outputInfo.heightRatio = json.optDouble(NativeStringDecoder.decodeString(new byte[]{}, 14));
    }

    private static JSONObject buildFeedAdInfoJson(AdStyleInfo.FeedAdInfo outputInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (outputInfo.templateConfig != null
                && !outputInfo.templateConfig.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 149), outputInfo.templateConfig);
        }
        // Only an exact 0 is omitted, so a NaN left by parsing passes this test.
        if (outputInfo.heightRatio != 0D) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 255), outputInfo.heightRatio);
        }
        return json;
    }
}
