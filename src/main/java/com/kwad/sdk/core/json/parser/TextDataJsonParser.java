/*
 * Converts a TextDataInfo to and from JSON, carrying its data string. The public methods cast the
 * model and pass it to static helpers, so another JsonModel type throws ClassCastException. Reads
 * turn absent or JSON-null values into "", and writes skip null or empty text.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.TextDataHandler.TextDataInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonHelper;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class TextDataJsonParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    readTextData((TextDataInfo) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return writeTextData((TextDataInfo) model, json);
  }

  /**
   * A null json leaves data untouched. A value stored as a number or boolean comes back as its
   * text form through optString.
   */
  private static void readTextData(TextDataInfo info, JSONObject json) {
    if (json == null) {
      return;
    }

    info.data = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 99));
    // optString yields the text "null" for a JSON null; store it as empty
    if (JSONObject.NULL.toString().equals(info.data)) {
      info.data = "";
    }
  }

  /**
   * Builds a new object for a null json, adds data only when it has content, and returns the
   * object.
   */
  private static JSONObject writeTextData(TextDataInfo info, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }

    if (info.data != null && !info.data.equals("")) {
      JsonHelper.putValue(json, Base64XorKt.decodeText(new byte[]{}, 30), info.data);
    }
    return json;
  }
}
