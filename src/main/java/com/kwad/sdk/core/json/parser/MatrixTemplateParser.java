/*
 * Reads and writes the template id and render type of an AdMatrixInfo.BaseMatrixTemplate. The
 * JsonConverter methods cast the model and delegate to two static helpers. Building skips an empty
 * id and a render type of 0, which are also the values parsing produces for missing keys.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import org.json.JSONObject;

public final class MatrixTemplateParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseMatrixTemplate((AdMatrixInfo.BaseMatrixTemplate) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildMatrixTemplate((AdMatrixInfo.BaseMatrixTemplate) jsonModel, jSONObject);
    }

    private static void parseMatrixTemplate(AdMatrixInfo.BaseMatrixTemplate baseMatrixTemplate, JSONObject jSONObject) {
        // A null source returns early and keeps the current field values.
        if (jSONObject == null) {
            return;
        }
        baseMatrixTemplate.templateId = jSONObject.optString(NativeStringDecoder.decode(new byte[]{}, 137));
        // A JSON null arrives from optString as the text "null" and is stored as "".
        if (JSONObject.NULL.toString().equals(baseMatrixTemplate.templateId)) {
            baseMatrixTemplate.templateId = "";
        }
        // A missing or non-numeric render type reads as 0, which buildMatrixTemplate then leaves
        // out.
        baseMatrixTemplate.renderType = jSONObject.optInt(NativeStringDecoder.decode(new byte[]{}, 238));
    }

    private static JSONObject buildMatrixTemplate(AdMatrixInfo.BaseMatrixTemplate baseMatrixTemplate, JSONObject jSONObject) {
        // Passing null makes the method create and return a new object.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (baseMatrixTemplate.templateId != null && !baseMatrixTemplate.templateId.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decode(new byte[]{}, 170), baseMatrixTemplate.templateId);
        }
        if (baseMatrixTemplate.renderType != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decode(new byte[]{}, 18), baseMatrixTemplate.renderType);
        }
        return jSONObject;
    }
}
