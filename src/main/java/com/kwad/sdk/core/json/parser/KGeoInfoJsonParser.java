/*
 * Converts a geographic info model, holding latitude, longitude, range and rate, to and from a
 * JSONObject. parseJson and toJson cast the JsonModel and delegate to readFields and writeFields.
 * Key strings are produced at call time by the two decoder helpers.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.kgeo.KGeoInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class KGeoInfoJsonParser implements JsonConverter {
	
    /**
     * Passing a model that is not a KGeoInfo makes this cast throw ClassCastException.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((KGeoInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((KGeoInfo) jsonModel, jsonObject);
    }

    /**
     * 将JSONObject解析到对象中的方法实现
     *
     * @param kGeoInfo (out) 要解析的目标对象
     * @param jsonObject (in) 需要解析到目标对象中的JSONObject
     */
    private static void readFields(KGeoInfo kGeoInfo, JSONObject jsonObject) {
        // A null source leaves all four fields unchanged.
        if (jsonObject == null) {
            return;
        }
        // optDouble returns NaN for a missing or non-numeric key, so latitude and longitude can
        // hold NaN after parsing instead of 0.
        kGeoInfo.latitude = jsonObject.optDouble(Base64XorKt.decodeText(new byte[]{}, 175));
        kGeoInfo.longitude = jsonObject.optDouble(Base64XorKt.decodeText(new byte[]{}, 185));
        // optInt truncates a fractional number, so a range of 150.7 is stored as 150, and a
        // missing key gives 0.
        kGeoInfo.range = jsonObject.optInt(Base64XorKt.decodeText(new byte[]{}, 86));
        kGeoInfo.rate = jsonObject.optInt(Base64XorKt.decodeText(new byte[]{}, 61));
    }

    /**
     * 将对象中的数据编码到JSONObject中的方法实现
     *
     * @param kGeoInfo (in) 需要编码的对象
     * @param jsonObject (out) 编码的目标JSONObject
     */
    private static JSONObject writeFields(KGeoInfo kGeoInfo, JSONObject jsonObject) {
        // A null target makes the method create and return a fresh object; otherwise the caller's
        // object is filled and returned.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A coordinate of exactly 0.0 is dropped, so a point on the equator omits its latitude,
        // while a NaN coordinate passes this check and is written.
        if (kGeoInfo.latitude != 0.0D) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 226), kGeoInfo.latitude);
        }
        if (kGeoInfo.longitude != 0.0D) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 177), kGeoInfo.longitude);
        }
        // A range or rate of 0 is left out, matching the 0 that optInt returns when the key is
        // absent.
        if (kGeoInfo.range != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 193), kGeoInfo.range);
        }
        if (kGeoInfo.rate != 0) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 42), kGeoInfo.rate);
        }
        return jsonObject;
    }
}
