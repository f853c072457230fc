/*
 * Converts AdMatrixInfo.AdInteractionInfo to and from a JSONObject. It covers a few scalar
 * settings plus four nested models, each of which parses its own sub-object and is written back
 * through JsonUtils.putModel. Three numeric fields take fallbacks parsed from decoded text when
 * their keys are absent, and toJson always writes those three. The other two scalars are written
 * only when non-zero or true.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class InteractionInfoAdapter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException unless the model is an
        // AdMatrixInfo.AdInteractionInfo.
        parseJson((AdMatrixInfo.AdInteractionInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((AdMatrixInfo.AdInteractionInfo) jsonModel, jSONObject);
    }

    private static void parseJson(AdMatrixInfo.AdInteractionInfo adInteractionInfo, JSONObject jSONObject) {
        if (jSONObject != null) {
            AdMatrixInfo.AdInteractionInfo info = adInteractionInfo;
            JSONObject json = jSONObject;
            info.interactiveStyle = json.optInt(NativeStringDecoder.decodeString(new byte[0], 202));
            // new Integer(String) and, below, new Long(String) throw NumberFormatException unless
            // the decoded text is a decimal number. These fallbacks are built on every call, even
            // when the key exists.
            info.interactivityDefaultStyle = json.optInt(NativeStringDecoder.decodeString(new byte[0], 159), new Integer(Base64XorKt.decodeText(new byte[0], 70)).intValue());
            info.isMediaDisable = json.optBoolean(Base64XorKt.decodeText(new byte[0], 100));
            // The fallback applies only when the key is missing or its value cannot be coerced to
            // a number.
            info.switchDefaultTime = json.optLong(Base64XorKt.decodeText(new byte[0], 93), new Long(Base64XorKt.decodeText(new byte[0], 78)).longValue());
            // nested models are always created, then filled from their sub-objects (which may be absent)
            info.shakeInfo = new AdMatrixInfo.ShakeInfo();
            info.shakeInfo.parseJson(json.optJSONObject(Base64XorKt.decodeText(new byte[0], 208)));
            info.rotateInfo = new AdMatrixInfo.RotateInfo();
            info.rotateInfo.parseJson(json.optJSONObject(NativeStringDecoder.decodeString(new byte[0], 153)));
            info.slideInfo = new AdMatrixInfo.SplashSlideInfo();
            info.slideInfo.parseJson(json.optJSONObject(NativeStringDecoder.decodeString(new byte[0], 239)));
            info.splashActionBarInfo = new AdMatrixInfo.SplashActionBarInfo();
            info.splashActionBarInfo.parseJson(json.optJSONObject(Base64XorKt.decodeText(new byte[0], 20)));
            info.tkDefaultTimeout = json.optLong(Base64XorKt.decodeText(new byte[0], 22), new Long(NativeStringDecoder.decodeString(new byte[0], 181)).longValue());
        }
    }

    private static JSONObject toJson(AdMatrixInfo.AdInteractionInfo adInteractionInfo, JSONObject jSONObject) {
        // A null target gets a fresh object. Otherwise fields go into the caller's object, which
        // is returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JSONObject result = jSONObject;
        if (adInteractionInfo.interactiveStyle != 0) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[0], 3), adInteractionInfo.interactiveStyle);
        }
        // This field is always written because parseJson has a fallback for it, and an omitted 0
        // would come back as that fallback.
        JsonUtils.putValue(result, Base64XorKt.decodeText(new byte[0], 224), adInteractionInfo.interactivityDefaultStyle);
        if (adInteractionInfo.isMediaDisable) {
            JsonUtils.putValue(result, Base64XorKt.decodeText(new byte[0], 98), adInteractionInfo.isMediaDisable);
        }
        JsonUtils.putValue(result, Base64XorKt.decodeText(new byte[0], 148), adInteractionInfo.switchDefaultTime);
        // The nested models are written without a null check. After parseJson they are never null,
        // but a model filled another way may be.
        JsonUtils.putModel(result, NativeStringDecoder.decodeString(new byte[0], 200), adInteractionInfo.shakeInfo);
        JsonUtils.putModel(result, NativeStringDecoder.decodeString(new byte[0], 70), adInteractionInfo.rotateInfo);
        JsonUtils.putModel(result, Base64XorKt.decodeText(new byte[0], 31), adInteractionInfo.slideInfo);
        JsonUtils.putModel(result, Base64XorKt.decodeText(new byte[0], 115), adInteractionInfo.splashActionBarInfo);
        // The timeout is always written, like the other two fields with fallbacks, for the same
        // reason.
        JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[0], 175), adInteractionInfo.tkDefaultTimeout);
        return result;
    }
}
