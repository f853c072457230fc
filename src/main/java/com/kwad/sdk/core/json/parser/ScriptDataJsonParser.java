/*
 * Converts a ScriptDataInfo to and from JSON, carrying its data string under one key. Reading maps
 * an absent key or JSON null to an empty string, and writing leaves out null or empty data. So
 * null, empty and absent data all serialise to an object without the key.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.ScriptDataHandler.ScriptDataInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonHelper;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class ScriptDataJsonParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    readScriptData((ScriptDataInfo) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return writeScriptData((ScriptDataInfo) model, json);
  }

  /**
   * When json is null, the early return leaves data as it was, possibly null, so callers must not
   * assume a non-null value.
   */
  private static void readScriptData(ScriptDataInfo info, JSONObject json) {
    if (json == null) {
      return;
    }

    info.data = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 225));
    // optString yields the text "null" for a JSON null; store it as empty
    if (JSONObject.NULL.toString().equals(info.data)) {
      info.data = "";
    }
  }

  /**
   * The null check comes before equals, so an unset data field is skipped rather than
   * dereferenced. The target object is returned.
   */
  private static JSONObject writeScriptData(ScriptDataInfo info, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }

    if (info.data != null && !info.data.equals("")) {
      JsonHelper.putValue(json, Base64XorKt.decodeText(new byte[]{}, 166), info.data);
    }
    return json;
  }
}
