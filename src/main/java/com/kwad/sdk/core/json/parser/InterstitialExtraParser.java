/*
 * Serializes a DailyTypedCounter that has one timestamp and two separate counts, primaryCount and
 * secondaryCount. readFields takes each value from the JSON, with optLong or optInt defaulting to
 * 0. writeFields adds each value only when it is nonzero and returns either the given object or a
 * new one.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.interstitial.counter.DailyTypedCounter;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class InterstitialExtraParser implements JsonConverter {
    @Override
    public final void fromJson(JsonModel model, JSONObject json) {
        readFields((DailyTypedCounter) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeFields((DailyTypedCounter) model, json);
    }

    private static void readFields(DailyTypedCounter dailyTypedCounter, JSONObject json) {
        if (json == null) {
            return;
        }
        // Each field is read on its own, so a JSON holding only one count leaves the other at 0.
        dailyTypedCounter.lastShowTime = json.optLong(Base64XorKt.decode(new byte[]{}, 31));
        dailyTypedCounter.primaryCount = json.optInt(NativeStringDecoder.decode(new byte[]{}, 189));
        dailyTypedCounter.secondaryCount = json.optInt(Base64XorKt.decode(new byte[]{}, 238));
    }

    private static JSONObject writeFields(DailyTypedCounter dailyTypedCounter, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (dailyTypedCounter.lastShowTime != 0) {
            JsonUtils.putValue(json, Base64XorKt.decode(new byte[]{}, 32), dailyTypedCounter.lastShowTime);
        }
        // The two counts are checked separately, so for example primaryCount 2 with secondaryCount
        // 0 writes only the primary entry.
        if (dailyTypedCounter.primaryCount != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 48), dailyTypedCounter.primaryCount);
        }
        if (dailyTypedCounter.secondaryCount != 0) {
            JsonUtils.putValue(json, Base64XorKt.decode(new byte[]{}, 125), dailyTypedCounter.secondaryCount);
        }
        return json;
    }
}
