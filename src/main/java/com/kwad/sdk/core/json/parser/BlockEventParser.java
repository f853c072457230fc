/*
 * Converts a BlockEvent to and from a JSONObject. The JsonConverter methods parseJson and toJson
 * cast the generic model and hand it to two static helpers. Parsing reads the timing fields, two
 * names and a list of BlockEventInfo samples, and each sample parses its own nested object.
 * Building writes the fields back, leaving out a zero duration or overhead and any empty name.
 * Each JSON key comes from a decoder call made where the key is used.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.online.monitor.block.BlockEvent;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import java.util.ArrayList;

import app.util.crypto.Base64XorKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BlockEventParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException if the model is not a BlockEvent, and the same
        // applies in toJson.
        parseBlockEvent((BlockEvent) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildBlockEvent((BlockEvent) jsonModel, jSONObject);
    }

    private static void parseBlockEvent(BlockEvent blockEvent, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optLong gives 0 when the key is missing or its value cannot be read as a number, so an
        // absent duration reads as 0.
        blockEvent.blockDuration = jSONObject.optLong(NativeStringDecoder.decode(new byte[]{}, 94));
        // The fallback is a Long parsed from a decoded string, and it is built before optLong
        // runs. It is therefore parsed on every call, even when the key is present.
        blockEvent.blockTimeThreshold = jSONObject.optLong(NativeStringDecoder.decode(new byte[]{}, 5),
                new Long(NativeStringDecoder.decode(new byte[]{}, 134)).longValue());
        blockEvent.blockLoopInterval = jSONObject.optLong(NativeStringDecoder.decode(new byte[]{}, 64),
                new Long(NativeStringDecoder.decode(new byte[]{}, 59)).longValue());
        blockEvent.calcBlockOverhead = jSONObject.optLong(NativeStringDecoder.decode(new byte[]{}, 176));
        blockEvent.currentActivity = jSONObject.optString(NativeStringDecoder.decode(new byte[]{}, 64));
        // optString returns the text "null" for a JSON null value and an empty string for a
        // missing key. This step maps both to "", which buildBlockEvent treats as nothing to
        // write.
        if (JSONObject.NULL.toString().equals(blockEvent.currentActivity)) {
            blockEvent.currentActivity = "";
        }
        blockEvent.processName = jSONObject.optString(NativeStringDecoder.decode(new byte[]{}, 32));
        if (JSONObject.NULL.toString().equals(blockEvent.processName)) {
            blockEvent.processName = "";
        }
        // The sample list is replaced on every parse, so earlier samples are dropped. The list
        // ends up empty, not null, when the array is missing.
        blockEvent.stackTraceSample = new ArrayList();
        JSONArray optJSONArray = jSONObject.optJSONArray(Base64XorKt.decode(new byte[]{}, 71));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                BlockEvent.BlockEventInfo blockEventInfo = new BlockEvent.BlockEventInfo();
                // optJSONObject yields null for an entry that is not an object. That null is still
                // passed to parseJson, and the resulting info is added, so the list length always
                // matches the array length.
                blockEventInfo.parseJson(optJSONArray.optJSONObject(i));
                blockEvent.stackTraceSample.add(blockEventInfo);
            }
        }
    }

    private static JSONObject buildBlockEvent(BlockEvent blockEvent, JSONObject jSONObject) {
        // A null target gets a new object, so callers may pass null and use the returned value.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A duration of 0 is left out, while the threshold and loop interval below are written
        // even when they are 0.
        if (blockEvent.blockDuration != 0) {
            JsonUtils.putValue(jSONObject, Base64XorKt.decode(new byte[]{}, 182), blockEvent.blockDuration);
        }
        JsonUtils.putValue(jSONObject, Base64XorKt.decode(new byte[]{}, 246), blockEvent.blockTimeThreshold);
        JsonUtils.putValue(jSONObject, NativeStringDecoder.decode(new byte[]{}, 154), blockEvent.blockLoopInterval);
        if (blockEvent.calcBlockOverhead != 0) {
            JsonUtils.putValue(jSONObject, Base64XorKt.decode(new byte[]{}, 237), blockEvent.calcBlockOverhead);
        }
        // A null or empty activity name is skipped, which matches how the parser maps "null" to
        // "".
        if (blockEvent.currentActivity != null && !blockEvent.currentActivity.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decode(new byte[]{}, 162), blockEvent.currentActivity);
        }
        if (blockEvent.processName != null && !blockEvent.processName.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decode(new byte[]{}, 241), blockEvent.processName);
        }
        JsonUtils.putValue(jSONObject, NativeStringDecoder.decode(new byte[]{}, 154), blockEvent.stackTraceSample);
        return jSONObject;
    }
}
