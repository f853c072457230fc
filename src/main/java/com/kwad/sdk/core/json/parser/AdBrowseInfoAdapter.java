/*
 * Converts an AdStyleInfo.AdBrowseInfo model to and from a JSONObject. parseJson and toJson cast
 * the generic model and hand it to the two static helpers below. Parsing fills the three fields
 * from the object. Serialization writes only fields that differ from their default, so an
 * all-default model yields an empty object.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class AdBrowseInfoAdapter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseAdBrowseInfo((AdStyleInfo.AdBrowseInfo) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJsonAdBrowseInfo((AdStyleInfo.AdBrowseInfo) model, jsonObject);
    }

    private static void parseAdBrowseInfo(AdStyleInfo.AdBrowseInfo adBrowseInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optInt yields 0 when the key is absent or its value cannot be read as a number, and 0 is
        // also the value toJson treats as unset.
        adBrowseInfo.enableAdBrowse = jsonObject.optInt(Base64XorKt.decodeText(new byte[]{}, 188));
        adBrowseInfo.adBrowseDuration = jsonObject.optInt(Base64XorKt.decodeText(new byte[]{}, 89));
        adBrowseInfo.rewardDescription = jsonObject.optString(Base64XorKt.decodeText(new byte[]{}, 98));
        // optString returns the text "null" for a JSON null, so it is mapped to an empty string
        // here; a real string "null" is cleared as well.
        if (JSONObject.NULL.toString().equals(adBrowseInfo.rewardDescription)) {
            adBrowseInfo.rewardDescription = "";
        }
    }

    private static JSONObject toJsonAdBrowseInfo(AdStyleInfo.AdBrowseInfo adBrowseInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A zero duration or flag is left out, and optInt reads the missing entry back as 0.
        if (adBrowseInfo.enableAdBrowse != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 38), adBrowseInfo.enableAdBrowse);
        }
        if (adBrowseInfo.adBrowseDuration != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 30), adBrowseInfo.adBrowseDuration);
        }
        String str = adBrowseInfo.rewardDescription;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 217), adBrowseInfo.rewardDescription);
        }
        return jsonObject;
    }
}
