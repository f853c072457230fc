/*
 * Reads and writes AdInfo.AdRewardInfo as JSON for the d_2 interface: the public overrides cast
 * the b_2 model and delegate to the private static a and b.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.t;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class al implements d_2 {
    private static void a(AdInfo.AdRewardInfo adRewardInfo, JSONObject adRewardJson) {
        if (adRewardJson == null) {
            return;
        }
        // The defaults for both timing fields come from parsing decoded text with new Integer, so
        // text that is not an integer throws NumberFormatException during parsing. Missing int and
        // boolean keys below fall back to 0 and false.
        adRewardInfo.skipShowTime = adRewardJson.optInt(Base64XorKt.decodeText(new byte[] {}, 62), new Integer(Base64XorKt.decodeText(new byte[] {}, 84)));
        adRewardInfo.rewardTime = adRewardJson.optInt(Base64XorKt.decodeText(new byte[] {}, 157), new Integer(NativeStringDecoder.decodeString(new byte[] {}, 9)));
        adRewardInfo.showLandingPage = adRewardJson.optInt(NativeStringDecoder.decodeString(new byte[] {}, 179));
        adRewardInfo.rewardVideoEndCardSwitch = adRewardJson.optBoolean(NativeStringDecoder.decodeString(new byte[] {}, 139));
        adRewardInfo.recommendAggregateSwitch = adRewardJson.optBoolean(Base64XorKt.decodeText(new byte[] {}, 38));
        // callBackStrategyInfo is always replaced, even when its nested object is missing.
        adRewardInfo.callBackStrategyInfo = new AdInfo.CallBackStrategyInfo();
        adRewardInfo.callBackStrategyInfo.parseJson(adRewardJson.optJSONObject(Base64XorKt.decodeText(new byte[] {}, 91)));
    }

    private static JSONObject b(AdInfo.AdRewardInfo adRewardInfo, JSONObject adRewardJson) {
        if (adRewardJson == null) {
            adRewardJson = new JSONObject();
        }
        // The two timing fields are always written. The later fields are written only when
        // non-zero or true, so their parse defaults restore them.
        t.putValue(adRewardJson, NativeStringDecoder.decodeString(new byte[] {}, 80), adRewardInfo.skipShowTime);
        t.putValue(adRewardJson, NativeStringDecoder.decodeString(new byte[] {}, 24), adRewardInfo.rewardTime);
        if (adRewardInfo.showLandingPage != 0) {
            t.putValue(adRewardJson, Base64XorKt.decodeText(new byte[] {}, 208), adRewardInfo.showLandingPage);
        }
        if (adRewardInfo.rewardVideoEndCardSwitch) {
            t.putValue(adRewardJson, NativeStringDecoder.decodeString(new byte[] {}, 27), adRewardInfo.rewardVideoEndCardSwitch);
        }
        if (adRewardInfo.recommendAggregateSwitch) {
            t.putValue(adRewardJson, Base64XorKt.decodeText(new byte[] {}, 139), adRewardInfo.recommendAggregateSwitch);
        }
        // The nested strategy info is passed to t.a as it is, with no null check here.
        t.a(adRewardJson, NativeStringDecoder.decodeString(new byte[] {}, 21), adRewardInfo.callBackStrategyInfo);
        return adRewardJson;
    }

    @Override
    public final void a(b_2 model, JSONObject json) {
        a((AdInfo.AdRewardInfo) model, json);
    }

    @Override
    public final JSONObject b(b_2 model, JSONObject json) {
        return b((AdInfo.AdRewardInfo) model, json);
    }
}
