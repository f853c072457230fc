/*
 * Carries the single int status of StatusHandler.StatusParams between a model and a JSONObject.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.ad.reward.jsbridge.StatusHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import org.json.JSONObject;

public final class RewardStatusParser implements JsonConverter {

  @Override
  public final void parseJson(final JsonModel model, final JSONObject json) {
    parseJson((StatusHandler.StatusParams) model, json);
  }

  @Override
  public final JSONObject buildJson(final JsonModel model, final JSONObject json) {
    return buildJson((StatusHandler.StatusParams) model, json);
  }

  /**
   * With a null json nothing changes; otherwise a missing or non-numeric status becomes 0.
   */
  private static void parseJson(final StatusHandler.StatusParams statusParams, final JSONObject json) {
    if (json == null) {
      return;
    }

    statusParams.status = json.optInt(NativeStringDecoder.decodeString(
            new byte[]{}, 0x5));
  }

  private static JSONObject buildJson(final StatusHandler.StatusParams statusParams, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }

    // A status of 0 is omitted, so the object built for status 0 has no key and reads back as 0;
    // any other value, including a negative one, is written.
    if (statusParams.status != 0) {
      JsonUtils.putValue(json, NativeStringDecoder.decodeString(
            new byte[]{}, 0xbd), statusParams.status);
    }

    return json;
  }
}
