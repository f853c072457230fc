package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class TachikomaInfoConverter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readTachikomaInfo((TachikomaInfo) jsonModel, jsonObject);
    }
    
    @Override
    public final JSONObject toJson(JsonModel jsonModelSuper, JSONObject jsonObject) {
        return writeTachikomaInfo((TachikomaInfo) jsonModelSuper, jsonObject);
    }
    
    private static void readTachikomaInfo(TachikomaInfo tachikomaInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        tachikomaInfo.status = jsonObject.optInt(Base64XorKt.decode(new byte[]{}, 244));
        tachikomaInfo.enable = jsonObject.optBoolean(NativeStringDecoder.decode(new byte[]{}, 234));
    }
    
    private static JSONObject writeTachikomaInfo(TachikomaInfo tachikomaInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (tachikomaInfo.status != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decode(new byte[]{}, 151), tachikomaInfo.status);
        }
        if (tachikomaInfo.enable) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decode(new byte[]{}, 92), tachikomaInfo.enable);
        }
        return jsonObject;
    }
}
