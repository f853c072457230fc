/*
 * Reads and writes the templateId string of TkTemplateInfo as JSON, with parseFrom and toJson
 * casting the JsonModel before calling the static helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TkTemplateInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class TkTemplateInfoConverter implements JsonConverter {
    @Override
    public final void parseFrom(JsonModel jsonmodel, JSONObject jsonobject) {
        readTkTemplateInfo((TkTemplateInfo) jsonmodel, jsonobject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonmodel, JSONObject jsonobject) {
        return writeTkTemplateInfo((TkTemplateInfo) jsonmodel, jsonobject);
    }

    private static void readTkTemplateInfo(TkTemplateInfo tktemplateinfo, JSONObject jsonobject) {
        if (jsonobject == null) {
            return;
        }
        // optString yields an empty string for a missing key and the text of JSONObject.NULL for a
        // JSON null, and the next check also turns that text into an empty string.
        tktemplateinfo.templateId = jsonobject.optString(NativeStringDecoder.decodeString(new byte[]{}, 160));
        if (JSONObject.NULL.toString().equals(tktemplateinfo.templateId)) {
            tktemplateinfo.templateId = "";
        }
    }

    private static JSONObject writeTkTemplateInfo(TkTemplateInfo tktemplateinfo, JSONObject jsonobject) {
        if (jsonobject == null) {
            jsonobject = new JSONObject();
        }
        // Only a non-empty templateId is written, either into the supplied object or into a new
        // one when that is null.
        if (tktemplateinfo.templateId != null && !tktemplateinfo.templateId.equals("")) {
            JsonUtils.putValue(jsonobject, Base64XorKt.decodeText(new byte[]{}, 13), tktemplateinfo.templateId);
        }
        return jsonobject;
    }
}
