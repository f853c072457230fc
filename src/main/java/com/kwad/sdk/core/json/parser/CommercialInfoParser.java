/*
 * Maps a CommercialInfo, made of three long ids, two template strings, a publish type, an error
 * code and an error message, to and from a JSONObject. The JsonConverter entry points cast the
 * generic model and call the static helpers. Parsing turns missing values into 0 or "". Building
 * writes a field only when it differs from those defaults, so a default instance adds nothing to
 * the target object.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.commercial.info.CommercialInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class CommercialInfoParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseCommercial((CommercialInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildCommercial((CommercialInfo) jsonModel, jSONObject);
    }

    private static void parseCommercial(CommercialInfo commercialInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // Each id is read through optLong, so a missing or non-numeric value becomes 0, which is
        // the same value buildCommercial skips.
        commercialInfo.creativeId = jSONObject.optLong(NativeStringDecoder.decode(new byte[]{}, 247));
        commercialInfo.llsid = jSONObject.optLong(NativeStringDecoder.decode(new byte[]{}, 158));
        commercialInfo.posId = jSONObject.optLong(NativeStringDecoder.decode(new byte[]{}, 14));
        commercialInfo.templateId = jSONObject.optString(Base64XorKt.decode(new byte[]{}, 130));
        // optString renders a JSON null as the text "null", and this step maps it to "" so that it
        // counts as empty.
        if (JSONObject.NULL.toString().equals(commercialInfo.templateId)) {
            commercialInfo.templateId = "";
        }
        commercialInfo.templateVersion = jSONObject.optString(Base64XorKt.decode(new byte[]{}, 76));
        if (JSONObject.NULL.toString().equals(commercialInfo.templateVersion)) {
            commercialInfo.templateVersion = "";
        }
        // optInt truncates a fractional number, so 2.7 becomes 2, and it returns 0 for a missing
        // or unreadable value.
        commercialInfo.tkPublishType = jSONObject.optInt(Base64XorKt.decode(new byte[]{}, 169));
        commercialInfo.errorCode = jSONObject.optInt(NativeStringDecoder.decode(new byte[]{}, 157));
        commercialInfo.errorMsg = jSONObject.optString(Base64XorKt.decode(new byte[]{}, 99));
        if (JSONObject.NULL.toString().equals(commercialInfo.errorMsg)) {
            commercialInfo.errorMsg = "";
        }
    }

    private static JSONObject buildCommercial(CommercialInfo commercialInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Every numeric field is written only when non-zero, and every string only when non-null
        // and non-empty. For example, creativeId 0 with posId 5 writes only posId.
        if (commercialInfo.creativeId != 0) {
            JsonUtils.putValue(jSONObject, Base64XorKt.decode(new byte[]{}, 42), commercialInfo.creativeId);
        }
        if (commercialInfo.llsid != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decode(new byte[]{}, 132), commercialInfo.llsid);
        }
        if (commercialInfo.posId != 0) {
            JsonUtils.putValue(jSONObject, Base64XorKt.decode(new byte[]{}, 153), commercialInfo.posId);
        }
        if (commercialInfo.templateId != null && !commercialInfo.templateId.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decode(new byte[]{}, 169), commercialInfo.templateId);
        }
        if (commercialInfo.templateVersion != null && !commercialInfo.templateVersion.equals("")) {
            JsonUtils.putValue(jSONObject, Base64XorKt.decode(new byte[]{}, 54), commercialInfo.templateVersion);
        }
        if (commercialInfo.tkPublishType != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decode(new byte[]{}, 248), commercialInfo.tkPublishType);
        }
        // An errorCode of 0 is treated as "no error" and is left out, while a negative code is
        // still written.
        if (commercialInfo.errorCode != 0) {
            JsonUtils.putValue(jSONObject, Base64XorKt.decode(new byte[]{}, 138), commercialInfo.errorCode);
        }
        if (commercialInfo.errorMsg != null && !commercialInfo.errorMsg.equals("")) {
            JsonUtils.putValue(jSONObject, Base64XorKt.decode(new byte[]{}, 75), commercialInfo.errorMsg);
        }
        return jSONObject;
    }
}
