/*
 * Converts a PageStyleInfo to and from JSON as three ints: styleType, styleWidth and styleHeight.
 * Each read uses optInt, which gives 0 for an absent or non-numeric entry, and each write is
 * skipped at 0. So a style with only a type set writes a single key, and reads back with width and
 * height 0.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.jshandler.PageHandler.PageStyleInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonHelper;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class PageStyleJsonParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    readPageStyle((PageStyleInfo) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return writePageStyle((PageStyleInfo) model, json);
  }

  /**
   * A null json keeps all three fields. The fields are read independently, so a bad width does not
   * stop the height from being read.
   */
  private static void readPageStyle(PageStyleInfo info, JSONObject json) {
    if (json == null) {
      return;
    }

    info.styleType = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 126));
    info.styleWidth = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 110));
    info.styleHeight = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 206));
  }

  /**
   * The three checks are separate. For example, styleType 2, styleWidth 0 and styleHeight 300
   * produce two entries. The receiving object, new if json was null, is returned.
   */
  private static JSONObject writePageStyle(PageStyleInfo info, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }

    if (info.styleType != 0) {
      JsonHelper.putValue(json, Base64XorKt.decodeText(new byte[]{}, 240), info.styleType);
    }
    if (info.styleWidth != 0) {
      JsonHelper.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 198), info.styleWidth);
    }
    if (info.styleHeight != 0) {
      JsonHelper.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 116), info.styleHeight);
    }
    return json;
  }
}
