/*
 * Converts a template log model, made of two strings and six int status codes, to and from a
 * JSONObject, with every key produced by a decodeText or decodeString call. fromJson turns absent,
 * JSON-null and "null" strings into empty text and absent ints into 0. toJson mirrors this by
 * writing only non-empty strings and non-zero ints, so default values produce no keys.
 */
package com.kwad.sdk.core.json.parser;

import static app.util.crypto.Base64XorKt.decodeText;
import static com.x.q.NativeStringDecoder.decodeString;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.adlog.AdLogParams.TemplateInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class TemplateInfoConverter implements JsonConverter {
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jsonObject) {
        // A model of any other type makes this cast throw ClassCastException.
        fromJson((TemplateInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((TemplateInfo) jsonModel, jsonObject);
    }

    private static void fromJson(TemplateInfo templateInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        templateInfo.templateId = jsonObject.optString(decodeText(new byte[]{}, 187));
        // The text "null" that optString yields for a JSON null is mapped to "", so after this
        // step the field never holds that word.
        if (JSONObject.NULL.toString().equals(templateInfo.templateId)) {
            templateInfo.templateId = "";
        }
        templateInfo.templateVersion = jsonObject.optString(decodeString(new byte[]{}, 9));
        if (JSONObject.NULL.toString().equals(templateInfo.templateVersion)) {
            templateInfo.templateVersion = "";
        }
        // Each int status defaults to 0 when its key is missing or its value is not numeric.
        templateInfo.templateType = jsonObject.optInt(decodeText(new byte[]{}, 190));
        templateInfo.loadType = jsonObject.optInt(decodeText(new byte[]{}, 79));
        templateInfo.loadStatus = jsonObject.optInt(decodeString(new byte[]{}, 138));
        templateInfo.errorCode = jsonObject.optInt(decodeText(new byte[]{}, 96));
        templateInfo.renderType = jsonObject.optInt(decodeString(new byte[]{}, 176));
        templateInfo.renderStatus = jsonObject.optInt(decodeString(new byte[]{}, 163));
    }

    private static JSONObject toJson(TemplateInfo templateInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Strings are written only when non-null and non-empty; for example, a templateId of ""
        // adds no key, and reading an object without that key yields "" again.
        if (templateInfo.templateId != null && !templateInfo.templateId.equals("")) {
            JsonUtils.putValue(jsonObject, decodeText(new byte[]{}, 115), templateInfo.templateId);
        }
        if (templateInfo.templateVersion != null && !templateInfo.templateVersion.equals("")) {
            JsonUtils.putValue(jsonObject, decodeText(new byte[]{}, 215), templateInfo.templateVersion);
        }
        // For ints, 0 is both the skip value here and the read default, so a templateType of 0
        // leaves no key.
        if (templateInfo.templateType != 0) {
            JsonUtils.putValue(jsonObject, decodeText(new byte[]{}, 223), templateInfo.templateType);
        }
        if (templateInfo.loadType != 0) {
            JsonUtils.putValue(jsonObject, decodeText(new byte[]{}, 179), templateInfo.loadType);
        }
        if (templateInfo.loadStatus != 0) {
            JsonUtils.putValue(jsonObject, decodeText(new byte[]{}, 59), templateInfo.loadStatus);
        }
        if (templateInfo.errorCode != 0) {
            JsonUtils.putValue(jsonObject, decodeText(new byte[]{}, 218), templateInfo.errorCode);
        }
        if (templateInfo.renderType != 0) {
            JsonUtils.putValue(jsonObject, decodeString(new byte[]{}, 177), templateInfo.renderType);
        }
        if (templateInfo.renderStatus != 0) {
            JsonUtils.putValue(jsonObject, decodeText(new byte[]{}, 211), templateInfo.renderStatus);
        }
        return jsonObject;
    }
}
