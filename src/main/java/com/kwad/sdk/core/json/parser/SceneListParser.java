/*
 * Converts a SceneListModel, a string sceneId plus a list of ApkInfo entries, to and from JSON.
 * Reading builds one ApkInfo per array element and has each one parse its own JSON through
 * parseJson, so the element layout is handled by ApkInfo rather than here. Writing emits sceneId
 * only when it is non-empty and always passes the list to JsonUtils.putValue.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.base.BaseResponseModel;
import com.kwad.sdk.g.apkinfo.ApkInfo;
import com.kwad.sdk.g.apkinfo.SceneListModel;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.util.crypto.Base64XorKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SceneListParser implements JsonConverter {
    @Override
    public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
        readParams((SceneListModel) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeParams((SceneListModel) jsonModel, jSONObject);
    }

    private static void readParams(SceneListModel sceneListModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }

        // A JSON null and a missing key both end up as an empty sceneId.
        sceneListModel.sceneId = jSONObject.optString(Base64XorKt.decodeText(new byte[]{}, 40));
        if (JSONObject.NULL.toString().equals(sceneListModel.sceneId)) {
            sceneListModel.sceneId = "";
        }

        // The list is replaced with a new one before the array is read, so entries from an earlier
        // parse are dropped and a missing array leaves an empty list, not null.
        sceneListModel.apkInfos = new ArrayList();
        JSONArray jSONArrayOptJSONArray = jSONObject.optJSONArray(Base64XorKt.decodeText(new byte[]{}, 171));
        if (jSONArrayOptJSONArray != null) {
            for (int i = 0; i < jSONArrayOptJSONArray.length(); i++) {
                BaseResponseModel baseResponseModel = new ApkInfo();
                // One ApkInfo is added for each index, even when optJSONObject returns null
                // because the element is not an object; for example an array of three entries
                // always gives a list of three.
                baseResponseModel.parseJson(jSONArrayOptJSONArray.optJSONObject(i));
                ((List) sceneListModel.apkInfos).add(baseResponseModel);
            }
        }
    }

    private static JSONObject writeParams(SceneListModel sceneListModel, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }

        if (sceneListModel.sceneId != null && !sceneListModel.sceneId.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 248), sceneListModel.sceneId);
        }
        // Unlike sceneId, apkInfos is passed on without a null or empty check.
        JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 97), sceneListModel.apkInfos);
        return jSONObject;
    }
}
