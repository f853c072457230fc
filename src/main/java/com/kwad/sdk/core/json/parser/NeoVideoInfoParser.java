/*
 * Converts AdMatrixInfo.NeoVideoInfo, whose only mapped content is a nested AdInteractionInfo that
 * parses itself, so this class just picks the sub-object out by key and hands it on.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class NeoVideoInfoParser implements JsonConverter {

  @Override
  public final void parseJson(final JsonModel model, final JSONObject json) {
    parseJson((AdMatrixInfo.NeoVideoInfo) model, json);
  }

  @Override
  public final JSONObject buildJson(final JsonModel model, final JSONObject json) {
    return buildJson((AdMatrixInfo.NeoVideoInfo) model, json);
  }

  private static void parseJson(final AdMatrixInfo.NeoVideoInfo neoVideoInfo, final JSONObject json) {
    if (json == null) {
      return;
    }

    // A fresh instance replaces any earlier one before parsing, so earlier interaction data is
    // never merged; optJSONObject passes null when the key is absent or not an object.
    neoVideoInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
    neoVideoInfo.interactionInfo.parseJson(json.optJSONObject(NativeStringDecoder.decodeString(
            new byte[]{}, 0x94)));
  }

  private static JSONObject buildJson(final AdMatrixInfo.NeoVideoInfo neoVideoInfo, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }

    JsonUtils.putJsonModel(json, Base64XorKt.decodeText(
            new byte[]{}, 0x8f), neoVideoInfo.interactionInfo);

    return json;
  }
}
