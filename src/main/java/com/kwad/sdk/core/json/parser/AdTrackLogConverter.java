/*
 * Maps an AdTrackLog to and from a JSONObject, one key per field, with each key produced at run
 * time by a decoder call rather than written as a literal. Reading goes through fromJson into
 * fillLog, and writing goes through toJson into buildJson. Both entry points cast the generic
 * model to AdTrackLog, so any other JsonModel type fails with ClassCastException. Writing leaves
 * out zero and empty fields, and reading turns those absent keys back into 0 and the empty string,
 * so such values survive a round trip.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.track.AdTrackLog;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class AdTrackLogConverter implements JsonConverter {
    /**
     * Casts the generic model and fills it in place; nothing is returned, so the caller keeps
     * using the same AdTrackLog instance.
     */
    @Override
    public final void fromJson(JsonModel json, JSONObject jsonObject) {
        fillLog((AdTrackLog) json, jsonObject);
    }

    /**
     * Casts the model and serialises it into jsonObject, or into a fresh object when jsonObject is
     * null, returning whichever one was filled.
     */
    @Override
    public final JSONObject toJson(JsonModel json, JSONObject jsonObject) {
        return buildJson((AdTrackLog) json, jsonObject);
    }

    private static void fillLog(AdTrackLog adTrackLog, JSONObject jsonObject) {
        // A null source leaves every field of adTrackLog unchanged rather than resetting it to
        // defaults.
        if (jsonObject == null) {
            return;
        }
        // optString yields the empty string for a missing key, and a value stored as JSON null can
        // come back as the text "null". The check below maps that text to the empty string, so a
        // templateId that was literally "null" is also read as empty.
        adTrackLog.templateId = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 211));
        if (JSONObject.NULL.toString().equals(adTrackLog.templateId)) {
            adTrackLog.templateId = "";
        }
        adTrackLog.sceneId = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 186));
        if (JSONObject.NULL.toString().equals(adTrackLog.sceneId)) {
            adTrackLog.sceneId = "";
        }
        // optInt gives 0 when the key is missing or its value can't be read as a number, so an
        // absent switch reads the same as one set to 0.
        adTrackLog.preLandingPageSwitch = jsonObject.optInt(Base64XorKt.decodeText(new byte[]{}, 156));
        adTrackLog.preLandingPageShowType = jsonObject.optInt(Base64XorKt.decodeText(new byte[]{}, 54));
        adTrackLog.adLiveSwitch = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 159));
        adTrackLog.adTkLiveSwitch = jsonObject.optInt(Base64XorKt.decodeText(new byte[]{}, 211));
        adTrackLog.adLiveComponentReady = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 186));
        adTrackLog.serverCheckSwitch = jsonObject.optInt(Base64XorKt.decodeText(new byte[]{}, 39));
        adTrackLog.rewardAdvanceSwitch = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 244));
        adTrackLog.rewardSkipShowTime = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 177));
        adTrackLog.isPlugin = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 74));
        adTrackLog.apiSdkVersion = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 72));
        if (JSONObject.NULL.toString().equals(adTrackLog.apiSdkVersion)) {
            adTrackLog.apiSdkVersion = "";
        }
        adTrackLog.rewardDetailStatusBarHeight = jsonObject.optInt(Base64XorKt.decodeText(new byte[]{}, 3));
        adTrackLog.rewardDetailCallPositionY = jsonObject.optInt(Base64XorKt.decodeText(new byte[]{}, 192));
        adTrackLog.screenOrientation = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 241));
    }

    private static JSONObject buildJson(AdTrackLog adTrackLog, JSONObject jsonObject) {
        if (jsonObject == null) {
            // Allocating here lets callers pass null and still get a usable object back; a
            // non-null argument is added to in place.
            jsonObject = new JSONObject();
        }
        // Null and empty strings are skipped, so the key is simply absent from the output, and
        // fillLog then reads it back as empty.
        if (adTrackLog.templateId != null && !adTrackLog.templateId.equals("")) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 79), adTrackLog.templateId);
        }
        if (adTrackLog.sceneId != null && !adTrackLog.sceneId.equals("")) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 119), adTrackLog.sceneId);
        }
        // Each int field is written only when it is non-zero. A value of 0 produces no key, which
        // fillLog's optInt turns back into 0, while a negative value is still written.
        if (adTrackLog.preLandingPageSwitch != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 40), adTrackLog.preLandingPageSwitch);
        }
        if (adTrackLog.preLandingPageShowType != 0) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 156), adTrackLog.preLandingPageShowType);
        }
        if (adTrackLog.adLiveSwitch != 0) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 205), adTrackLog.adLiveSwitch);
        }
        if (adTrackLog.adTkLiveSwitch != 0) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 238), adTrackLog.adTkLiveSwitch);
        }
        if (adTrackLog.adLiveComponentReady != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 88), adTrackLog.adLiveComponentReady);
        }
        if (adTrackLog.serverCheckSwitch != 0) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 142), adTrackLog.serverCheckSwitch);
        }
        if (adTrackLog.rewardAdvanceSwitch != 0) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 86), adTrackLog.rewardAdvanceSwitch);
        }
        if (adTrackLog.rewardSkipShowTime != 0) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 187), adTrackLog.rewardSkipShowTime);
        }
        if (adTrackLog.isPlugin != 0) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 252), adTrackLog.isPlugin);
        }
        if (adTrackLog.apiSdkVersion != null && !adTrackLog.apiSdkVersion.equals("")) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 130), adTrackLog.apiSdkVersion);
        }
        if (adTrackLog.rewardDetailStatusBarHeight != 0) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 112), adTrackLog.rewardDetailStatusBarHeight);
        }
        if (adTrackLog.rewardDetailCallPositionY != 0) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 44), adTrackLog.rewardDetailCallPositionY);
        }
        if (adTrackLog.screenOrientation != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 52), adTrackLog.screenOrientation);
        }
        // When the caller passed a jsonObject, the returned object is that same instance, not a
        // copy.
        return jsonObject;
    }
}
