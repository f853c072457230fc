/*
 * Converts a LoadTypeInfo to and from JSON, carrying only the int loadType. The public methods
 * cast the model and pass it to static helpers. A missing key reads as 0 and a loadType of 0 is
 * never written, so 0 round-trips as an absent key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.LoadTypeHandler.LoadTypeInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonHelper;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class LoadTypeJsonParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    readLoadType((LoadTypeInfo) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return writeLoadType((LoadTypeInfo) model, json);
  }

  /**
   * Returns without change on a null json.
   */
  private static void readLoadType(LoadTypeInfo info, JSONObject json) {
    if (json == null) {
      return;
    }

    info.loadType = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 202));
  }

  /**
   * Creates the target object when json is null, and returns whichever object received the value.
   */
  private static JSONObject writeLoadType(LoadTypeInfo info, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }

    if (info.loadType != 0) {
      JsonHelper.putValue(json, Base64XorKt.decodeText(new byte[]{}, 217), info.loadType);
    }
    return json;
  }
}
