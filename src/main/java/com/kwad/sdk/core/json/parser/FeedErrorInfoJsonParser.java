/*
 * Converts FeedErrorInfo, which has four long fields, to and from JSON. parseJson and toJson cast
 * the model and call private static helpers. Parsing reads each field with optLong, and building
 * writes each one only when it is non-zero. The keys on both sides come from decoder calls, split
 * between two decoder classes.
 */
package com.kwad.sdk.core.json.parser;

import app.util.crypto.Base64XorKt;
import com.x.q.NativeStringDecoder;
import com.kwad.components.ad.feed.monitor.FeedErrorInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;

import org.json.JSONObject;

public final class FeedErrorInfoJsonParser implements JsonConverter {

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseFeedErrorInfo((FeedErrorInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return buildFeedErrorInfoJson((FeedErrorInfo) model, jsonObject);
    }

    private static void parseFeedErrorInfo(FeedErrorInfo outputInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optLong gives 0 for a missing or non-numeric key, so 0 stands for "absent" across parse
        // and build. A fractional value such as 3.7 is truncated to 3.
        outputInfo.materialType = json.optLong(Base64XorKt.decodeText(new byte[]{}, 128));
        outputInfo.width = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 248));
        outputInfo.feedType = json.optLong(Base64XorKt.decodeText(new byte[]{}, 143));
        outputInfo.errorType = json.optLong(Base64XorKt.decodeText(new byte[]{}, 39));
    }

    private static JSONObject buildFeedErrorInfoJson(FeedErrorInfo outputInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero fields are skipped, so a stored 0 and a missing key give the same output. A
        // caller-supplied object is filled in place and returned.
        if (outputInfo.materialType != 0L) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 92), outputInfo.materialType);
        }
        if (outputInfo.width != 0L) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 102), outputInfo.width);
        }
        if (outputInfo.feedType != 0L) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 219), outputInfo.feedType);
        }
        if (outputInfo.errorType != 0L) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 83), outputInfo.errorType);
        }
        return json;
    }
}
