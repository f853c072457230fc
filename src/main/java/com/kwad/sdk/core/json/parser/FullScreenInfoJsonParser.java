/*
 * Converts an AdMatrixInfo.FullScreenInfo to and from JSON by nesting its interactionInfo under
 * one key. Reading replaces interactionInfo with a new AdInteractionInfo that parses the nested
 * object itself. Writing hands the model to JsonHelper.putModel, so AdInteractionInfo owns the
 * nested format.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonHelper;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class FullScreenInfoJsonParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    readInteractionInfo((AdMatrixInfo.FullScreenInfo) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return writeInteractionInfo((AdMatrixInfo.FullScreenInfo) model, json);
  }

  /**
   * A new AdInteractionInfo is created on every read, even when the nested object is absent. In
   * that case optJSONObject yields null, and what follows depends on AdInteractionInfo.parseJson.
   */
  private static void readInteractionInfo(AdMatrixInfo.FullScreenInfo info, JSONObject json) {
    if (json == null) {
      return;
    }

    info.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
    info.interactionInfo.parseJson(json.optJSONObject(Base64XorKt.decodeText(new byte[]{}, 187)));
  }

  /**
   * A null json is replaced by a new object, and the updated object is returned so callers can
   * keep building on it.
   */
  private static JSONObject writeInteractionInfo(AdMatrixInfo.FullScreenInfo info, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }

    JsonHelper.putModel(json, Base64XorKt.decodeText(new byte[]{}, 88), info.interactionInfo);
    return json;
  }
}
