/*
 * Maps NetworkInfo (url, host, HTTP status code, message and retry count) to and from JSON.
 * Strings are normalised so that a JSON null reads as an empty string. The writer treats null and
 * empty strings alike and leaves their keys out, so both sides agree on empty text.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.network.NetworkInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class NetworkInfoParser implements JsonConverter {

  @Override
  public final void parseJson(final JsonModel model, final JSONObject json) {
    parseJson((NetworkInfo) model, json);
  }

  @Override
  public final JSONObject buildJson(final JsonModel model, final JSONObject json) {
    return buildJson((NetworkInfo) model, json);
  }

  private static void parseJson(final NetworkInfo networkInfo, final JSONObject json) {
    if (json == null) {
      return;
    }

    // optString returns the text "null" for a JSON null value, so the check below turns that into
    // an empty string; a genuine string "null" is cleared the same way.
    networkInfo.url = json.optString(Base64XorKt.decodeText(
            new byte[]{}, 0xe0));
    if (JSONObject.NULL.toString().equals(networkInfo.url)) {
      networkInfo.url = "";
    }
    networkInfo.host = json.optString(Base64XorKt.decodeText(
            new byte[]{}, 0x6e));
    if (JSONObject.NULL.toString().equals(networkInfo.host)) {
      networkInfo.host = "";
    }
    // httpCode and retryCount fall back to 0 when they are missing.
    networkInfo.httpCode = json.optInt(Base64XorKt.decodeText(
            new byte[]{}, 0x20));
    networkInfo.message = json.optString(NativeStringDecoder.decodeString(
            new byte[]{}, 0xa3));
    if (JSONObject.NULL.toString().equals(networkInfo.message)) {
      networkInfo.message = "";
    }
    networkInfo.retryCount = json.optInt(NativeStringDecoder.decodeString(
            new byte[]{}, 0xd6));
  }

  private static JSONObject buildJson(final NetworkInfo networkInfo, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }

    // Both null and "" are skipped; for example, host "" produces no key, and a later parse reads
    // that back as "" again.
    if (networkInfo.url != null
            && !networkInfo.url.equals("")) {
      JsonUtils.putValue(json, NativeStringDecoder.decodeString(
            new byte[]{}, 0xcc), networkInfo.url);
    }
    if (networkInfo.host != null
            && !networkInfo.host.equals("")) {
      JsonUtils.putValue(json, Base64XorKt.decodeText(
            new byte[]{}, 0xcb), networkInfo.host);
    }
    // An httpCode of 0 is left out, which matches the default that optInt gives back.
    if (networkInfo.httpCode != 0) {
      JsonUtils.putValue(json, NativeStringDecoder.decodeString(
            new byte[]{}, 0x6a), networkInfo.httpCode);
    }
    if (networkInfo.message != null
            && !networkInfo.message.equals("")) {
      JsonUtils.putValue(json, Base64XorKt.decodeText(
            new byte[]{}, 0xf4), networkInfo.message);
    }
    if (networkInfo.retryCount != 0) {
      JsonUtils.putValue(json, NativeStringDecoder.decodeString(
            new byte[]{}, 0x93), networkInfo.retryCount);
    }
    return json;
  }
}
