/*
 * Converts a LiveStatusInfo to and from JSON as two ints, showLiveStatus and showLiveStyle, each
 * under its own Base64XorKt key. Reading defaults absent fields to 0 and writing drops fields
 * equal to 0. So 0 stands for "not set" in both directions.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.LiveStatusHandler.LiveStatusInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonHelper;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class LiveStatusJsonParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    readLiveStatus((LiveStatusInfo) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return writeLiveStatus((LiveStatusInfo) model, json);
  }

  /**
   * A null json leaves both fields as they were, while an empty object sets both to 0.
   */
  private static void readLiveStatus(LiveStatusInfo info, JSONObject json) {
    if (json == null) {
      return;
    }

    info.showLiveStatus = json.optInt(Base64XorKt.decodeText(new byte[]{}, 9));
    info.showLiveStyle = json.optInt(Base64XorKt.decodeText(new byte[]{}, 93));
  }

  /**
   * For example, showLiveStatus 1 with showLiveStyle 0 writes a single entry. A null json is
   * replaced by a new object, which is returned.
   */
  private static JSONObject writeLiveStatus(LiveStatusInfo info, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }

    if (info.showLiveStatus != 0) {
      JsonHelper.putValue(json, Base64XorKt.decodeText(new byte[]{}, 155), info.showLiveStatus);
    }
    if (info.showLiveStyle != 0) {
      JsonHelper.putValue(json, Base64XorKt.decodeText(new byte[]{}, 120), info.showLiveStyle);
    }
    return json;
  }
}
