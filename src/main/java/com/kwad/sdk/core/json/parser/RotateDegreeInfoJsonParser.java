/*
 * Converts an AdMatrixInfo.RotateDegreeInfo, two integers for a rotation degree and a direction,
 * to and from a JSONObject; RotateInfo holds three instances of this model as its x, y and z.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class RotateDegreeInfoJsonParser implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((AdMatrixInfo.RotateDegreeInfo) jsonModel, json);
    }

    @Override
    public final JSONObject buildJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AdMatrixInfo.RotateDegreeInfo) jsonModel, json);
    }

    private static void parseFields(AdMatrixInfo.RotateDegreeInfo rotateDegreeInfo, JSONObject json) {
        if (json != null) {
            // Missing or non-numeric values become 0, and a null source leaves both fields as they
            // were.
            rotateDegreeInfo.rotateDegree = json.optInt(Base64XorKt.decodeString(new byte[]{}, 182));
            rotateDegreeInfo.direction = json.optInt(Base64XorKt.decodeString(new byte[]{}, 206));
        }
    }

    private static JSONObject toJson(AdMatrixInfo.RotateDegreeInfo rotateDegreeInfo, JSONObject json) {
        // A null target gets a new object; otherwise keys are merged into the caller's object.
        if (json == null) {
            json = new JSONObject();
        }
        // Both fields are written only when non-zero, so an all-zero model adds no keys.
        if (rotateDegreeInfo.rotateDegree != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 110), rotateDegreeInfo.rotateDegree);
        }
        if (rotateDegreeInfo.direction != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 165), rotateDegreeInfo.direction);
        }
        return json;
    }
}
