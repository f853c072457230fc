/*
 * Maps a RewardDelay to and from a JSONObject. The JsonConverter overrides cast the model and
 * delegate to private static helpers, which move delayTime as a long and delayType as an int. Zero
 * values are not written, and missing keys read as 0.
 */
package com.kwad.sdk.core.json.parser;

import app.util.crypto.Base64XorKt;
import com.kwad.components.ad.reward.model.RewardDelay;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import org.json.JSONObject;

public final class RewardModelJsonParser
implements JsonConverter {
    @Override
    public final void readFromJson(JsonModel jsonModel, JSONObject json) {
        RewardModelJsonParser.readFromJson((RewardDelay)jsonModel, json);
    }

    @Override
    public final JSONObject writeToJson(JsonModel jsonModel, JSONObject json) {
        return RewardModelJsonParser.writeToJson((RewardDelay)jsonModel, json);
    }

    private static void readFromJson(RewardDelay delay, JSONObject json) {
        if (json == null) {
            return;
        }
        // A null json leaves the delay unchanged. optLong and optInt give 0 for absent or
        // non-numeric values.
        delay.delayTime = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 142));
        delay.delayType = json.optInt(Base64XorKt.decodeText(new byte[]{}, 168));
    }

    private static JSONObject writeToJson(RewardDelay delay, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Each field is checked on its own, so a delay of 0 with a non-zero type still writes the
        // type.
        if (delay.delayTime != 0L) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 189), delay.delayTime);
        }
        if (delay.delayType != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 145), delay.delayType);
        }
        return json;
    }
}
