/*
 * Maps a CouponInfo model to and from a JSONObject, covering seven display string fields.
 * parseJson and toJson only cast the generic JsonModel to CouponInfo and hand off to private
 * static helpers, so passing any other model type throws ClassCastException. Parsing gives every
 * field a string and turns a JSON null into an empty string. Building skips null or empty fields,
 * so a field that is "" when written comes back as "" on the next parse. The class keeps no state
 * between calls, so one instance can serve any number of models.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class CouponInfoConverter implements JsonConverter {

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseCouponInfo((CouponInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildCouponInfoJson((CouponInfo) jsonModel, jSONObject);
    }

    /**
     * Each field is read with optString, which yields "" for a missing key, and the literal text
     * "null" is then cleared. A null source returns at once and leaves every field of the model as
     * it was.
     */
    private static void parseCouponInfo(CouponInfo couponInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        couponInfo.displayName = jSONObject.optString(Base64XorKt.decodeText(new byte[]{}, 122));
        String string = JSONObject.NULL.toString();
        String str = couponInfo.displayName;
        // optString returns the text "null" for a JSON null value, and also for a real "null"
        // string. For input mapping the key to null, displayName is first "null" and then becomes
        // "".
        if (string.equals(str)) {
            couponInfo.displayName = "";
        }
        // The same read-then-clear pattern repeats for each remaining field, and each field reads
        // only its own key, so the order of these blocks does not matter.
        couponInfo.displayTitle = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 207));
        String string2 = JSONObject.NULL.toString();
        String str2 = couponInfo.displayTitle;
        if (string2.equals(str2)) {
            couponInfo.displayTitle = "";
        }
        couponInfo.displayValue = jSONObject.optString(Base64XorKt.decodeText(new byte[]{}, 172));
        String string3 = JSONObject.NULL.toString();
        String str3 = couponInfo.displayValue;
        if (string3.equals(str3)) {
            couponInfo.displayValue = "";
        }
        couponInfo.displayBase = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 34));
        String string4 = JSONObject.NULL.toString();
        String str4 = couponInfo.displayBase;
        if (string4.equals(str4)) {
            couponInfo.displayBase = "";
        }
        couponInfo.displayType = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 87));
        String string5 = JSONObject.NULL.toString();
        String str5 = couponInfo.displayType;
        if (string5.equals(str5)) {
            couponInfo.displayType = "";
        }
        couponInfo.displayActionWords = jSONObject.optString(Base64XorKt.decodeText(new byte[]{}, 70));
        String string6 = JSONObject.NULL.toString();
        String str6 = couponInfo.displayActionWords;
        if (string6.equals(str6)) {
            couponInfo.displayActionWords = "";
        }
        couponInfo.displayDiscount = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 204));
        String string7 = JSONObject.NULL.toString();
        String str7 = couponInfo.displayDiscount;
        if (string7.equals(str7)) {
            couponInfo.displayDiscount = "";
        }
    }

    /**
     * Writes into the given object, or into a new one when null is passed, and returns that
     * object. Each field goes to JsonUtils.putValue only when it is non-null and non-empty, so a
     * coupon whose fields are all blank adds none of these keys.
     */
    private static JSONObject buildCouponInfoJson(CouponInfo couponInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = couponInfo.displayName;
        if (str != null && !str.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 36), couponInfo.displayName);
        }
        String str2 = couponInfo.displayTitle;
        if (str2 != null && !str2.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 119), couponInfo.displayTitle);
        }
        String str3 = couponInfo.displayValue;
        if (str3 != null && !str3.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 15), couponInfo.displayValue);
        }
        String str4 = couponInfo.displayBase;
        if (str4 != null && !str4.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 77), couponInfo.displayBase);
        }
        String str5 = couponInfo.displayType;
        if (str5 != null && !str5.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 16), couponInfo.displayType);
        }
        String str6 = couponInfo.displayActionWords;
        if (str6 != null && !str6.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 60), couponInfo.displayActionWords);
        }
        String str7 = couponInfo.displayDiscount;
        if (str7 != null && !str7.equals("")) {
            com.kwad.sdk.utils.JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 227), couponInfo.displayDiscount);
        }
        return jSONObject;
    }
}
