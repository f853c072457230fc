/*
 * Converts an AdInfo.H5Config to and from JSON: three int settings, the tagTip string and the
 * aggregateMiddlePageShowPathSwitch flag. Reading fills every field from opt lookups, whose
 * defaults (0, empty text, false) match the values that writing leaves out. So a field at its
 * default simply has no key in the output. Key names come from NativeStringDecoder and Base64XorKt
 * calls.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonHelper;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class H5ConfigJsonParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    readH5Config((AdInfo.H5Config) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return writeH5Config((AdInfo.H5Config) model, json);
  }

  /**
   * A null json returns before any field is touched, so the model keeps whatever it held. An empty
   * object instead resets every field to its default.
   */
  private static void readH5Config(AdInfo.H5Config info, JSONObject json) {
    if (json == null) {
      return;
    }

    info.apiMisTouch = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 91));
    info.apiAdTag = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 214));
    info.apiBreathLamp = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 182));
    info.tagTip = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 91));
    // optString yields the text "null" for a JSON null; store it as empty
    if (JSONObject.NULL.toString().equals(info.tagTip)) {
      info.tagTip = "";
    }
    info.aggregateMiddlePageShowPathSwitch = json.optBoolean(Base64XorKt.decodeText(new byte[]{}, 48));
  }

  /**
   * Each field is written only when it differs from its default. For example, apiAdTag 3 with
   * every other field at its default produces an object holding only the apiAdTag entry.
   */
  private static JSONObject writeH5Config(AdInfo.H5Config info, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }

    if (info.apiMisTouch != 0) {
      JsonHelper.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 54), info.apiMisTouch);
    }
    if (info.apiAdTag != 0) {
      JsonHelper.putValue(json, Base64XorKt.decodeText(new byte[]{}, 64), info.apiAdTag);
    }
    if (info.apiBreathLamp != 0) {
      JsonHelper.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 86), info.apiBreathLamp);
    }
    // tagTip is checked for null before equals, so a model that was never parsed does not throw.
    if (info.tagTip != null && !info.tagTip.equals("")) {
      JsonHelper.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 33), info.tagTip);
    }
    if (info.aggregateMiddlePageShowPathSwitch) {
      JsonHelper.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 233), info.aggregateMiddlePageShowPathSwitch);
    }
    return json;
  }
}
