/*
 * Maps a CommercialDetailBuilder's report fields to and from JSON: parseJson and toJson cast the
 * generic model and pass it to the private static parseFields and writeFields. Two text fields go
 * through optString and three time values through optLong, so absent numbers read as 0L and JSON
 * null text becomes "". On output each field is put only when it is non-zero or non-empty, and a
 * JSONObject passed in by the caller is filled in place and returned.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.components.core.commercial.CommercialDetailBuilder;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class ReportInfoJsonParser implements JsonConverter
{
    @Override
    public final void parseJson(JsonModel obj, JSONObject json) {
        parseFields((CommercialDetailBuilder)obj, json);
    }
    
    @Override
    public final JSONObject toJson(JsonModel obj, JSONObject json) {
        return writeFields((CommercialDetailBuilder)obj, json);
    }

    private static void parseFields(CommercialDetailBuilder obj, JSONObject json) {
        if (json == null) {
            return;
        }
        // optString returns the text "null" for JSON null values
        obj.reportId = json.optString(NativeStringDecoder.decodeString(new byte[] {},125));
        if (JSONObject.NULL.toString().equals(obj.reportId)) {
            obj.reportId = "";
        }
        
        // optLong reads a missing or non-numeric value as 0L. The three long fields are parsed
        // independently, so duration is taken as given rather than computed from startTime and
        // endTime.
        obj.startTime = json.optLong(NativeStringDecoder.decodeString(new byte[] {},178));
        
        obj.endTime = json.optLong(NativeStringDecoder.decodeString(new byte[] {},234));
        
        obj.duration = json.optLong(NativeStringDecoder.decodeString(new byte[] {},43));
        
        obj.reportKey = json.optString(Base64XorKt.decodeText(new byte[] {},112));
        if (JSONObject.NULL.toString().equals(obj.reportKey)) {
            obj.reportKey = "";
        }
    }

    private static JSONObject writeFields(CommercialDetailBuilder obj, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        if (!(obj.reportId == null || obj.reportId.equals(""))) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[] {},246), obj.reportId);
        }
        
        // A time of exactly 0L counts as unset and is left out. For example, startTime 0 with
        // endTime 1500 writes only the end-time key.
        if (obj.startTime != 0L) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[] {},211), obj.startTime);
        }
        
        if (obj.endTime != 0L) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[] {},26), obj.endTime);
        }
        
        if (obj.duration != 0L) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[] {},118), obj.duration);
        }
        
        if (!(obj.reportKey == null || obj.reportKey.equals(""))) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[] {},14), obj.reportKey);
        }
        return json;
    }
}
