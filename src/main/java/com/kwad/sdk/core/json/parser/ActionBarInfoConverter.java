/*
 * Maps the three long timing fields of an action bar model to and from a JSONObject. Each key is
 * produced at run time by a decodeText or decodeString call. fromJson leaves the model untouched
 * when it is given null. toJson writes only non-zero fields, so a zero field is left out of the
 * output.
 */
package com.kwad.sdk.core.json.parser;

import static app.util.crypto.Base64XorKt.decodeText;
import static com.x.q.NativeStringDecoder.decodeString;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.ActionBarInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ActionBarInfoConverter implements JsonConverter {
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The cast throws ClassCastException for any model that is not an ActionBarInfo; toJson
        // below casts the same way.
        fromJson((ActionBarInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((ActionBarInfo) jsonModel, jsonObject);
    }

    private static void fromJson(ActionBarInfo actionBarInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optLong yields 0 when a key is absent or its value is not numeric, so a missing timing
        // becomes 0.
        actionBarInfo.translateBtnShowTime = jsonObject.optLong(decodeText(new byte[]{}, 190));
        actionBarInfo.lightBtnShowTime = jsonObject.optLong(decodeString(new byte[]{}, 20));
        actionBarInfo.cardShowTime = jsonObject.optLong(decodeText(new byte[]{}, 167));
    }

    private static JSONObject toJson(ActionBarInfo actionBarInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A timing of 0 is skipped, matching the 0 that fromJson produces for an absent key.
        if (actionBarInfo.translateBtnShowTime != 0) {
            JsonUtils.putValue(jsonObject, decodeString(new byte[]{}, 225), actionBarInfo.translateBtnShowTime);
        }
        if (actionBarInfo.lightBtnShowTime != 0) {
            JsonUtils.putValue(jsonObject, decodeText(new byte[]{}, 80), actionBarInfo.lightBtnShowTime);
        }
        if (actionBarInfo.cardShowTime != 0) {
            JsonUtils.putValue(jsonObject, decodeText(new byte[]{}, 32), actionBarInfo.cardShowTime);
        }
        return jsonObject;
    }
}
