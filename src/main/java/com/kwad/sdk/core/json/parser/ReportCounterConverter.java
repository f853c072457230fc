/*
 * Moves the success and failure counts of a report counter extra between the model and a
 * JSONObject, with keys produced at run time by decodeString and decodeText. The overrides cast
 * the JsonModel to Extra and delegate to static helpers. A null source object leaves the counts
 * unchanged, and a null target is replaced by a new JSONObject.
 */
package com.kwad.sdk.core.json.parser;

import static app.util.crypto.Base64XorKt.decodeText;
import static com.x.q.NativeStringDecoder.decodeString;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.report.ReportCounter.Extra;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ReportCounterConverter implements JsonConverter {
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jsonObject) {
        fromJson((Extra) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((Extra) jsonModel, jsonObject);
    }

    private static void fromJson(Extra extra, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        extra.successCount = jsonObject.optInt(decodeString(new byte[]{}, 186));
        extra.failCount = jsonObject.optInt(decodeString(new byte[]{}, 34));
    }

    private static JSONObject toJson(Extra extra, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A zero count is omitted, and optInt reads a missing count back as 0.
        if (extra.successCount != 0) {
            JsonUtils.putValue(jsonObject, decodeText(new byte[]{}, 45), extra.successCount);
        }
        if (extra.failCount != 0) {
            JsonUtils.putValue(jsonObject, decodeText(new byte[]{}, 87), extra.failCount);
        }
        return jsonObject;
    }
}
