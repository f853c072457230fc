/*
 * Converts a splash-ad settings model to and from an org.json object, with parseJson and toJson
 * casting the generic model and passing it to two private static helpers. Reading copies each key
 * into the matching field, turns the JSON null text into empty strings, and replaces the nested
 * cut-rule object with a fresh one. Writing fills either the caller's object or a new one. It
 * leaves out most fields that hold zero, false or empty text, so each omitted value equals what
 * the opt readers give for an absent key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.shield.text.TextDecoder;

import guard.strings.codec.runtime.impl.StringDecoder;

import org.json.JSONObject;

public final class SplashInfoParser implements JsonConverter {
    /**
     * A null object leaves every field as it was. Otherwise each field is overwritten, with optInt
     * giving 0, optBoolean false and optString "" when a key is absent.
     */
    private static void parseSplashInfo(AdInfo.AdSplashInfo adSplashInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // The fallback for an absent key is parsed from decoded text by the Integer constructor.
        // So logoPosition, mute, imageDisplaySecond, videoDisplaySecond and
        // splashShowClickButtonSwitch can default to a value other than 0.
        adSplashInfo.logoPosition = json.optInt(StringDecoder.decode(new byte[]{}, 206), new Integer(TextDecoder.decode(new byte[]{}, 229)).intValue());
        adSplashInfo.mute = json.optInt(TextDecoder.decode(new byte[]{}, 198), new Integer(StringDecoder.decode(new byte[]{}, 133)).intValue());
        adSplashInfo.skipType = json.optInt(StringDecoder.decode(new byte[]{}, 153));
        adSplashInfo.skipTips = json.optString(StringDecoder.decode(new byte[]{}, 48));
        // optString yields the text "null" for a JSON null value
        if (JSONObject.NULL.toString().equals(adSplashInfo.skipTips)) {
            adSplashInfo.skipTips = "";
        }
        adSplashInfo.speakerMuteIconUrl = json.optString(StringDecoder.decode(new byte[]{}, 184));
        if (JSONObject.NULL.toString().equals(adSplashInfo.speakerMuteIconUrl)) {
            adSplashInfo.speakerMuteIconUrl = "";
        }
        adSplashInfo.speakerIconUrl = json.optString(StringDecoder.decode(new byte[]{}, 75));
        if (JSONObject.NULL.toString().equals(adSplashInfo.speakerIconUrl)) {
            adSplashInfo.speakerIconUrl = "";
        }
        adSplashInfo.imageDisplaySecond = json.optInt(TextDecoder.decode(new byte[]{}, 46), new Integer(StringDecoder.decode(new byte[]{}, 65)).intValue());
        adSplashInfo.videoDisplaySecond = json.optInt(TextDecoder.decode(new byte[]{}, 255), new Integer(TextDecoder.decode(new byte[]{}, 3)).intValue());
        adSplashInfo.countdownShow = json.optInt(StringDecoder.decode(new byte[]{}, 218));
        adSplashInfo.fullScreenClickSwitch = json.optInt(StringDecoder.decode(new byte[]{}, 25));
        adSplashInfo.skipButtonPosition = json.optInt(StringDecoder.decode(new byte[]{}, 247));
        adSplashInfo.splashShowClickButtonSwitch = json.optInt(StringDecoder.decode(new byte[]{}, 148), new Integer(StringDecoder.decode(new byte[]{}, 83)).intValue());
        adSplashInfo.skipSecond = json.optInt(StringDecoder.decode(new byte[]{}, 197));
        adSplashInfo.impressionStatisticalChangeSwitch = json.optBoolean(StringDecoder.decode(new byte[]{}, 177));
        // optDouble gives NaN for an absent key, and NaN is unequal to 0.0, so buildSplashJson
        // does not drop it as a zero value.
        adSplashInfo.impressionLimitSize = json.optDouble(TextDecoder.decode(new byte[]{}, 169));
        // A new CutRuleInfo replaces any earlier one before parsing. optJSONObject hands it null
        // when the key is absent or its value is not an object.
        AdInfo.CutRuleInfo cutRuleInfo = new AdInfo.CutRuleInfo();
        adSplashInfo.cutRuleInfo = cutRuleInfo;
        cutRuleInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 1)));
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseSplashInfo((AdInfo.AdSplashInfo) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildSplashJson((AdInfo.AdSplashInfo) jsonModel, json);
    }

    /**
     * Fills the given object in place and returns it, or builds a new one when null is passed.
     */
    private static JSONObject buildSplashJson(AdInfo.AdSplashInfo adSplashInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The five fields read with a non-zero fallback are written even when they hold 0. If they
        // were skipped, a parser reading the absent key would fall back to that value instead of
        // 0.
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 250), adSplashInfo.logoPosition);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 74), adSplashInfo.mute);
        // Fields read without a fallback are skipped when they hold 0, false or empty text,
        // because reading an absent key yields those same values.
        int skipType = adSplashInfo.skipType;
        if (skipType != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 166), skipType);
        }
        String skipTips = adSplashInfo.skipTips;
        if (skipTips != null && !skipTips.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 192), adSplashInfo.skipTips);
        }
        String speakerMuteIconUrl = adSplashInfo.speakerMuteIconUrl;
        if (speakerMuteIconUrl != null && !speakerMuteIconUrl.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 111), adSplashInfo.speakerMuteIconUrl);
        }
        String speakerIconUrl = adSplashInfo.speakerIconUrl;
        if (speakerIconUrl != null && !speakerIconUrl.equals("")) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 76), adSplashInfo.speakerIconUrl);
        }
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 74), adSplashInfo.imageDisplaySecond);
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 61), adSplashInfo.videoDisplaySecond);
        int countdownShow = adSplashInfo.countdownShow;
        if (countdownShow != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 210), countdownShow);
        }
        int fullScreenClickSwitch = adSplashInfo.fullScreenClickSwitch;
        if (fullScreenClickSwitch != 0) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 30), fullScreenClickSwitch);
        }
        int skipButtonPosition = adSplashInfo.skipButtonPosition;
        if (skipButtonPosition != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 121), skipButtonPosition);
        }
        JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 219), adSplashInfo.splashShowClickButtonSwitch);
        int skipSecond = adSplashInfo.skipSecond;
        if (skipSecond != 0) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 191), skipSecond);
        }
        boolean impressionSwitch = adSplashInfo.impressionStatisticalChangeSwitch;
        if (impressionSwitch) {
            JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 215), impressionSwitch);
        }
        double impressionLimitSize = adSplashInfo.impressionLimitSize;
        if (impressionLimitSize != 0.0d) {
            JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 123), impressionLimitSize);
        }
        // The cut rule goes through putModel with no zero or null check of its own.
        JsonUtils.putModel(json, StringDecoder.decode(new byte[]{}, 111), adSplashInfo.cutRuleInfo);
        return json;
    }
}
