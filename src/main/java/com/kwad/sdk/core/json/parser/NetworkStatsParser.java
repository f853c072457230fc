/*
 * Maps a NetworkStats2 model to and from a flat JSONObject. The model has seventeen long fields,
 * seven int fields, an int result and two strings. The public JsonConverter methods cast the
 * generic model to NetworkStats2 and pass it to private static overloads. parseFields reads every
 * field with an opt* default. buildJson visits the fields in the same order and writes only
 * non-zero numbers and non-empty strings. Each key comes from a decoder call made at the point of
 * use, so the key text is not a literal in this source.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.network.NetworkStats2;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

/**
 * @see com.kwad.sdk.core.network.NetworkStats2
 */
public final class NetworkStatsParser implements JsonConverter {
    @Override
    public final void parseFields(JsonModel instance, JSONObject jsonObject) {
        // The cast throws ClassCastException if the model is not a NetworkStats2, so callers must
        // pair this converter only with that type.
        parseFields((NetworkStats2) instance, jsonObject);
    }

    @Override
    public final JSONObject buildJson(JsonModel instance, JSONObject jsonObject) {
        return buildJson((NetworkStats2) instance, jsonObject);
    }

    /**
     * Null input is a no-op. Otherwise every field is assigned, so values set earlier on the
     * instance are replaced even when the JSON lacks their key.
     */
    private static void parseFields(NetworkStats2 instance, JSONObject jsonObject) {
        NetworkStats2 networkStats2 = instance;
        JSONObject input = jsonObject;
        if (input != null) {
            // optLong returns 0 for an absent key. A number sent as text, such as "1500", becomes
            // 1500, and a value that cannot be read as a number gives 0.
            networkStats2.longValue1 = input.optLong(NativeStringDecoder.decodeString(new byte[]{}, 108));
            networkStats2.longValue2 = input.optLong(Base64XorKt.decodeText(new byte[]{}, 53));
            networkStats2.longValue3 = input.optLong(Base64XorKt.decodeText(new byte[]{}, 88));
            // optInt keeps only the integer part of a fractional number, so 2.9 is stored as 2; an
            // absent key gives 0.
            networkStats2.intValue1 = input.optInt(NativeStringDecoder.decodeString(new byte[]{}, 235));
            networkStats2.longValue4 = input.optLong(Base64XorKt.decodeText(new byte[]{}, 192));
            networkStats2.longValue5 = input.optLong(Base64XorKt.decodeText(new byte[]{}, 238));
            networkStats2.longValue6 = input.optLong(Base64XorKt.decodeText(new byte[]{}, 82));
            networkStats2.longValue7 = input.optLong(Base64XorKt.decodeText(new byte[]{}, 66));
            networkStats2.longValue8 = input.optLong(NativeStringDecoder.decodeString(new byte[]{}, 220));
            networkStats2.longValue9 = input.optLong(Base64XorKt.decodeText(new byte[]{}, 166));
            networkStats2.longValue10 = input.optLong(NativeStringDecoder.decodeString(new byte[]{}, 79));
            networkStats2.longValue11 = input.optLong(NativeStringDecoder.decodeString(new byte[]{}, 238));
            networkStats2.longValue12 = input.optLong(Base64XorKt.decodeText(new byte[]{}, 86));
            networkStats2.longValue13 = input.optLong(Base64XorKt.decodeText(new byte[]{}, 30));
            networkStats2.longValue14 = input.optLong(Base64XorKt.decodeText(new byte[]{}, 246));
            networkStats2.longValue15 = input.optLong(NativeStringDecoder.decodeString(new byte[]{}, 152));
            networkStats2.longValue16 = input.optLong(NativeStringDecoder.decodeString(new byte[]{}, 206));
            networkStats2.intValue2 = input.optInt(NativeStringDecoder.decodeString(new byte[]{}, 177));
            networkStats2.stringValue1 = input.optString(Base64XorKt.decodeText(new byte[]{}, 242));
            // optString yields the text "null" for an explicit JSON null. Mapping it to "" makes
            // that case look the same as an absent key, which buildJson then skips.
            if (JSONObject.NULL.toString().equals(networkStats2.stringValue1)) {
                networkStats2.stringValue1 = "";
            }
            networkStats2.intValue3 = input.optInt(NativeStringDecoder.decodeString(new byte[]{}, 30));
            // result follows the same int rule, so a missing result is stored as 0, the same value
            // buildJson treats as unset.
            networkStats2.result = input.optInt(Base64XorKt.decodeText(new byte[]{}, 136));
            networkStats2.longValue17 = input.optLong(Base64XorKt.decodeText(new byte[]{}, 177));
            networkStats2.stringValue2 = input.optString(NativeStringDecoder.decodeString(new byte[]{}, 59));
            // The second string gets the same "null"-to-"" folding as the first.
            if (JSONObject.NULL.toString().equals(networkStats2.stringValue2)) {
                networkStats2.stringValue2 = "";
            }
            // The remaining int fields default to 0 when absent or not readable as numbers.
            networkStats2.intValue4 = input.optInt(Base64XorKt.decodeText(new byte[]{}, 192));
            networkStats2.intValue5 = input.optInt(Base64XorKt.decodeText(new byte[]{}, 110));
            networkStats2.intValue6 = input.optInt(NativeStringDecoder.decodeString(new byte[]{}, 106));
            networkStats2.intValue7 = input.optInt(Base64XorKt.decodeText(new byte[]{}, 147));
        }
    }

