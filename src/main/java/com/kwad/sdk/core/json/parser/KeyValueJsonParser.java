/*
 * Converts an ItemListEntry to and from JSON as a string key and an int value. Reading turns
 * missing fields into "" and 0, and writing leaves out a null or empty key and a zero value. So an
 * entry with key "" and value 0 serialises to an empty object and reads back unchanged.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.report.model.ItemListEntry;
import com.kwad.sdk.utils.JsonHelper;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class KeyValueJsonParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    readKeyValue((ItemListEntry) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return writeKeyValue((ItemListEntry) model, json);
  }

  /**
   * Returns before touching the entry when json is null. Otherwise optInt converts a value stored
   * as a numeric string, and turns anything else non-numeric into 0.
   */
  private static void readKeyValue(ItemListEntry info, JSONObject json) {
    if (json == null) {
      return;
    }

    info.key = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 12));
    // optString yields the text "null" for a JSON null; store it as empty
    if (JSONObject.NULL.toString().equals(info.key)) {
      info.key = "";
    }
    info.value = json.optInt(Base64XorKt.decodeText(new byte[]{}, 98));
  }

  /**
   * Key and value are tested separately, so an entry with a key but value 0 produces an object
   * holding only the key.
   */
  private static JSONObject writeKeyValue(ItemListEntry info, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }

    if (info.key != null && !info.key.equals("")) {
      JsonHelper.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 220), info.key);
    }
    if (info.value != 0) {
      JsonHelper.putValue(json, Base64XorKt.decodeText(new byte[]{}, 44), info.value);
    }
    return json;
  }
}
