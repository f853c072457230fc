/*
 * Maps a BlockEvent.BlockEventInfo record, with its duration, repeat count, thread flag, stack
 * trace and timestamp, onto a JSONObject and back. parseJson and toJson cast the model and
 * delegate to static helpers. Parsing overwrites each field. Serialization writes repeatCount
 * every time but skips the other fields when they are 0, false or empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.crash.online.monitor.block.BlockEvent;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class BlockEventInfoAdapter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseBlockEventInfo((BlockEvent.BlockEventInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJsonBlockEventInfo((BlockEvent.BlockEventInfo) model, jsonObject);
    }

    private static void parseBlockEventInfo(BlockEvent.BlockEventInfo blockEventInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        blockEventInfo.blockDuration = jsonObject.optLong(Base64XorKt.decodeText(new byte[]{}, 180));
        // The fallback repeat count comes from a decoded string passed to Integer.valueOf, which
        // throws NumberFormatException if that text is not an integer. In that case parsing stops
        // with blockDuration already set.
        Integer defaultRepeatCount = Integer.valueOf(NativeStringDecoder.decodeString(new byte[]{}, 155));
        // optInt returns the fallback only when the key is missing or its value is unreadable.
        blockEventInfo.repeatCount = jsonObject.optInt(Base64XorKt.decodeText(new byte[]{}, 181), defaultRepeatCount.intValue());
        blockEventInfo.mainThread = jsonObject.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 88));
        blockEventInfo.stackTrace = jsonObject.optString(Base64XorKt.decodeText(new byte[]{}, 211));
        // A JSON null read through optString arrives as "null" and is stored as empty.
        if (JSONObject.NULL.toString().equals(blockEventInfo.stackTrace)) {
            blockEventInfo.stackTrace = "";
        }
        blockEventInfo.timestamp = jsonObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 77));
    }

    private static JSONObject toJsonBlockEventInfo(BlockEvent.BlockEventInfo blockEventInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (blockEventInfo.blockDuration != 0) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 66), blockEventInfo.blockDuration);
        }
        // Written unconditionally, unlike the other fields, so a repeatCount of 0 stays in the
        // output and optInt reads it back as 0 rather than as the fallback.
        JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 254), blockEventInfo.repeatCount);
        if (blockEventInfo.mainThread) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 140), blockEventInfo.mainThread);
        }
        String str = blockEventInfo.stackTrace;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 156), blockEventInfo.stackTrace);
        }
        if (blockEventInfo.timestamp != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 160), blockEventInfo.timestamp);
        }
        return jsonObject;
    }
}
