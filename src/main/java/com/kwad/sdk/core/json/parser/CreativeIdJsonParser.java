/*
 * Converts a CreativeInfo to and from JSON, carrying only its creative id as a long under a key
 * produced by NativeStringDecoder. parseJson and toJson cast the model and pass it to static
 * helpers, so any other JsonModel type fails with ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.CreativeHandler.CreativeInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonHelper;
import com.x.q.NativeStringDecoder;

import org.json.JSONObject;

public final class CreativeIdJsonParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    readCreativeId((CreativeInfo) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return writeCreativeId((CreativeInfo) model, json);
  }

  /**
   * Leaves creativeId unchanged when json is null. Otherwise a missing or non-numeric value falls
   * back to a default built by parsing a decoded string with new Long, which throws
   * NumberFormatException if that string is not a number.
   */
  private static void readCreativeId(CreativeInfo info, JSONObject json) {
    if (json == null) {
      return;
    }

    info.creativeId = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 235), new Long(NativeStringDecoder.decodeString(new byte[]{}, 126)));
  }

  /**
   * The id is written unconditionally, including 0. A null json gets a fresh object, and the
   * object written to is returned.
   */
  private static JSONObject writeCreativeId(CreativeInfo info, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }

    JsonHelper.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 124), info.creativeId);
    return json;
  }
}
