/*
 * Reads and writes the two integer counters of AdInteractionConfig against a JSONObject; the
 * interface methods cast the model and delegate to the static helpers. A null object is ignored on
 * parse, while toJson creates and returns a fresh one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.interaction.config.data.model.AdInteractionConfig;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class AdInteractionConfigAdapter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseAdInteractionConfig((AdInteractionConfig) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJsonAdInteractionConfig((AdInteractionConfig) model, jsonObject);
    }

    private static void parseAdInteractionConfig(AdInteractionConfig adInteractionConfig, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A missing or non-numeric value becomes 0 through optInt.
        adInteractionConfig.maxShowCount = jsonObject.optInt(Base64XorKt.decodeText(new byte[]{}, 66));
        adInteractionConfig.showInterval = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 211));
    }

    private static JSONObject toJsonAdInteractionConfig(AdInteractionConfig adInteractionConfig, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero counters are left out, so maxShowCount 0 with showInterval 30 produces an object
        // holding only the interval entry.
        if (adInteractionConfig.maxShowCount != 0) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 194), adInteractionConfig.maxShowCount);
        }
        if (adInteractionConfig.showInterval != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 49), adInteractionConfig.showInterval);
        }
        return jsonObject;
    }
}
