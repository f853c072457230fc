/*
 * Converts a PayloadInfo to and from JSON, carrying one payload string. Reading turns an absent
 * key or JSON null into an empty string. Writing emits the payload only when it is non-null and
 * non-empty, so empty and null payloads share one form: no key at all.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.PageHandler.PayloadInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonHelper;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class PayloadJsonParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    readPayload((PayloadInfo) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return writePayload((PayloadInfo) model, json);
  }

  /**
   * Leaves payload untouched when json is null. optString stores a non-string value, such as a
   * number, as its text form.
   */
  private static void readPayload(PayloadInfo info, JSONObject json) {
    if (json == null) {
      return;
    }

    info.payload = json.optString(Base64XorKt.decodeText(new byte[]{}, 46));
    // optString yields the text "null" for a JSON null; store it as empty
    if (JSONObject.NULL.toString().equals(info.payload)) {
      info.payload = "";
    }
  }

  /**
   * A null json is replaced by a new object, which is returned after the optional write.
   */
  private static JSONObject writePayload(PayloadInfo info, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }

    if (info.payload != null && !info.payload.equals("")) {
      JsonHelper.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 242), info.payload);
    }
    return json;
  }
}
