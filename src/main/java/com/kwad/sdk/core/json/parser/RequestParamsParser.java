/*
 * Converts RequestParams, which holds two scene strings plus the int fields sceneType and
 * sceneFlag, to and from JSON by the same rules as the other parsers: opt* getters with defaults
 * on read, and default values skipped on write.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.request.model.RequestParams;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class RequestParamsParser implements JsonConverter {

  @Override
  public final void parseJson(final JsonModel model, final JSONObject json) {
    parseJson((RequestParams) model, json);
  }

  @Override
  public final JSONObject buildJson(final JsonModel model, final JSONObject json) {
    return buildJson((RequestParams) model, json);
  }

  private static void parseJson(final RequestParams requestParams, final JSONObject json) {
    if (json == null) {
      return;
    }

    // A JSON null would arrive as the text "null", so it is reset to "" and the field holds either
    // real text or nothing.
    requestParams.sceneUrl = json.optString(Base64XorKt.decodeText(
            new byte[]{}, 0x6b));
    if (JSONObject.NULL.toString().equals(requestParams.sceneUrl)) {
      requestParams.sceneUrl = "";
    }
    requestParams.sceneHost = json.optString(NativeStringDecoder.decodeString(
            new byte[]{}, 0xa1));
    if (JSONObject.NULL.toString().equals(requestParams.sceneHost)) {
      requestParams.sceneHost = "";
    }
    // A missing or non-numeric value gives 0 for both int fields.
    requestParams.sceneType = json.optInt(NativeStringDecoder.decodeString(
            new byte[]{}, 0x33));
    requestParams.sceneFlag = json.optInt(Base64XorKt.decodeText(
            new byte[]{}, 0x86));
  }

  /**
   * Writes into the passed object when there is one, so the caller's existing keys survive;
   * strings that are null or empty and ints equal to 0 are left out.
   */
  private static JSONObject buildJson(final RequestParams requestParams, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }

    if (requestParams.sceneUrl != null
            && !requestParams.sceneUrl.equals("")) {
      JsonUtils.putValue(json, Base64XorKt.decodeText(
            new byte[]{}, 0xe9), requestParams.sceneUrl);
    }
    if (requestParams.sceneHost != null
            && !requestParams.sceneHost.equals("")) {
      JsonUtils.putValue(json, Base64XorKt.decodeText(
            new byte[]{}, 0x44), requestParams.sceneHost);
    }
    if (requestParams.sceneType != 0) {
      JsonUtils.putValue(json, Base64XorKt.decodeText(
            new byte[]{}, 0xe0), requestParams.sceneType);
    }
    // Any non-zero flag is written, including negative values.
    if (requestParams.sceneFlag != 0) {
      JsonUtils.putValue(json, Base64XorKt.decodeText(
            new byte[]{}, 0xc9), requestParams.sceneFlag);
    }

    return json;
  }
}
