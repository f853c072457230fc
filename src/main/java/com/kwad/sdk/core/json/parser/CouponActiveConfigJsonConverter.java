/*
 * Maps SdkConfigData.CouponActiveConfig to and from JSON: three integers, three strings and three
 * nested models, two TemplateConfig and one ActivityInfo. Reading creates a new object for each
 * nested model and hands it its own sub-object, while writing passes the nested models to
 * JsonUtils.putJsonModel. parseJson and toJson cast the generic model to this type before
 * delegating, and each key comes from a decoder call at run time.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.contentalliance.coupon.model.ActivityInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.core.response.model.TemplateConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class CouponActiveConfigJsonConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((SdkConfigData.CouponActiveConfig) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((SdkConfigData.CouponActiveConfig) jsonModel, json);
    }

    // A JSON null read as the text "null" is stored as an empty string.
    private static void readFields(SdkConfigData.CouponActiveConfig couponActiveConfig, JSONObject json) {
        // Returning here skips the nested models too, so they keep whatever they held before,
        // which may be null.
        if (json == null) {
            return;
        }
        // Integer fields default to 0 when their key is missing or not numeric.
        couponActiveConfig.popUpShowTimeSeconds = json.optInt(Base64XorKt.decodeText(new byte[]{}, 3));
        // optString returns "" for a missing key, so after this read and the check below the title
        // is never null.
        couponActiveConfig.title = json.optString(Base64XorKt.decodeText(new byte[]{}, 196));
        // When the key holds JSON null, optString returns the text "null", which this check turns
        // into ""; a real title spelled "null" is cleared the same way.
        if (JSONObject.NULL.toString().equals(couponActiveConfig.title)) {
            couponActiveConfig.title = "";
        }
        couponActiveConfig.secondTitle = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 102));
        if (JSONObject.NULL.toString().equals(couponActiveConfig.secondTitle)) {
            couponActiveConfig.secondTitle = "";
        }
        couponActiveConfig.bottomTitle = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 68));
        if (JSONObject.NULL.toString().equals(couponActiveConfig.bottomTitle)) {
            couponActiveConfig.bottomTitle = "";
        }
        couponActiveConfig.videoThreshold = json.optInt(Base64XorKt.decodeText(new byte[]{}, 180));
        couponActiveConfig.videoSeconds = json.optInt(Base64XorKt.decodeText(new byte[]{}, 21));
        // Each read replaces any earlier nested object with a new one, so nothing from a previous
        // parse survives.
        couponActiveConfig.couponOpenConfig = new TemplateConfig();
        // optJSONObject gives null when the key is missing or its value is not an object, and that
        // null is passed straight to parseJson.
        couponActiveConfig.couponOpenConfig.parseJson(json.optJSONObject(Base64XorKt.decodeText(new byte[]{}, 219)));
        couponActiveConfig.couponInfoConfig = new TemplateConfig();
        couponActiveConfig.couponInfoConfig.parseJson(json.optJSONObject(Base64XorKt.decodeText(new byte[]{}, 14)));
        couponActiveConfig.activityInfo = new ActivityInfo();
        couponActiveConfig.activityInfo.parseJson(json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 73)));
    }

    // Only non-default values are written; nested models are always written.
    private static JSONObject writeFields(SdkConfigData.CouponActiveConfig couponActiveConfig, JSONObject json) {
        // The caller's object is filled in place when given; a new one is made only for null.
        if (json == null) {
            json = new JSONObject();
        }
        if (couponActiveConfig.popUpShowTimeSeconds != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 168), couponActiveConfig.popUpShowTimeSeconds);
        }
        // Both null and "" are skipped; reading the missing key back yields "", so a null title
        // comes back as "" after a round trip.
        if (couponActiveConfig.title != null && !couponActiveConfig.title.equals("")) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 46), couponActiveConfig.title);
        }
        if (couponActiveConfig.secondTitle != null && !couponActiveConfig.secondTitle.equals("")) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 219), couponActiveConfig.secondTitle);
        }
        if (couponActiveConfig.bottomTitle != null && !couponActiveConfig.bottomTitle.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 10), couponActiveConfig.bottomTitle);
        }
        if (couponActiveConfig.videoThreshold != 0) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 71), couponActiveConfig.videoThreshold);
        }
        if (couponActiveConfig.videoSeconds != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 46), couponActiveConfig.videoSeconds);
        }
        // The nested models are handed over without any null check in this method, unlike the
        // scalar fields above.
        JsonUtils.putJsonModel(json, NativeStringDecoder.decodeString(new byte[]{}, 41), couponActiveConfig.couponOpenConfig);
        JsonUtils.putJsonModel(json, Base64XorKt.decodeText(new byte[]{}, 75), couponActiveConfig.couponInfoConfig);
        JsonUtils.putJsonModel(json, NativeStringDecoder.decodeString(new byte[]{}, 219), couponActiveConfig.activityInfo);
        return json;
    }
}
