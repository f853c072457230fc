/*
 * Maps a JsCallResult to and from a JSONObject: the public JsonConverter methods cast the generic
 * model and delegate to private static helpers, which read four fields with the opt* getters and
 * write back only the fields that hold non-default values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.model.JsCallResult;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class JsCallResultParser implements JsonConverter {

  /**
   * A model of any other type makes this cast throw ClassCastException.
   */
  @Override
  public final void parseJson(final JsonModel model, final JSONObject json) {
    parseJson((JsCallResult) model, json);
  }

  @Override
  public final JSONObject buildJson(final JsonModel model, final JSONObject json) {
    return buildJson((JsCallResult) model, json);
  }

  /**
   * A null json leaves the model untouched; otherwise every field is overwritten, and a missing
   * key gives 0 or false.
   */
  private static void parseJson(final JsCallResult jsCallResult, final JSONObject json) {
    if (json == null) {
      return;
    }

    jsCallResult.errorCode = json.optInt(Base64XorKt.decodeText(
            new byte[]{}, 0x1b));
    jsCallResult.resultType = json.optInt(Base64XorKt.decodeText(
            new byte[]{}, 0xa5));
    jsCallResult.timestamp = json.optLong(NativeStringDecoder.decodeString(
            new byte[]{}, 0x9a));
    jsCallResult.success = json.optBoolean(NativeStringDecoder.decodeString(
            new byte[]{}, 0x75));
  }

  /**
   * Zero and false are skipped, so a result with errorCode 0 and success false emits neither key,
   * and parsing that output restores the same values.
   */
  private static JSONObject buildJson(final JsCallResult jsCallResult, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }

    if (jsCallResult.errorCode != 0) {
      JsonUtils.putValue(json, Base64XorKt.decodeText(
            new byte[]{}, 0x19), jsCallResult.errorCode);
    }
    if (jsCallResult.resultType != 0) {
      JsonUtils.putValue(json, NativeStringDecoder.decodeString(
            new byte[]{}, 0x37), jsCallResult.resultType);
    }
    if (jsCallResult.timestamp != 0) {
      JsonUtils.putValue(json, NativeStringDecoder.decodeString(
            new byte[]{}, 0xe0), jsCallResult.timestamp);
    }
    if (jsCallResult.success) {
      JsonUtils.putValue(json, Base64XorKt.decodeText(
            new byte[]{}, 0xd3), jsCallResult.success);
    }
    return json;
  }
}
