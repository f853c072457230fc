/*
 * Converts a SceneImpl to and from a JSONObject through casting entry points that delegate to
 * readScene and writeScene. Reading fills long and int fields with optLong and optInt, which give
 * 0 when a value is absent. Strings are read with optString and a JSON null is turned into "".
 * Four nested models are built fresh, and each one parses its own sub-object. Writing leaves out
 * zero numbers and null or empty strings, but always passes the four nested models to
 * JsonUtils.putJsonModel, so their output is decided there.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.internal.api.AdLabelImpl;
import com.kwad.sdk.internal.api.NativeAdExtraDataImpl;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.internal.api.SplashExtraDataImpl;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class SceneConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONobj) {
        // Throws ClassCastException when the model is not a SceneImpl.
        readScene((SceneImpl) jsonModel, jSONobj);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONorg) {
        return writeScene((SceneImpl) jsonModel, jSONorg);
    }

    private static void readScene(SceneImpl sceneImpl, JSONObject jSONObject) {
        // With a null source nothing is assigned, and the existing nested models are kept, not
        // replaced.
        if (jSONObject == null) {
            return;
        }
        // A new URLPackage is assigned on every non-null read, so the field is never left null
        // afterwards. It parses whatever optJSONObject returns, which is null when the key is
        // absent or holds something other than an object.
        sceneImpl.urlPackage = new URLPackage();
        sceneImpl.urlPackage.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 110)));
        // optLong accepts JSON numbers and numeric strings and gives 0 otherwise; posId and
        // entryScene are longs, while the six fields after them are ints.
        sceneImpl.posId = jSONObject.optLong(Base64XorKt.decodeText(new byte[]{}, 21));
        sceneImpl.entryScene = jSONObject.optLong(Base64XorKt.decodeText(new byte[]{}, 135));
        sceneImpl.adNum = jSONObject.optInt(Base64XorKt.decodeText(new byte[]{}, 60));
        sceneImpl.action = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 10));
        sceneImpl.width = jSONObject.optInt(Base64XorKt.decodeText(new byte[]{}, 110));
        sceneImpl.height = jSONObject.optInt(Base64XorKt.decodeText(new byte[]{}, 241));
        sceneImpl.adStyle = jSONObject.optInt(Base64XorKt.decodeText(new byte[]{}, 136));
        sceneImpl.screenOrientation = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 227));
        // The label, splash and native extra-data models follow the URLPackage pattern: each is
        // replaced even when its key is missing.
        sceneImpl.mKsAdLabel = new AdLabelImpl();
        sceneImpl.mKsAdLabel.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 47)));
        sceneImpl.splashExtraData = new SplashExtraDataImpl();
        sceneImpl.splashExtraData.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 168)));
        sceneImpl.nativeAdExtraData = new NativeAdExtraDataImpl();
        sceneImpl.nativeAdExtraData.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 116)));
        // A JSON null read through optString becomes "" here; the same step follows each string
        // field below.
        sceneImpl.promoteId = jSONObject.optString(Base64XorKt.decodeText(new byte[]{}, 14));
        if (JSONObject.NULL.toString().equals(sceneImpl.promoteId)) {
            sceneImpl.promoteId = "";
        }
        sceneImpl.comment = jSONObject.optString(Base64XorKt.decodeText(new byte[]{}, 250));
        if (JSONObject.NULL.toString().equals(sceneImpl.comment)) {
            sceneImpl.comment = "";
        }
        // Both rates are read as longs, so a fractional number such as 2.7 is truncated to 2.
        sceneImpl.userCommRateBuying = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 193));
        sceneImpl.userCommRateSharing = jSONObject.optLong(Base64XorKt.decodeText(new byte[]{}, 226));
        sceneImpl.backUrl = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 42));
        if (JSONObject.NULL.toString().equals(sceneImpl.backUrl)) {
            sceneImpl.backUrl = "";
        }
        sceneImpl.bidResponse = jSONObject.optString(Base64XorKt.decodeText(new byte[]{}, 220));
        if (JSONObject.NULL.toString().equals(sceneImpl.bidResponse)) {
            sceneImpl.bidResponse = "";
        }
        sceneImpl.bidResponseV2 = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 16));
        if (JSONObject.NULL.toString().equals(sceneImpl.bidResponseV2)) {
            sceneImpl.bidResponseV2 = "";
        }
    }

    private static JSONObject writeScene(SceneImpl sceneImpl, JSONObject jSONObject) {
        // Values are added to the caller's object when one is given; a new object is made only for
        // a null argument.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // The nested models get no null or emptiness check here, unlike the scalar fields.
        JsonUtils.putJsonModel(jSONObject, Base64XorKt.decodeText(new byte[]{}, 191), sceneImpl.urlPackage);
        // A zero is left out: posId 0 adds no key, and reading the result back gives 0 again. The
        // same holds for every numeric field below.
        if (sceneImpl.posId != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 119), sceneImpl.posId);
        }
        if (sceneImpl.entryScene != 0) {
            JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 156), sceneImpl.entryScene);
        }
        if (sceneImpl.adNum != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 168), sceneImpl.adNum);
        }
        if (sceneImpl.action != 0) {
            JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 80), sceneImpl.action);
        }
        if (sceneImpl.width != 0) {
            JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 95), sceneImpl.width);
        }
        if (sceneImpl.height != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 101), sceneImpl.height);
        }
        if (sceneImpl.adStyle != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 200), sceneImpl.adStyle);
        }
        if (sceneImpl.screenOrientation != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 18), sceneImpl.screenOrientation);
        }
        // The remaining three nested models also go straight to putJsonModel without a check.
        JsonUtils.putJsonModel(jSONObject, Base64XorKt.decodeText(new byte[]{}, 5), sceneImpl.mKsAdLabel);
        JsonUtils.putJsonModel(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 137), sceneImpl.splashExtraData);
        JsonUtils.putJsonModel(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 105), sceneImpl.nativeAdExtraData);
        // A string is written only when it is non-null and non-empty; the other string fields
        // follow the same rule.
        if (sceneImpl.promoteId != null && !sceneImpl.promoteId.equals("")) {
            JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 74), sceneImpl.promoteId);
        }
        if (sceneImpl.comment != null && !sceneImpl.comment.equals("")) {
            JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 199), sceneImpl.comment);
        }
        if (sceneImpl.userCommRateBuying != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 131), sceneImpl.userCommRateBuying);
        }
        if (sceneImpl.userCommRateSharing != 0) {
            JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 135), sceneImpl.userCommRateSharing);
        }
        if (sceneImpl.backUrl != null && !sceneImpl.backUrl.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 27), sceneImpl.backUrl);
        }
        if (sceneImpl.bidResponse != null && !sceneImpl.bidResponse.equals("")) {
            JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 5), sceneImpl.bidResponse);
        }
        // bidResponseV2 is checked on its own, apart from bidResponse, so both, either or neither
        // may appear.
        if (sceneImpl.bidResponseV2 != null && !sceneImpl.bidResponseV2.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 93), sceneImpl.bidResponseV2);
        }
        return jSONObject;
    }
}
