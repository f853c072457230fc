/*
 * Maps an AdReportInfo model to and from JSON: two strings and three longs. The public
 * JsonConverter methods cast the generic model and pass it to private static overloads.
 * parseFields reads each key with an opt* default. buildJson skips zero and empty values for every
 * field except longValue3, which it always writes.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.commercial.AdReportInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

/**
 * @see com.kwad.components.core.commercial.AdReportInfo
 */
public final class AdReportInfoParser implements JsonConverter {
    @Override
    public final void parseFields(JsonModel instance, JSONObject jsonObject) {
        // Passing any other JsonModel subtype makes this cast throw ClassCastException.
        parseFields((AdReportInfo) instance, jsonObject);
    }

    @Override
    public final JSONObject buildJson(JsonModel instance, JSONObject jsonObject) {
        return buildJson((AdReportInfo) instance, jsonObject);
    }

    private static void parseFields(AdReportInfo instance, JSONObject jsonObject) {
        AdReportInfo adReportInfo = instance;
        JSONObject input = jsonObject;
        // With null input nothing is assigned; otherwise every field is overwritten, absent keys
        // giving "" or 0.
        if (input != null) {
            adReportInfo.stringValue1 = input.optString(NativeStringDecoder.decodeString(new byte[]{}, 100));
            // An explicit JSON null arrives from optString as the text "null" and is stored as ""
            // instead.
            if (JSONObject.NULL.toString().equals(adReportInfo.stringValue1)) {
                adReportInfo.stringValue1 = "";
            }
            adReportInfo.longValue1 = input.optLong(NativeStringDecoder.decodeString(new byte[]{}, 205));
            adReportInfo.longValue2 = input.optLong(Base64XorKt.decodeText(new byte[]{}, 11));
            // The fallback is built by parsing a decoded string with the Long(String) constructor.
            // Java evaluates that argument before optLong runs, so non-numeric decoded text throws
            // NumberFormatException even when the key is present. When the key is absent or its
            // value cannot be read as a number, longValue3 gets this parsed fallback rather than
            // 0.
            adReportInfo.longValue3 = input.optLong(Base64XorKt.decodeText(new byte[]{}, 219), new Long(Base64XorKt.decodeText(new byte[]{}, 101)).longValue());
            adReportInfo.stringValue2 = input.optString(Base64XorKt.decodeText(new byte[]{}, 79));
            if (JSONObject.NULL.toString().equals(adReportInfo.stringValue2)) {
                adReportInfo.stringValue2 = "";
            }
        }
    }

    private static JSONObject buildJson(AdReportInfo instance, JSONObject jsonObject) {
        JSONObject output;
        AdReportInfo adReportInfo = instance;
        JSONObject given = jsonObject;
        // A caller-supplied object is written into and returned; null gets a fresh object.
        if (given == null) {
            output = new JSONObject();
        } else {
            output = given;
        }
        String firstString = adReportInfo.stringValue1;
        // Null and "" are treated as unset and left out of the output.
        if (firstString != null && !firstString.equals("")) {
            JsonUtils.putValue(output, Base64XorKt.decodeText(new byte[]{}, 227), adReportInfo.stringValue1);
        }
        // Zero longs are skipped, so a field parsed from an absent key adds nothing here.
        if (adReportInfo.longValue1 != 0) {
            JsonUtils.putValue(output, NativeStringDecoder.decodeString(new byte[]{}, 122), adReportInfo.longValue1);
        }
        if (adReportInfo.longValue2 != 0) {
            JsonUtils.putValue(output, NativeStringDecoder.decodeString(new byte[]{}, 165), adReportInfo.longValue2);
        }
        // No zero check here, unlike the other fields: the output always carries longValue3, even
        // when it is 0.
        JsonUtils.putValue(output, NativeStringDecoder.decodeString(new byte[]{}, 93), adReportInfo.longValue3);
        String secondString = adReportInfo.stringValue2;
        if (secondString != null && !secondString.equals("")) {
            JsonUtils.putValue(output, NativeStringDecoder.decodeString(new byte[]{}, 202), adReportInfo.stringValue2);
        }
        return output;
    }
}
