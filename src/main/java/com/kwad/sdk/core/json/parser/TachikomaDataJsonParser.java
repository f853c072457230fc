/*
 * Converts a Tachikoma data model, a single string, to and from a JSONObject by casting the
 * JsonModel and delegating to readFields and writeFields. Both key strings come from
 * NativeStringDecoder.decodeString calls made each time.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.TachikomaData;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import org.json.JSONObject;

public final class TachikomaDataJsonParser implements JsonConverter {
	
    /**
     * A model that is not a TachikomaData makes this cast throw ClassCastException.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((TachikomaData) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((TachikomaData) jsonModel, jsonObject);
    }

    /**
     * 将JSONObject解析到对象中的方法实现
     *
     * @param tachikomaData (out) 要解析的目标对象
     * @param jsonObject (in) 需要解析到目标对象中的JSONObject
     */
    private static void readFields(TachikomaData tachikomaData, JSONObject jsonObject) {
        // A null source leaves data unchanged.
        if (jsonObject == null) {
            return;
        }
        tachikomaData.data = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 235));
        // optString yields the text "null" for a JSON null value, so that text, and a literal
        // "null" string, is stored as an empty string.
        if (JSONObject.NULL.toString().equals(tachikomaData.data)) {
            tachikomaData.data = "";
        }
    }

    /**
     * 将对象中的数据编码到JSONObject中的方法实现
     *
     * @param tachikomaData (in) 需要编码的对象
     * @param jsonObject (out) 编码的目标JSONObject
     */
    private static JSONObject writeFields(TachikomaData tachikomaData, JSONObject jsonObject) {
        // With a null target a new object is built and returned; otherwise the caller's object is
        // filled and returned.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A null or empty data string writes nothing, so the result is then an empty object.
        if (tachikomaData.data != null && !tachikomaData.data.equals("")) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 191), tachikomaData.data);
        }
        return jsonObject;
    }
}