    private static JSONObject buildJson(NetworkStats2 instance, JSONObject jsonObject) {
        JSONObject output;
        NetworkStats2 networkStats2 = instance;
        JSONObject given = jsonObject;
        // With a non-null argument the stats are added to that same object, and it is what gets
        // returned. With null, a new object holds only these stats.
        if (given == null) {
            output = new JSONObject();
        } else {
            output = given;
        }
        // Each long is written only when non-zero. For example, longValue1 = 0 leaves no key,
        // while 120 adds one with value 120. A stat that really measured 0 is therefore
        // indistinguishable from one never set.
        if (networkStats2.longValue1 != 0) {
            JsonUtils.putValue(output, Base64XorKt.decodeText(new byte[]{}, 163), networkStats2.longValue1);
        }
        if (networkStats2.longValue2 != 0) {
            JsonUtils.putValue(output, Base64XorKt.decodeText(new byte[]{}, 208), networkStats2.longValue2);
        }
        if (networkStats2.longValue3 != 0) {
            JsonUtils.putValue(output, Base64XorKt.decodeText(new byte[]{}, 114), networkStats2.longValue3);
        }
        // Int fields follow the same non-zero rule as the longs around them.
        if (networkStats2.intValue1 != 0) {
            JsonUtils.putValue(output, Base64XorKt.decodeText(new byte[]{}, 175), networkStats2.intValue1);
        }
        if (networkStats2.longValue4 != 0) {
            JsonUtils.putValue(output, NativeStringDecoder.decodeString(new byte[]{}, 81), networkStats2.longValue4);
        }
        if (networkStats2.longValue5 != 0) {
            JsonUtils.putValue(output, NativeStringDecoder.decodeString(new byte[]{}, 124), networkStats2.longValue5);
        }
        if (networkStats2.longValue6 != 0) {
            JsonUtils.putValue(output, Base64XorKt.decodeText(new byte[]{}, 77), networkStats2.longValue6);
        }
        if (networkStats2.longValue7 != 0) {
            JsonUtils.putValue(output, Base64XorKt.decodeText(new byte[]{}, 2), networkStats2.longValue7);
        }
        if (networkStats2.longValue8 != 0) {
            JsonUtils.putValue(output, NativeStringDecoder.decodeString(new byte[]{}, 40), networkStats2.longValue8);
        }
        if (networkStats2.longValue9 != 0) {
            JsonUtils.putValue(output, Base64XorKt.decodeText(new byte[]{}, 147), networkStats2.longValue9);
        }
        if (networkStats2.longValue10 != 0) {
            JsonUtils.putValue(output, NativeStringDecoder.decodeString(new byte[]{}, 173), networkStats2.longValue10);
        }
        if (networkStats2.longValue11 != 0) {
            JsonUtils.putValue(output, Base64XorKt.decodeText(new byte[]{}, 251), networkStats2.longValue11);
        }
        if (networkStats2.longValue12 != 0) {
            JsonUtils.putValue(output, NativeStringDecoder.decodeString(new byte[]{}, 147), networkStats2.longValue12);
        }
        if (networkStats2.longValue13 != 0) {
            JsonUtils.putValue(output, Base64XorKt.decodeText(new byte[]{}, 16), networkStats2.longValue13);
        }
        if (networkStats2.longValue14 != 0) {
            JsonUtils.putValue(output, Base64XorKt.decodeText(new byte[]{}, 40), networkStats2.longValue14);
        }
        if (networkStats2.longValue15 != 0) {
            JsonUtils.putValue(output, NativeStringDecoder.decodeString(new byte[]{}, 221), networkStats2.longValue15);
        }
        if (networkStats2.longValue16 != 0) {
            JsonUtils.putValue(output, NativeStringDecoder.decodeString(new byte[]{}, 253), networkStats2.longValue16);
        }
        // intValue2 of 0 is omitted like every other zero number.
        if (networkStats2.intValue2 != 0) {
            JsonUtils.putValue(output, NativeStringDecoder.decodeString(new byte[]{}, 88), networkStats2.intValue2);
        }
        String firstString = networkStats2.stringValue1;
        // Null and "" are both skipped, so parsing an explicit JSON null and writing back drops
        // the key entirely.
        if (firstString != null && !firstString.equals("")) {
            JsonUtils.putValue(output, Base64XorKt.decodeText(new byte[]{}, 10), networkStats2.stringValue1);
        }
        if (networkStats2.intValue3 != 0) {
            JsonUtils.putValue(output, NativeStringDecoder.decodeString(new byte[]{}, 249), networkStats2.intValue3);
        }
        // A result of 0 is left out, so readers of the output see no result key rather than a
        // zero.
        if (networkStats2.result != 0) {
            JsonUtils.putValue(output, Base64XorKt.decodeText(new byte[]{}, 133), networkStats2.result);
        }
        if (networkStats2.longValue17 != 0) {
            JsonUtils.putValue(output, NativeStringDecoder.decodeString(new byte[]{}, 190), networkStats2.longValue17);
        }
        String secondString = networkStats2.stringValue2;
        // The second string gets the same null-or-empty skip as the first.
        if (secondString != null && !secondString.equals("")) {
            JsonUtils.putValue(output, NativeStringDecoder.decodeString(new byte[]{}, 178), networkStats2.stringValue2);
        }
        // The final four int fields keep the non-zero rule through to the last write.
        if (networkStats2.intValue4 != 0) {
            JsonUtils.putValue(output, NativeStringDecoder.decodeString(new byte[]{}, 34), networkStats2.intValue4);
        }
        if (networkStats2.intValue5 != 0) {
            JsonUtils.putValue(output, Base64XorKt.decodeText(new byte[]{}, 102), networkStats2.intValue5);
        }
        if (networkStats2.intValue6 != 0) {
            JsonUtils.putValue(output, NativeStringDecoder.decodeString(new byte[]{}, 253), networkStats2.intValue6);
        }
        if (networkStats2.intValue7 != 0) {
            JsonUtils.putValue(output, Base64XorKt.decodeText(new byte[]{}, 214), networkStats2.intValue7);
        }
        // The returned object is the caller's own instance when one was passed, not a copy.
        return output;
    }
}
