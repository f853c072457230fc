/*
 * Maps an AdProductInfo to and from a JSONObject for the d_2 interface: the private a reads fields
 * from JSON into the model, and the private b writes them back into a given or new JSONObject. The
 * public overrides cast the b_2 argument to AdProductInfo and delegate, so a model of another type
 * throws ClassCastException. Coupons and seckill data are parsed by CouponInfo and SpikeInfo, and
 * written through t.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.CouponInfo;
import com.kwad.sdk.utils.t;
import com.x.q.NativeStringDecoder;

import java.util.ArrayList;

import app.util.crypto.Base64XorKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ak implements d_2 {
    private static void a(AdProductInfo adProductInfo, JSONObject adProductJson) {
        // A null source leaves every field of the model as it was; nothing is reset.
        if (adProductJson == null) {
            return;
        }
        adProductInfo.icon = adProductJson.optString(NativeStringDecoder.decodeString(new byte[] {}, 55));

        // optString returns the text "null" when the key holds JSON null, so that text is mapped
        // to an empty string; the same check follows each string field below.
        if (JSONObject.NULL.toString().equals(adProductInfo.icon)) {
            adProductInfo.icon = "";
        }
        adProductInfo.name = adProductJson.optString(Base64XorKt.decodeText(new byte[] {}, 20));
        if (JSONObject.NULL.toString().equals(adProductInfo.name)) {
            adProductInfo.name = "";
        }
        adProductInfo.price = adProductJson.optString(NativeStringDecoder.decodeString(new byte[] {}, 87));
        if (JSONObject.NULL.toString().equals(adProductInfo.price)) {
            adProductInfo.price = "";
        }
        adProductInfo.originPrice = adProductJson.optString(Base64XorKt.decodeText(new byte[] {}, 107));
        if (JSONObject.NULL.toString().equals(adProductInfo.originPrice)) {
            adProductInfo.originPrice = "";
        }
        // The coupon list is replaced with a fresh list on every parse, so it is empty, not null,
        // when the array is missing.
        adProductInfo.couponList = new ArrayList();
        JSONArray couponList = adProductJson.optJSONArray(Base64XorKt.decodeText(new byte[] {}, 135));
        if (couponList != null) {
            for (int j = 0; j < couponList.length(); j++) {
                CouponInfo couponItem = new CouponInfo();
                // A non-object element gives null from optJSONObject, but a CouponInfo is still
                // added, so the list has one entry per array index, e.g. three entries for a
                // three-element array.
                couponItem.parseJson(couponList.optJSONObject(j));
                adProductInfo.couponList.add(couponItem);
            }
        }
        adProductInfo.volume = adProductJson.optString(Base64XorKt.decodeText(new byte[] {}, 69));
        if (JSONObject.NULL.toString().equals(adProductInfo.volume)) {
            adProductInfo.volume = "";
        }
        adProductInfo.rating = adProductJson.optString(NativeStringDecoder.decodeString(new byte[] {}, 79));
        if (JSONObject.NULL.toString().equals(adProductInfo.rating)) {
            adProductInfo.rating = "";
        }

        // A new SpikeInfo is created even when the nested object is absent, in which case
        // parseJson receives null.
        adProductInfo.seckillInfo = new AdProductInfo.SpikeInfo();
        adProductInfo.seckillInfo.parseJson(adProductJson.optJSONObject(Base64XorKt.decodeText(new byte[] {}, 159)));
    }

    private static JSONObject b(AdProductInfo adProductInfo, JSONObject adProductJson) {
        // With no target, a new object is built and returned; otherwise the caller's object is
        // filled in place and returned.
        if (adProductJson == null) {
            adProductJson = new JSONObject();
        }
        // Null or empty strings are left out, which matches the parse side, where a missing key
        // reads back as an empty string.
        if (adProductInfo.icon != null && !adProductInfo.icon.equals("")) {
            t.putValue(adProductJson, NativeStringDecoder.decodeString(new byte[] {}, 168), adProductInfo.icon);
        }
        if (adProductInfo.name != null && !adProductInfo.name.equals("")) {
            t.putValue(adProductJson, NativeStringDecoder.decodeString(new byte[] {}, 134), adProductInfo.name);
        }
        if (adProductInfo.price != null && !adProductInfo.price.equals("")) {
            t.putValue(adProductJson, Base64XorKt.decodeText(new byte[] {}, 155), adProductInfo.price);
        }
        if (adProductInfo.originPrice != null && !adProductInfo.originPrice.equals("")) {
            t.putValue(adProductJson, Base64XorKt.decodeText(new byte[] {}, 55), adProductInfo.originPrice);
        }
        // Unlike the string fields, the coupon list and the seckill info are handed over without
        // an emptiness check.
        t.putValue(adProductJson, NativeStringDecoder.decodeString(new byte[] {}, 228), adProductInfo.couponList);
        if (adProductInfo.volume != null && !adProductInfo.volume.equals("")) {
            t.putValue(adProductJson, NativeStringDecoder.decodeString(new byte[] {}, 216), adProductInfo.volume);
        }
        if (adProductInfo.rating != null && !adProductInfo.rating.equals("")) {
            t.putValue(adProductJson, NativeStringDecoder.decodeString(new byte[] {}, 108), adProductInfo.rating);
        }
        t.a(adProductJson, NativeStringDecoder.decodeString(new byte[] {}, 101), adProductInfo.seckillInfo);
        return adProductJson;
    }

    @Override
    public final void a(b_2 model, JSONObject json) {
        a((AdProductInfo) model, json);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject json) {
        return b((AdProductInfo) model, json);
    }
}
