/*
 * Converts StatusInfo.NativeAdStyleControl to and from JSON, carrying its single enableShake flag
 * through the same cast-and-delegate pattern as the other JsonConverter implementations.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class NativeAdStyleControlParser implements JsonConverter {

  @Override
  public final void parseJson(final JsonModel model, final JSONObject json) {
    parseJson((StatusInfo.NativeAdStyleControl) model, json);
  }

  @Override
  public final JSONObject buildJson(final JsonModel model, final JSONObject json) {
    return buildJson((StatusInfo.NativeAdStyleControl) model, json);
  }

  /**
   * Returns early on null; otherwise enableShake becomes false whenever the key is missing or
   * cannot be read as a boolean.
   */
  private static void parseJson(final StatusInfo.NativeAdStyleControl nativeAdStyleControl, final JSONObject json) {
    if (json == null) {
      return;
    }

    nativeAdStyleControl.enableShake = json.optBoolean(NativeStringDecoder.decodeString(
            new byte[]{}, 0x2a));
  }

  private static JSONObject buildJson(final StatusInfo.NativeAdStyleControl nativeAdStyleControl, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }

    // Only true is written, so a false flag produces no key and a later read falls back to false
    // through optBoolean.
    if (nativeAdStyleControl.enableShake) {
      JsonUtils.putValue(json, Base64XorKt.decodeText(
            new byte[]{}, 0xce), nativeAdStyleControl.enableShake);
    }
    return json;

  }
}
