/*
 * Reads and writes a DailyFrequencyCounter's lastShowTime and showCount against a JSONObject. It
 * follows the same cast-then-delegate pattern as the other converters in this package. Only
 * nonzero values are written, and absent keys read back as 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.interstitial.frequency.DailyFrequencyCounter;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class InterstitialDataParser implements JsonConverter {
    @Override
    public final void fromJson(JsonModel model, JSONObject json) {
        readFields((DailyFrequencyCounter) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((DailyFrequencyCounter) model, json);
    }

    private static void readFields(DailyFrequencyCounter dailyFrequencyCounter, JSONObject json) {
        // Null JSON leaves the counter unchanged.
        if (json == null) {
            return;
        }
        dailyFrequencyCounter.lastShowTime = json.optLong(NativeStringDecoder.decode(new byte[]{}, 219));
        // optInt also accepts numeric strings and doubles and truncates doubles, so for example
        // 3.7 becomes 3.
        dailyFrequencyCounter.showCount = json.optInt(NativeStringDecoder.decode(new byte[]{}, 25));
    }

    private static JSONObject writeFields(DailyFrequencyCounter dailyFrequencyCounter, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (dailyFrequencyCounter.lastShowTime != 0) {
            JsonUtils.putValue(json, Base64XorKt.decode(new byte[]{}, 188), dailyFrequencyCounter.lastShowTime);
        }
        // A zero count produces no entry, so the output for a fresh counter can be an empty
        // object.
        if (dailyFrequencyCounter.showCount != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 34), dailyFrequencyCounter.showCount);
        }
        return json;
    }
}
