/*
 * Converts an HTTP DNS IpInfo model to and from a JSONObject, carrying its ip string and weight
 * number. parseJson and toJson only cast the generic JsonModel and hand off to readFields and
 * writeFields, which hold all the logic. Each JSON key is built at call time by
 * Base64XorKt.decodeText.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class HttpDnsIpInfoJsonParser implements JsonConverter {
	
    /**
     * The cast throws ClassCastException for any model that is not an HttpDnsInfo.IpInfo, so this
     * converter must only be paired with that type.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((HttpDnsInfo.IpInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((HttpDnsInfo.IpInfo) jsonModel, jsonObject);
    }

    /**
     * 将JSONObject解析到对象中的方法实现
     *
     * @param ipInfo (out) 要解析的目标对象
     * @param jsonObject (in) 需要解析到目标对象中的JSONObject
     */
    private static void readFields(HttpDnsInfo.IpInfo ipInfo, JSONObject jsonObject) {
        // A null source leaves the target's existing ip and weight untouched instead of resetting
        // them.
        if (jsonObject == null) {
            return;
        }
        ipInfo.ip = jsonObject.optString(Base64XorKt.decodeText(new byte[]{}, 162));
        // optString turns a JSON null value into the text "null", so that text, and a literal
        // "null" string, is stored as an empty string.
        if (JSONObject.NULL.toString().equals(ipInfo.ip)) {
            ipInfo.ip = "";
        }
        // optInt gives 0 when the key is absent or not numeric.
        ipInfo.weight = jsonObject.optInt(Base64XorKt.decodeText(new byte[]{}, 109));
    }

    /**
     * 将对象中的数据编码到JSONObject中的方法实现
     *
     * @param ipInfo (in) 需要编码的对象
     * @param jsonObject (out) 编码的目标JSONObject
     */
    private static JSONObject writeFields(HttpDnsInfo.IpInfo ipInfo, JSONObject jsonObject) {
        // With a null target a new object is created and returned; otherwise the fields are added
        // to the caller's object, and that same object is returned.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Null or empty ip and a zero weight are left out, so an ip of "" with weight 0 produces
        // an empty object.
        if (ipInfo.ip != null && !ipInfo.ip.equals("")) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 88), ipInfo.ip);
        }
        if (ipInfo.weight != 0) {
            JsonUtils.putValue(jsonObject, Base64XorKt.decodeText(new byte[]{}, 215), ipInfo.weight);
        }
        return jsonObject;
    }
}
