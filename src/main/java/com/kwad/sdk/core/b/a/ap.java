/*
 * Converts an AdInfo.AdStyleConfInfo to and from a JSONObject for the d_2 contract, whose two
 * public methods cast the b_2 model and hand off to private static helpers. Reading fills every
 * field from opt lookups, creating the nested AdShowVideoH5Info and NativeAdInfo afresh and
 * letting each parse its own sub-object. Writing adds fields through t, leaving out most ints that
 * are 0 and booleans that are false, so the output holds only set values. Each key comes from a
 * decoder call at its point of use.
 */
package com.kwad.sdk.core.b.a;

import app.util.crypto.Base64XorKt;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.t;
import com.x.q.NativeStringDecoder;

import org.json.JSONObject;

public final class ap implements d_2 {
    @Override
    public final void a(b_2 jsonModel, JSONObject json) {
        // The cast throws ClassCastException if the model passed in is not an AdStyleConfInfo.
        a((AdInfo.AdStyleConfInfo) jsonModel, json);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject json) {
        return b((AdInfo.AdStyleConfInfo) jsonModel, json);
    }

    private static void a(AdInfo.AdStyleConfInfo adStyleConfInfo, JSONObject json) {
        // A null json leaves the model untouched, nested objects included, so they keep whatever
        // values they had before.
        if (json == null) {
            return;
        }
        // The fallback is built by parsing decoded text with new Integer on every call, so a
        // missing or non-int value yields that parsed number, and fallback text that is not an
        // integer would throw NumberFormatException.
        adStyleConfInfo.fullScreenSkipShowTime = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 136), new Integer(Base64XorKt.decodeText(new byte[]{}, 75)).intValue());
        adStyleConfInfo.rewardSkipConfirmSwitch = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 71), new Integer(NativeStringDecoder.decodeString(new byte[]{}, 142)).intValue());
        // optLong with no fallback gives 0 for an absent key, the same value the writer treats as
        // unset, so 0 and absent round-trip alike.
        adStyleConfInfo.closeDelaySeconds = json.optLong(Base64XorKt.decodeText(new byte[]{}, 174));
        adStyleConfInfo.playableCloseSeconds = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 14));
        adStyleConfInfo.rewardVideoInteractSwitch = json.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 158));
        // The nested object is replaced even when its key is absent, in which case optJSONObject
        // passes parseJson a null.
        adStyleConfInfo.adShowVideoH5Info = new AdInfo.AdShowVideoH5Info();
        adStyleConfInfo.adShowVideoH5Info.parseJson(json.optJSONObject(Base64XorKt.decodeText(new byte[]{}, 200)));
        adStyleConfInfo.adPushSwitch = json.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 120));
        adStyleConfInfo.adPushShowAfterTime = json.optInt(Base64XorKt.decodeText(new byte[]{}, 98));
        // Same parsed-fallback pattern as the first field; the writer always emits this field, so
        // a read fallback value is written back out rather than dropped.
        adStyleConfInfo.adPushIntervalTime = json.optInt(Base64XorKt.decodeText(new byte[]{}, 207), new Integer(Base64XorKt.decodeText(new byte[]{}, 81)).intValue());
        adStyleConfInfo.nativeAdInfo = new AdInfo.NativeAdInfo();
        adStyleConfInfo.nativeAdInfo.parseJson(json.optJSONObject(Base64XorKt.decodeText(new byte[]{}, 153)));
        adStyleConfInfo.useNativeForOuterLiveAd = json.optBoolean(Base64XorKt.decodeText(new byte[]{}, 36));
        adStyleConfInfo.adPushDownloadJumpType = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 35));
        adStyleConfInfo.actionBarType = json.optInt(Base64XorKt.decodeText(new byte[]{}, 242));
        adStyleConfInfo.endCardType = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 153));
        adStyleConfInfo.confirmCardType = json.optInt(Base64XorKt.decodeText(new byte[]{}, 61));
        adStyleConfInfo.innerAdType = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 234));
    }

    /**
     * The given json is filled in and returned, which lets a caller merge into an existing object;
     * only a null argument gets a fresh JSONObject.
     */
    private static JSONObject b(AdInfo.AdStyleConfInfo adStyleConfInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // This field, the next one and adPushIntervalTime are written unconditionally, unlike the
        // zero-guarded fields.
        t.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 188), adStyleConfInfo.fullScreenSkipShowTime);
        t.putValue(json, Base64XorKt.decodeText(new byte[]{}, 214), adStyleConfInfo.rewardSkipConfirmSwitch);
        // Zero means unset here: with closeDelaySeconds 0 no key is written, and a later read gets
        // 0 back from optLong.
        if (adStyleConfInfo.closeDelaySeconds != 0) {
            t.putValue(json, Base64XorKt.decodeText(new byte[]{}, 146), adStyleConfInfo.closeDelaySeconds);
        }
        if (adStyleConfInfo.playableCloseSeconds != 0) {
            t.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 195), adStyleConfInfo.playableCloseSeconds);
        }
        // A false value is omitted, and optBoolean defaults to false, so reading the result
        // restores false.
        if (adStyleConfInfo.rewardVideoInteractSwitch) {
            t.putValue(json, Base64XorKt.decodeText(new byte[]{}, 177), adStyleConfInfo.rewardVideoInteractSwitch);
        }
        t.a(json, Base64XorKt.decodeText(new byte[]{}, 22), adStyleConfInfo.adShowVideoH5Info);
        if (adStyleConfInfo.adPushSwitch) {
            t.putValue(json, Base64XorKt.decodeText(new byte[]{}, 73), adStyleConfInfo.adPushSwitch);
        }
        if (adStyleConfInfo.adPushShowAfterTime != 0) {
            t.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 236), adStyleConfInfo.adPushShowAfterTime);
        }
        t.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 207), adStyleConfInfo.adPushIntervalTime);
        // Like the H5 info above, the nested model goes through t.a rather than putValue.
        t.a(json, NativeStringDecoder.decodeString(new byte[]{}, 25), adStyleConfInfo.nativeAdInfo);
        if (adStyleConfInfo.useNativeForOuterLiveAd) {
            t.putValue(json, Base64XorKt.decodeText(new byte[]{}, 135), adStyleConfInfo.useNativeForOuterLiveAd);
        }
        if (adStyleConfInfo.adPushDownloadJumpType != 0) {
            t.putValue(json, Base64XorKt.decodeText(new byte[]{}, 4), adStyleConfInfo.adPushDownloadJumpType);
        }
        if (adStyleConfInfo.actionBarType != 0) {
            t.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 17), adStyleConfInfo.actionBarType);
        }
        if (adStyleConfInfo.endCardType != 0) {
            t.putValue(json, Base64XorKt.decodeText(new byte[]{}, 229), adStyleConfInfo.endCardType);
        }
        if (adStyleConfInfo.confirmCardType != 0) {
            t.putValue(json, Base64XorKt.decodeText(new byte[]{}, 210), adStyleConfInfo.confirmCardType);
        }
        // The zero guards keep the output sparse, so a caller must not expect every key to be
        // present.
        if (adStyleConfInfo.innerAdType != 0) {
            t.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 218), adStyleConfInfo.innerAdType);
        }
        return json;
    }
}
