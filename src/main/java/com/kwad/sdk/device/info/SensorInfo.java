/*
 * Carries a sensor type, a list of float readings and a timestamp to and from JSON. parseJson
 * reads only the type and timestamp, while toJson writes both and then, through the overridden
 * afterToJson, adds the readings list, which is filled by callers setting the public field.
 */
package com.kwad.sdk.device.info;

import androidx.annotation.Nullable;

import app.util.crypto.Base64XorKt;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.BaseResponseModel;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 传感器数据信息
 */
public final class SensorInfo
        extends BaseResponseModel
        implements JsonModel {
    /**
     * These defaults of -1, an empty list and 0 stay in place when parseJson receives null.
     */
    public int sensorType = -1;
    public List<Float> sensorValues = new ArrayList<Float>();
    public long timestamp = 0;

    private void readFields(SensorInfo info, JSONObject json) {
        if (json == null) {
            return;
        }

        // No fallback is passed here, so a missing key yields optInt's and optLong's default of 0.
        info.sensorType = json.optInt( NativeStringDecoder.decodeString(new byte[]{},178));
        info.timestamp = json.optLong( NativeStringDecoder.decodeString(new byte[]{},205));
        super.afterToJson(json);
    }

    private static JSONObject writeFields(SensorInfo info,
                                          JSONObject json) {
        JsonUtils.putValue(json,  NativeStringDecoder.decodeString(new byte[]{},146), info.sensorType);
        JsonUtils.putValue(json, Base64XorKt.decodeText(new byte[]{},94), info.timestamp);
        return json;
    }

    /**
     * Calls the base hook first and then adds the readings list; toJson invokes it after
     * writeFields, so the list is added after the type and timestamp.
     */
    @Override
    public void afterToJson(JSONObject json) {
        super.afterToJson(json);
        JsonUtils.putValue(json,  NativeStringDecoder.decodeString(new byte[]{},205), sensorValues);
    }

    @Override
    public void parseJson(@Nullable JSONObject json) {
        readFields(this, json);
        super.afterParseJson(json);
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        json = writeFields(this, json);

        afterToJson(json);

        return json;
    }
}
