/*
 * Serializes AdMatrixInfo.ShakeInfo, which holds two strings, two ints and a boolean, to and from
 * JSON. It does this through the JsonConverter pair parseFrom and toJson, each of which casts the
 * model and delegates to a static helper. The keys come from decode calls made on each access.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class ShakeInfoConverter implements JsonConverter {
    @Override
    public final void parseFrom(JsonModel jsonmodel, JSONObject jsonobject) {
        readShakeInfo((AdMatrixInfo.ShakeInfo)jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return writeShakeInfo((AdMatrixInfo.ShakeInfo)jsonmodel, jsonobject);
    }

     private static void readShakeInfo(AdMatrixInfo.ShakeInfo shakeinfo, JSONObject jsonobject) {
        if (jsonobject == null)
            return;
        // A missing key leaves title empty, and the text of JSONObject.NULL is mapped to empty, so
        // title is never null after a non-null object is read.
        shakeinfo.title = jsonobject.optString(Base64XorKt.decodeText(new byte[]{}, 200));
        if (JSONObject.NULL.toString().equals(shakeinfo.title))
        {
            shakeinfo.title = "";
        }
        shakeinfo.subtitle = jsonobject.optString(Base64XorKt.decodeText(new byte[]{}, 175));
        if (JSONObject.NULL.toString().equals(shakeinfo.subtitle))
        {
            shakeinfo.subtitle = "";
        }
        // optInt returns 0 for a missing or non-numeric value, and its int coercion truncates a
        // value such as 2.7 to 2.
        shakeinfo.acceleration = jsonobject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 221));
        shakeinfo.clickDisabled = jsonobject.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 37));
        shakeinfo.componentIndex = jsonobject.optInt(Base64XorKt.decodeText(new byte[]{}, 132));
    }

     private static JSONObject writeShakeInfo(AdMatrixInfo.ShakeInfo shakeinfo, JSONObject jsonobject) {
        if (jsonobject == null)
            jsonobject = new JSONObject();
        if (shakeinfo.title != null && !shakeinfo.title.equals(""))
            JsonUtils.putValue(jsonobject, Base64XorKt.decodeText(new byte[]{}, 254), shakeinfo.title);
        if (shakeinfo.subtitle != null && !shakeinfo.subtitle.equals(""))
            JsonUtils.putValue(jsonobject, Base64XorKt.decodeText(new byte[]{}, 28), shakeinfo.subtitle);
        // Only non-default values are written. An acceleration or componentIndex of 0 and a
        // clickDisabled of false are omitted, which matches what the reader produces for absent
        // keys.
        if (shakeinfo.acceleration != 0)
            JsonUtils.putValue(jsonobject, NativeStringDecoder.decodeString(new byte[]{}, 135), shakeinfo.acceleration);
        if (shakeinfo.clickDisabled)
            JsonUtils.putValue(jsonobject, Base64XorKt.decodeText(new byte[]{}, 226), shakeinfo.clickDisabled);
        if (shakeinfo.componentIndex != 0)
            JsonUtils.putValue(jsonobject, NativeStringDecoder.decodeString(new byte[]{}, 218), shakeinfo.componentIndex);
        return jsonobject;
    }
}
