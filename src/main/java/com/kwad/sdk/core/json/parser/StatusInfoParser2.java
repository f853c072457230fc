/*
 * Reads and writes a StatusInfo model made of two int status codes, two nested models (splash ad
 * info and native ad request info) and a list of WatchRecord entries. Nested objects and list
 * elements are delegated to their own parseJson methods, so each nested type decides how its part
 * is read. On reading, every nested field is replaced by a new instance even when its JSON part is
 * absent.
 */
package com.kwad.sdk.core.json.parser;

import app.util.crypto.Base64XorKt;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.core.request.model.WatchRecord;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StatusInfoParser2 implements JsonConverter {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((StatusInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return fieldsToJson((StatusInfo) model, json);
    }

    private static void parseFields(StatusInfo data, JSONObject json) {
        if (json == null) {
            return;
        }

        data.status = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 241));
        data.subStatus = json.optInt(Base64XorKt.decodeText(new byte[]{}, 172));

        // A fresh instance is made every time. optJSONObject gives null when the key is missing or
        // holds a non-object, and that null is passed to the nested parseJson.
        data.splashAdInfo = new StatusInfo.SplashAdInfo();
        data.splashAdInfo.parseJson(json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 37)));

        data.nativeAdRequestInfo = new StatusInfo.NativeAdRequestInfo();
        data.nativeAdRequestInfo.parseJson(json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 130)));

        // The list is always replaced, even when the array is missing.
        data.watchRecords = new ArrayList();
        JSONArray watchRecordArray = json.optJSONArray(Base64XorKt.decodeText(new byte[]{}, 221));
        if (watchRecordArray != null) {
            // One record is added per array slot, even for slots that are not objects. For
            // example, an array of three entries whose second is a number gives a list of three,
            // with the second parsed from null.
            for (int i = 0; i < watchRecordArray.length(); i++) {
                WatchRecord elem = new WatchRecord();
                elem.parseJson(watchRecordArray.optJSONObject(i));
                data.watchRecords.add(elem);
            }
        }
    }

    private static JSONObject fieldsToJson(StatusInfo data, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }

        // status and subStatus are written only when non-zero, which matches optInt's default of 0
        // on reading.
        if (data.status != 0) {
            JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 207), data.status);
        }
        if (data.subStatus != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 140), data.subStatus);
        }
        // The nested models and the list are written without a null or empty check, unlike the int
        // fields.
        JsonUtils.putModel(json, NativeStringDecoder.decodeString(new byte[]{}, 34), data.splashAdInfo);
        JsonUtils.putModel(json, Base64XorKt.decodeText(new byte[]{}, 68), data.nativeAdRequestInfo);
        JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{}, 169), data.watchRecords);

        return json;
    }
}
