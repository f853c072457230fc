/*
 * Converts AdProductInfo.SpikeInfo, made of a long endTime and two int stock counts, to and from
 * JSON; the JsonConverter methods cast the model and call static helpers, with keys produced by
 * decode calls on each use.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class SpikeInfoConverter implements JsonConverter {
    @Override
    public final void parseFrom(JsonModel jsonmodel, JSONObject jsonobject) {
        readSpikeInfo((AdProductInfo.SpikeInfo) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return writeSpikeInfo((AdProductInfo.SpikeInfo) jsonmodel, jsonobject);
    }

    private static void readSpikeInfo(AdProductInfo.SpikeInfo spikeinfo, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        }
        // optLong and optInt give 0 for a missing or non-numeric key, so an absent field resets
        // the value to 0 rather than keeping the previous one.
        spikeinfo.endTime = jsonobject.optLong(Base64XorKt.decodeText(new byte[]{}, 41));
        spikeinfo.soldStock = jsonobject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 85));
        spikeinfo.originalStock = jsonobject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 237));
    }

    private static JSONObject writeSpikeInfo(AdProductInfo.SpikeInfo spikeinfo, JSONObject jsonobject) {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        // Zero is treated as unset: a soldStock of 0 is not written, and reading the output back
        // yields 0 again, so such a value survives the round trip.
        if (spikeinfo.endTime != 0) {
            JsonUtils.putValue(jsonobject, NativeStringDecoder.decodeString(new byte[]{}, 97), spikeinfo.endTime);
        }
        if (spikeinfo.soldStock != 0) {
            JsonUtils.putValue(jsonobject, NativeStringDecoder.decodeString(new byte[]{}, 172), spikeinfo.soldStock);
        }
        if (spikeinfo.originalStock != 0) {
            JsonUtils.putValue(jsonobject, NativeStringDecoder.decodeString(new byte[]{}, 237), spikeinfo.originalStock);
        }
        return jsonobject;
    }
}
