/*
 * Converts an AdMatrixInfo.RotateInfo to and from a JSONObject by casting in the JsonConverter
 * methods and delegating to parseFields and toJson. Besides a title and a subtitle, it owns four
 * nested models: a DownloadTexts and three RotateDegreeInfo instances named x, y and z. Parsing
 * creates each nested model fresh and fills it from its own sub-object through that model's
 * parseJson. Building writes the strings only when non-empty and hands each nested model to
 * JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class RotateInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((AdMatrixInfo.RotateInfo) jsonModel, json);
    }

    @Override
    public final JSONObject buildJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdMatrixInfo.RotateInfo) jsonModel, json);
    }

    private static void parseFields(AdMatrixInfo.RotateInfo rotateInfo, JSONObject json) {
        if (json != null) {
            rotateInfo.title = json.optString(NativeStringDecoder.decode(new byte[]{}, 69));
            // optString gives "null" for a JSON null value; that value is stored as an empty
            // string.
            if (JSONObject.NULL.toString().equals(rotateInfo.title)) {
                rotateInfo.title = "";
            }
            rotateInfo.subTitle = json.optString(NativeStringDecoder.decode(new byte[]{}, 215));
            if (JSONObject.NULL.toString().equals(rotateInfo.subTitle)) {
                rotateInfo.subTitle = "";
            }
            // Nested models are replaced on every parse, even when their sub-object is absent and
            // optJSONObject returns null, so earlier nested values never carry over.
            rotateInfo.downloadTexts = new AdMatrixInfo.DownloadTexts();
            rotateInfo.downloadTexts.parseJson(json.optJSONObject(NativeStringDecoder.decode(new byte[]{}, 138)));
            rotateInfo.x = new AdMatrixInfo.RotateDegreeInfo();
            rotateInfo.x.parseJson(json.optJSONObject(NativeStringDecoder.decode(new byte[]{}, 142)));
            rotateInfo.y = new AdMatrixInfo.RotateDegreeInfo();
            rotateInfo.y.parseJson(json.optJSONObject(Base64XorKt.decodeString(new byte[]{}, 178)));
            rotateInfo.z = new AdMatrixInfo.RotateDegreeInfo();
            rotateInfo.z.parseJson(json.optJSONObject(Base64XorKt.decodeString(new byte[]{}, 46)));
        }
    }

    private static JSONObject toJson(AdMatrixInfo.RotateInfo rotateInfo, JSONObject json) {
        // A null target yields a new object; otherwise entries are merged into the caller's
        // object.
        if (json == null) {
            json = new JSONObject();
        }
        if (rotateInfo.title != null && !rotateInfo.title.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 171), rotateInfo.title);
        }
        if (rotateInfo.subTitle != null && !rotateInfo.subTitle.equals("")) {
            JsonUtils.putValue(json, Base64XorKt.decodeString(new byte[]{}, 248), rotateInfo.subTitle);
        }
        // Nested models are passed to putModel without a null check here, so how a null
        // downloadTexts, x, y or z is handled is decided inside JsonUtils.
        JsonUtils.putModel(json, Base64XorKt.decodeString(new byte[]{}, 189), rotateInfo.downloadTexts);
        JsonUtils.putModel(json, Base64XorKt.decodeString(new byte[]{}, 120), rotateInfo.x);
        JsonUtils.putModel(json, Base64XorKt.decodeString(new byte[]{}, 43), rotateInfo.y);
        JsonUtils.putModel(json, NativeStringDecoder.decode(new byte[]{}, 244), rotateInfo.z);
        return json;
    }
}
