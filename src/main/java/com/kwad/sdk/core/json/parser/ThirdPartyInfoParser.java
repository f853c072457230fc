/*
 * Maps a ThirdPartyInfo model to and from JSON: three string fields and two int fields. Reading
 * replaces every field, so absent keys reset strings to empty and ints to zero. Writing skips
 * empty strings and zero ints, so an all-default model adds nothing. The JsonConverter overrides
 * only cast and delegate, throwing ClassCastException for any other model type.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.request.model.ThirdPartyInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class ThirdPartyInfoParser implements JsonConverter {
    
    /**
     * A null object leaves the model untouched rather than resetting its fields.
     */
    private static void fillFromJson(ThirdPartyInfo thirdPartyInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        thirdPartyInfo.thirdUserId = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 33));
        // optString turns a JSON null into the text "null". Mapping it to empty treats null like
        // an absent key, though a genuine "null" string is emptied too.
        if (JSONObject.NULL.toString().equals(thirdPartyInfo.thirdUserId)) {
            thirdPartyInfo.thirdUserId = "";
        }
        thirdPartyInfo.thirdUserTag = json.optString(Base64XorKt.decodeText(new byte[]{}, 254));
        if (JSONObject.NULL.toString().equals(thirdPartyInfo.thirdUserTag)) {
            thirdPartyInfo.thirdUserTag = "";
        }
        // optInt yields 0 for a missing or unconvertible value, and toJson treats that 0 as unset.
        thirdPartyInfo.thirdAge = json.optInt(Base64XorKt.decodeText(new byte[]{}, 38));
        thirdPartyInfo.thirdGender = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 38));
        thirdPartyInfo.thirdInterest = json.optString(Base64XorKt.decodeText(new byte[]{}, 127));
        if (JSONObject.NULL.toString().equals(thirdPartyInfo.thirdInterest)) {
            thirdPartyInfo.thirdInterest = "";
        }
    }

    /**
     * Adds fields to the given object, or to a new one when it is null, and returns that object.
     */
    private static JSONObject toJson(ThirdPartyInfo thirdPartyInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (thirdPartyInfo.thirdUserId != null && !thirdPartyInfo.thirdUserId.equals("")) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 213), thirdPartyInfo.thirdUserId);
        }
        if (thirdPartyInfo.thirdUserTag != null && !thirdPartyInfo.thirdUserTag.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 42), thirdPartyInfo.thirdUserTag);
        }
        // Zero means unset, so an age or gender of 0 is never written.
        if (thirdPartyInfo.thirdAge != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 135), thirdPartyInfo.thirdAge);
        }
        if (thirdPartyInfo.thirdGender != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 230), thirdPartyInfo.thirdGender);
        }
        if (thirdPartyInfo.thirdInterest != null && !thirdPartyInfo.thirdInterest.equals("")) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 180), thirdPartyInfo.thirdInterest);
        }
        return json;
    }

    @Override
    public final void fillFromJson(JsonModel jsonModel, JSONObject json) {
        fillFromJson((ThirdPartyInfo)jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((ThirdPartyInfo)jsonModel, json);
    }
}
