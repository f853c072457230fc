/*
 * Converts an AdInfo.FullScreenVideoInfo to and from JSON, carrying only the
 * fullScreenEndCardSwitch flag. Both public methods cast the model and pass it to static helpers,
 * so another JsonModel type fails with ClassCastException.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonHelper;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class FullScreenVideoInfoJsonParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    readEndCardSwitch((AdInfo.FullScreenVideoInfo) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return writeEndCardSwitch((AdInfo.FullScreenVideoInfo) model, json);
  }

  /**
   * optBoolean yields false when the key is missing or its value cannot be taken as a boolean. So
   * a null json keeps the current value, while an empty object clears it.
   */
  private static void readEndCardSwitch(AdInfo.FullScreenVideoInfo info, JSONObject json) {
    if (json == null) {
      return;
    }

    info.fullScreenEndCardSwitch = json.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 89));
  }

  /**
   * Only true is written. Since reading treats an absent key as false, leaving out false loses
   * nothing on a round trip.
   */
  private static JSONObject writeEndCardSwitch(AdInfo.FullScreenVideoInfo info, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }

    if (info.fullScreenEndCardSwitch) {
      JsonHelper.putValue(json, Base64XorKt.decodeText(new byte[]{}, 211), info.fullScreenEndCardSwitch);
    }
    return json;
  }
}
