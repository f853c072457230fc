/*
 * Converts a JavaScript single-string parameter model to and from a JSONObject by casting the
 * JsonModel and delegating to readFields and writeFields.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsDownloadHandler.JsStringParam;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class JsStringParamJsonParser implements JsonConverter {
	
    /**
     * A model that is not a JsStringParam makes this cast throw ClassCastException.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((JsStringParam) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((JsStringParam) jsonModel, jsonObject);
    }

    /**
     * 将JSONObject解析到对象中的方法实现
     *
     * @param jsStringParam (out) 要解析的目标对象
     * @param jsonObject (in) 需要解析到目标对象中的JSONObject
     */
    private static void readFields(JsStringParam jsStringParam, JSONObject jsonObject) {
        // A null source keeps the current value.
        if (jsonObject == null) {
            return;
        }
        jsStringParam.value = jsonObject.optString(Base64XorKt.decodeText(new byte[]{}, 90));
        // optString returns the text "null" for a JSON null value, so that text, and a literal
        // "null" string, becomes an empty string.
        if (JSONObject.NULL.toString().equals(jsStringParam.value)) {
            jsStringParam.value = "";
        }
    }

    /**
     * 将对象中的数据编码到JSONObject中的方法实现
     *
     * @param jsStringParam (in) 需要编码的对象
     * @param jsonObject (out) 编码的目标JSONObject
     */
    private static JSONObject writeFields(JsStringParam jsStringParam, JSONObject jsonObject) {
        // A null target is replaced by a new object; otherwise the caller's object is filled and
        // returned.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A null or empty value writes nothing, so the result is then an empty object.
        if (jsStringParam.value != null && !jsStringParam.value.equals("")) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 21), jsStringParam.value);
        }
        return jsonObject;
    }
}
