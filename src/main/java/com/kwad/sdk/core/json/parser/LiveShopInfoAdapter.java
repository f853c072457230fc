/*
 * Converts a live-item shop entry between WebCardRegisterLiveShopListener.AdLiveItemShopInfo and a
 * JSONObject. The public methods cast the generic model and delegate to static helpers. parseJson
 * reads one int status and three strings, turning a JSON null into "". toJson writes only a
 * non-zero status and non-empty strings, which are exactly the values parseJson can tell apart
 * from a missing key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveShopListener;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class LiveShopInfoAdapter implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast throws ClassCastException for any other model type.
        parseJson((WebCardRegisterLiveShopListener.AdLiveItemShopInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((WebCardRegisterLiveShopListener.AdLiveItemShopInfo) jsonModel, jSONObject);
    }

    private static void parseJson(WebCardRegisterLiveShopListener.AdLiveItemShopInfo adLiveItemShopInfo, JSONObject jSONObject) {
        // A null source changes nothing. Otherwise absent keys reset status to 0 and the strings
        // to "".
        if (jSONObject != null) {
            WebCardRegisterLiveShopListener.AdLiveItemShopInfo info = adLiveItemShopInfo;
            JSONObject json = jSONObject;
            info.status = json.optInt(Base64XorKt.decodeText(new byte[0], 122));
            info.title = json.optString(Base64XorKt.decodeText(new byte[0], 95));
            // optString yields the text "null" for a JSON null; keep an empty string instead
            if (JSONObject.NULL.toString().equals(info.title)) {
                info.title = "";
            }
            info.url = json.optString(Base64XorKt.decodeText(new byte[0], 21));
            if (JSONObject.NULL.toString().equals(info.url)) {
                info.url = "";
            }
            info.price = json.optString(Base64XorKt.decodeText(new byte[0], 20));
            if (JSONObject.NULL.toString().equals(info.price)) {
                info.price = "";
            }
        }
    }

    private static JSONObject toJson(WebCardRegisterLiveShopListener.AdLiveItemShopInfo adLiveItemShopInfo, JSONObject jSONObject) {
        // A missing target is created here. A supplied one is filled in place and is also the
        // return value.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JSONObject result = jSONObject;
        // A status of 0 is omitted because parseJson reads a missing key as 0.
        if (adLiveItemShopInfo.status != 0) {
            JsonUtils.putValue(result, Base64XorKt.decodeText(new byte[0], 180), adLiveItemShopInfo.status);
        }
        // A null or empty title, url or price is skipped, and either one reparses as "", so a null
        // field becomes "" after a round trip.
        if (!(adLiveItemShopInfo.title == null || adLiveItemShopInfo.title.equals(""))) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[0], 241), adLiveItemShopInfo.title);
        }
        if (!(adLiveItemShopInfo.url == null || adLiveItemShopInfo.url.equals(""))) {
            JsonUtils.putValue(result, Base64XorKt.decodeText(new byte[0], 224), adLiveItemShopInfo.url);
        }
        if (!(adLiveItemShopInfo.price == null || adLiveItemShopInfo.price.equals(""))) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[0], 61), adLiveItemShopInfo.price);
        }
        return result;
    }
}
