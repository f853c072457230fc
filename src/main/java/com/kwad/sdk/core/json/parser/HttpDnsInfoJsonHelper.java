/*
 * Fills and writes out the three IpInfo lists of an HttpDnsInfo through the JsonConverter
 * interface. Reading builds each list from a JSON array and hands every element to
 * IpInfo.parseJson, while writing passes the lists to JsonUtils.putValue. The public methods cast
 * the JsonModel to HttpDnsInfo, so another model type throws ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import java.util.ArrayList;

import app.util.crypto.Base64XorKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HttpDnsInfoJsonHelper implements JsonConverter {
    @Override
    public final void parseFromJson(JsonModel model, JSONObject json) {
        fromJson((HttpDnsInfo)model, json);
    }

    @Override
    public final JSONObject writeToJson(JsonModel model, JSONObject json) {
        return toJson((HttpDnsInfo)model, json);
    }

    private static void fromJson(HttpDnsInfo info, JSONObject json) {
        if (json == null) {
            return;
        }
        
        // Each list is replaced with a fresh empty ArrayList before its key is looked up, so an
        // absent or non-array key leaves an empty list rather than null or earlier entries.
        info.recommendList = new ArrayList();
        JSONArray array = json.optJSONArray(NativeStringDecoder.decode(new byte[] {}, 185));
        int i;
        if (array != null) {
            for(i = 0; i < array.length(); ++i) {
                HttpDnsInfo.IpInfo ipInfo = new HttpDnsInfo.IpInfo();
                // optJSONObject returns null for an element that is not an object; one IpInfo is
                // still added per element, so the list length always equals the array length.
                ipInfo.parseJson(array.optJSONObject(i));
                info.recommendList.add(ipInfo);
            }
        }
        
        info.backUpList = new ArrayList();
        array = json.optJSONArray(Base64XorKt.decode(new byte[] {}, 103));
        if (array != null) {
            for(i = 0; i < array.length(); ++i) {
                HttpDnsInfo.IpInfo ipInfo = new HttpDnsInfo.IpInfo();
                ipInfo.parseJson(array.optJSONObject(i));
                info.backUpList.add(ipInfo);
            }
        }
        
        info.otherList = new ArrayList();
        array = json.optJSONArray(NativeStringDecoder.decode(new byte[] {}, 121));
        if (array != null) {
            for(i = 0; i < array.length(); ++i) {
                HttpDnsInfo.IpInfo ipInfo = new HttpDnsInfo.IpInfo();
                ipInfo.parseJson(array.optJSONObject(i));
                info.otherList.add(ipInfo);
            }
        }
        
    }

    private static JSONObject toJson(HttpDnsInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        
        // All three lists are written with no null or emptiness check, so empty lists are passed
        // to putValue as well.
        JsonUtils.putValue(json,
                           Base64XorKt.decode(new byte[] {}, 194), info.recommendList);
        JsonUtils.putValue(json,
                           Base64XorKt.decode(new byte[] {}, 161), info.backUpList);
        JsonUtils.putValue(json,
                           Base64XorKt.decode(new byte[] {}, 239), info.otherList);
        return json;
    }
}
