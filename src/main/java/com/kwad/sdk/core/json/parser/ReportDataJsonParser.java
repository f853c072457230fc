/*
 * Reads and writes a CommercialReportInfo model as JSON. After the cast in parseJson, parseFields
 * fills string fields with "" and numeric fields with 0 when a key is missing. buildJson adds only
 * non-empty strings and non-zero numbers to the target object. The same defaults make a round trip
 * restore any omitted field to its original default. All keys are decoded at run time instead of
 * being written as literals.
 */
package com.kwad.sdk.core.json.parser;

import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

public final class ReportDataJsonParser implements com.kwad.sdk.core.JsonConverter {
    @Override
    public final void parseJson(com.kwad.sdk.core.JsonModel modelInfo, org.json.JSONObject jsonData) {
        parseFields((com.kwad.sdk.commercial.event.CommercialReportInfo) modelInfo, jsonData);
    }

    @Override
    public final org.json.JSONObject toJson(com.kwad.sdk.core.JsonModel modelInfo, org.json.JSONObject jsonObject) {
        return buildJson((com.kwad.sdk.commercial.event.CommercialReportInfo) modelInfo, jsonObject);
    }

    /**
     * When the object is null the method returns before touching the model. Otherwise each of the
     * eleven fields is assigned, missing ones included.
     */
    private static void parseFields(com.kwad.sdk.commercial.event.CommercialReportInfo bagInfo, org.json.JSONObject json) {
        if (json == null) {
            return;
        }
        
        // optInt yields 0 for a missing or non-numeric status.
        bagInfo.status = json.optInt(NativeStringDecoder.decode(new byte[]{}, 76));
        
        bagInfo.url = json.optString(NativeStringDecoder.decode(new byte[]{}, 185));
        // This step and the four like it below replace the "null" text that optString gives for a
        // JSON null with an empty string.
        if (org.json.JSONObject.NULL.toString().equals(bagInfo.url)) {
            bagInfo.url = "";
        }
        
        bagInfo.pageUrl = json.optString(NativeStringDecoder.decode(new byte[]{}, 15));
        if (org.json.JSONObject.NULL.toString().equals(bagInfo.pageUrl)) {
            bagInfo.pageUrl = "";
        }
        
        bagInfo.downloadId = json.optString(Base64XorKt.decode(new byte[]{}, 175));
        if (org.json.JSONObject.NULL.toString().equals(bagInfo.downloadId)) {
            bagInfo.downloadId = "";
        }
        
        bagInfo.extra = json.optString(Base64XorKt.decode(new byte[]{}, 93));
        if (org.json.JSONObject.NULL.toString().equals(bagInfo.extra)) {
            bagInfo.extra = "";
        }
        
        bagInfo.logId = json.optString(Base64XorKt.decode(new byte[]{}, 233));
        if (org.json.JSONObject.NULL.toString().equals(bagInfo.logId)) {
            bagInfo.logId = "";
        }
        
        // The three time fields are read as longs, so values beyond the int range such as
        // 1700000000000 keep all their digits; a missing key reads as 0.
        bagInfo.timestamp = json.optLong(Base64XorKt.decode(new byte[]{}, 59));
        
        bagInfo.downloadTime = json.optLong(NativeStringDecoder.decode(new byte[]{}, 22));
        
        bagInfo.endTime = json.optLong(NativeStringDecoder.decode(new byte[]{}, 90));
        
        // retryCount and errorCode read as 0 when absent, which matches what buildJson leaves out.
        bagInfo.retryCount = json.optInt(NativeStringDecoder.decode(new byte[]{}, 111));
        
        bagInfo.errorCode = json.optInt(NativeStringDecoder.decode(new byte[]{}, 177));
    }

    /**
     * The target object is reused when given and created when null. It is returned in both cases,
     * with earlier keys kept.
     */
    private static org.json.JSONObject buildJson(com.kwad.sdk.commercial.event.CommercialReportInfo bagInfo, org.json.JSONObject json) {
        if (json == null) {
            json = new org.json.JSONObject();
        }
        
        // A zero status is skipped, as are zero timestamps, counts and codes further down.
        if (bagInfo.status != 0) {
            com.kwad.sdk.utils.JSONObjectHelper.putValue(json, Base64XorKt.decode(new byte[]{}, 161), bagInfo.status);
        }
        
        // Null and empty strings are both skipped, so a field that parsed as "" never reaches the
        // output.
        if (bagInfo.url != null && !bagInfo.url.equals("")) {
            com.kwad.sdk.utils.JSONObjectHelper.putValue(json, NativeStringDecoder.decode(new byte[]{}, 240), bagInfo.url);
        }
        
        if (bagInfo.pageUrl != null && !bagInfo.pageUrl.equals("")) {
            com.kwad.sdk.utils.JSONObjectHelper.putValue(json, Base64XorKt.decode(new byte[]{}, 10), bagInfo.pageUrl);
        }
        
        if (bagInfo.downloadId != null && !bagInfo.downloadId.equals("")) {
            com.kwad.sdk.utils.JSONObjectHelper.putValue(json, Base64XorKt.decode(new byte[]{}, 35), bagInfo.downloadId);
        }
        
        if (bagInfo.extra != null && !bagInfo.extra.equals("")) {
            com.kwad.sdk.utils.JSONObjectHelper.putValue(json, NativeStringDecoder.decode(new byte[]{}, 33), bagInfo.extra);
        }
        
        if (bagInfo.logId != null && !bagInfo.logId.equals("")) {
            com.kwad.sdk.utils.JSONObjectHelper.putValue(json, Base64XorKt.decode(new byte[]{}, 133), bagInfo.logId);
        }
        
        if (bagInfo.timestamp != 0) {
            com.kwad.sdk.utils.JSONObjectHelper.putValue(json, NativeStringDecoder.decode(new byte[]{}, 71), bagInfo.timestamp);
        }
        
        if (bagInfo.downloadTime != 0) {
            com.kwad.sdk.utils.JSONObjectHelper.putValue(json, Base64XorKt.decode(new byte[]{}, 193), bagInfo.downloadTime);
        }
        
        if (bagInfo.endTime != 0) {
            com.kwad.sdk.utils.JSONObjectHelper.putValue(json, NativeStringDecoder.decode(new byte[]{}, 146), bagInfo.endTime);
        }
        
        // A retryCount of 0 is left out. Parsing the result again gives 0 for the absent key, so
        // the value survives the round trip.
        if (bagInfo.retryCount != 0) {
            com.kwad.sdk.utils.JSONObjectHelper.putValue(json, NativeStringDecoder.decode(new byte[]{}, 14), bagInfo.retryCount);
        }
        
        if (bagInfo.errorCode != 0) {
            com.kwad.sdk.utils.JSONObjectHelper.putValue(json, NativeStringDecoder.decode(new byte[]{}, 209), bagInfo.errorCode);
        }
        
        return json;
    }
}
