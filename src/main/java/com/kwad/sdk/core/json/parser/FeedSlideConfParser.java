/*
 * Reads and writes the two integer range fields of a FeedSlideConf through the JsonConverter pair,
 * with keys taken from runtime decoder calls.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.FeedSlideConf;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class FeedSlideConfParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFeedSlideConf((FeedSlideConf) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return toFeedSlideConfJson((FeedSlideConf) model, json);
    }

    /**
     * Missing keys give 0 through optInt, and a null json leaves both fields as they were.
     */
    private static void parseFeedSlideConf(FeedSlideConf feedSlideConf, JSONObject json) {
        if (json != null) {
            feedSlideConf.maxRange = json.optInt(Base64XorKt.decodeText(new byte[]{}, 84));
            feedSlideConf.minRange = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 115));
        }
    }

    private static JSONObject toFeedSlideConfJson(FeedSlideConf feedSlideConf, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A zero range is left out, so a conf with minRange 0 and maxRange 5 yields an object that
        // holds only the max key.
        if (feedSlideConf.maxRange != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 182), feedSlideConf.maxRange);
        }
        if (feedSlideConf.minRange != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 173), feedSlideConf.minRange);
        }
        return json;
    }
}
