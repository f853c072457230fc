/*
 * Converts a JavaScript download status model, holding progress, status and total bytes, to and
 * from a JSONObject. parseJson and toJson only cast and delegate to readFields and writeFields;
 * key strings are produced at call time by the two decoder helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.JsDownloadHandler.JsDownloadStatus;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class JsDownloadStatusJsonParser implements JsonConverter {
	
    /**
     * Passing a model that is not a JsDownloadStatus makes this cast throw ClassCastException.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((JsDownloadStatus) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((JsDownloadStatus) jsonModel, jsonObject);
    }

    /**
     * 将JSONObject解析到对象中的方法实现
     *
     * @param jsDownloadStatus (out) 要解析的目标对象
     * @param jsonObject (in) 需要解析到目标对象中的JSONObject
     */
    private static void readFields(JsDownloadStatus jsDownloadStatus, JSONObject jsonObject) {
        // A null source leaves all three fields unchanged.
        if (jsonObject == null) {
            return;
        }
        // optDouble returns NaN when the key is missing or not numeric, so progress is NaN rather
        // than 0 in that case.
        jsDownloadStatus.progress = jsonObject.optDouble(Base64XorKt.decodeText(new byte[]{}, 253));
        // optInt and optLong give 0 for a missing or non-numeric status or totalBytes.
        jsDownloadStatus.status = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 68));
        jsDownloadStatus.totalBytes = jsonObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 203));
    }

    /**
     * 将对象中的数据编码到JSONObject中的方法实现
     *
     * @param jsDownloadStatus (in) 需要编码的对象
     * @param jsonObject (out) 编码的目标JSONObject
     */
    private static JSONObject writeFields(JsDownloadStatus jsDownloadStatus, JSONObject jsonObject) {
        // With a null target a new object is returned; otherwise the caller's object is filled and
        // returned.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A NaN progress compares unequal to 0.0 and so is written, while an exact 0.0 is left
        // out, like a zero status or a zero totalBytes.
        if (jsDownloadStatus.progress != 0.0D) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 13), jsDownloadStatus.progress);
        }
        if (jsDownloadStatus.status != 0) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 9), jsDownloadStatus.status);
        }
        if (jsDownloadStatus.totalBytes != 0) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 210), jsDownloadStatus.totalBytes);
        }
        return jsonObject;
    }
}
