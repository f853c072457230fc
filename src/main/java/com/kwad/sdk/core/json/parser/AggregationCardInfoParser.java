/*
 * Converts AdMatrixInfo.AggregationCardInfo, which holds two int counters and a long interval, to
 * and from a JSONObject. parseJson fills changeTime and maxTimesPerDay with optInt, defaulting to
 * 0. It fills intervalTime with optLong, using a fallback parsed from decoded text. toJson skips
 * the two ints when they are zero but always writes intervalTime.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class AggregationCardInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        AdMatrixInfo.AggregationCardInfo aggregationCardInfo = (AdMatrixInfo.AggregationCardInfo) jsonModel;
        if (jsonObject == null) {
            return;
        }
        aggregationCardInfo.changeTime = jsonObject.optInt(Base64XorKt.decodeText(new byte[]{}, 43));
        aggregationCardInfo.maxTimesPerDay = jsonObject.optInt(Base64XorKt.decodeText(new byte[]{}, 72));
        // The fallback is built with Long.valueOf on decoded text, which throws
        // NumberFormatException if that text is not a decimal long. It is evaluated on every call,
        // even when the key is present.
        aggregationCardInfo.intervalTime = jsonObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 251), Long.valueOf(Base64XorKt.decodeText(new byte[]{}, 108)).longValue());
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        AdMatrixInfo.AggregationCardInfo aggregationCardInfo = (AdMatrixInfo.AggregationCardInfo) jsonModel;
        JSONObject result = jsonObject == null ? new JSONObject() : jsonObject;
        if (aggregationCardInfo.changeTime != 0) {
            JsonUtils.putValue(result, Base64XorKt.decodeText(new byte[]{}, 114), aggregationCardInfo.changeTime);
        }
        if (aggregationCardInfo.maxTimesPerDay != 0) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 213), aggregationCardInfo.maxTimesPerDay);
        }
        // intervalTime has no zero check, so a zero interval is kept in the output rather than
        // being replaced by the fallback on the next parse.
        JsonUtils.putValue(result, Base64XorKt.decodeText(new byte[]{}, 151), aggregationCardInfo.intervalTime);
        return result;
    }
}
