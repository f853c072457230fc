/*
 * Converts a DailyShowCounter, which holds a long lastShowTime and an int showCount, to and from
 * JSON. fromJson and toJson cast the model and delegate to private helpers. The keys for reading
 * and for writing come from separate decode calls.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.interstitial.counter.DailyShowCounter;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class InterstitialConfigParser implements JsonConverter {
    @Override
    public final void fromJson(JsonModel model, JSONObject json) {
        readFields((DailyShowCounter) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((DailyShowCounter) model, json);
    }

    private static void readFields(DailyShowCounter dailyShowCounter, JSONObject json) {
        if (json == null) {
            return;
        }
        // Missing keys give 0 through optLong and optInt, which are the same values writeFields
        // leaves out, so a round trip keeps zeros as absent keys.
        dailyShowCounter.lastShowTime = json.optLong(NativeStringDecoder.decode(new byte[]{}, 215));
        dailyShowCounter.showCount = json.optInt(Base64XorKt.decode(new byte[]{}, 69));
    }

    private static JSONObject writeFields(DailyShowCounter dailyShowCounter, JSONObject json) {
        // A null argument yields a new object; otherwise the caller's object is filled and
        // returned.
        if (json == null) {
            json = new JSONObject();
        }
        if (dailyShowCounter.lastShowTime != 0) {
            JsonUtils.putValue(json, Base64XorKt.decode(new byte[]{}, 254), dailyShowCounter.lastShowTime);
        }
        if (dailyShowCounter.showCount != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 43), dailyShowCounter.showCount);
        }
        return json;
    }
}
