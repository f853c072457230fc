/*
 * Converts a JavaScript status code model, a single int, to and from a JSONObject by casting the
 * JsonModel and delegating to readFields and writeFields.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsStatusHandler.JsStatusCode;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class JsStatusCodeJsonParser implements JsonConverter {
	
    /**
     * A model of any type other than JsStatusCode makes this cast throw ClassCastException.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((JsStatusCode) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((JsStatusCode) jsonModel, jsonObject);
    }

    /**
     * 将JSONObject解析到对象中的方法实现
     *
     * @param jsStatusCode (out) 要解析的目标对象
     * @param jsonObject (in) 需要解析到目标对象中的JSONObject
     */
    private static void readFields(JsStatusCode jsStatusCode, JSONObject jsonObject) {
        // A null source leaves statusCode as it was.
        if (jsonObject == null) {
            return;
        }
        // optInt gives 0 when the key is absent or not numeric, the same value a skipped write
        // leaves behind.
        jsStatusCode.statusCode = jsonObject.optInt(Base64XorKt.decodeText(new byte[]{}, 226));
    }

    /**
     * 将对象中的数据编码到JSONObject中的方法实现
     *
     * @param jsStatusCode (in) 需要编码的对象
     * @param jsonObject (out) 编码的目标JSONObject
     */
    private static JSONObject writeFields(JsStatusCode jsStatusCode, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A status code of 0 is never written, so such a model yields an empty object.
        if (jsStatusCode.statusCode != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 174), jsStatusCode.statusCode);
        }
        return jsonObject;
    }
}
