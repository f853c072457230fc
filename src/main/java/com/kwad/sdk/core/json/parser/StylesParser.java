/*
 * Converts an AdMatrixInfo.Styles model, whose content here is a list of MatrixTemplate entries,
 * to and from JSON. Reading rebuilds the list from a JSON array and lets each MatrixTemplate parse
 * its own element. Writing hands the whole list to JsonUtils.putValue under a single key.
 */
package com.kwad.sdk.core.json.parser;

import app.util.crypto.Base64XorKt;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StylesParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((AdMatrixInfo.Styles) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return fieldsToJson((AdMatrixInfo.Styles) model, json);
    }

    private static void parseFields(AdMatrixInfo.Styles data, JSONObject json) {
        if (json == null) {
            return;
        }

        // The list is always replaced, even when the array is missing.
        data.templateList = new ArrayList();
        JSONArray matrixTemplateArray = json.optJSONArray(Base64XorKt.decodeText(new byte[]{}, 171));
        if (matrixTemplateArray != null) {
            // Each array slot yields one template, so the list size equals the array length. A
            // non-object slot reaches MatrixTemplate.parseJson as null.
            for (int i = 0; i < matrixTemplateArray.length(); i++) {
                AdMatrixInfo.MatrixTemplate matrixTemplate = new AdMatrixInfo.MatrixTemplate();
                matrixTemplate.parseJson(matrixTemplateArray.optJSONObject(i));
                data.templateList.add(matrixTemplate);
            }
        }
    }

    private static JSONObject fieldsToJson(AdMatrixInfo.Styles data, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // The list is written unconditionally, so an empty list is passed on rather than skipped.
        JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 228), data.templateList);

        return json;
    }
}
