/*
 * Converts AdMatrixInfo.TemplateData, two long time values plus a data string, to and from a
 * JSONObject through the JsonConverter interface. The parse helper overwrites all three fields
 * from the object. The toJson helper adds to the given object, or to a new one when none is given,
 * only the fields not at 0 and not empty.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class TemplateDataAdapter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseTemplateData((AdMatrixInfo.TemplateData) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJsonTemplateData((AdMatrixInfo.TemplateData) model, jsonObject);
    }

    private static void parseTemplateData(AdMatrixInfo.TemplateData templateData, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optLong gives 0 for an absent or non-numeric entry, which is also the value toJson
        // omits.
        templateData.templateShowTime = jsonObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 86));
        templateData.templateDelayTime = jsonObject.optLong(Base64XorKt.decodeText(new byte[]{}, 56));
        templateData.data = jsonObject.optString(Base64XorKt.decodeText(new byte[]{}, 40));
        // The text "null", which optString produces for a JSON null, is normalised to an empty
        // string.
        if (JSONObject.NULL.toString().equals(templateData.data)) {
            templateData.data = "";
        }
    }

    private static JSONObject toJsonTemplateData(AdMatrixInfo.TemplateData templateData, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (templateData.templateShowTime != 0) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 213), templateData.templateShowTime);
        }
        if (templateData.templateDelayTime != 0) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 25), templateData.templateDelayTime);
        }
        String str = templateData.data;
        // A null data field and an empty one are both omitted, and both read back as an empty
        // string.
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 59), templateData.data);
        }
        return jsonObject;
    }
}
