/*
 * Reads and writes the int scene of a TachikomaSceneModel, with the generic model cast in fromJson
 * and toJson before it reaches readParams or writeParams.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaSceneModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class TachikomaSceneParser implements JsonConverter {
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
        readParams((TachikomaSceneModel) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeParams((TachikomaSceneModel) jsonModel, jSONObject);
    }

    private static void readParams(TachikomaSceneModel tachikomaSceneModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }

        // A missing or non-numeric value reads as 0; null JSON leaves scene as it was.
        tachikomaSceneModel.scene = jSONObject.optInt(Base64XorKt.decodeText(new byte[]{}, 185));
    }

    private static JSONObject writeParams(TachikomaSceneModel tachikomaSceneModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }

        // Scene 0 is treated as unset and not written, so the returned object gains an entry only
        // for a non-zero scene.
        if (tachikomaSceneModel.scene != 0) {
            JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 78), tachikomaSceneModel.scene);
        }
        return jSONObject;
    }
}
