/*
 * Reads and writes the four boolean flags and two int values of
 * AdGlobalConfigInfo.NeoScanAggregationSceneInfo. The public overrides cast the model and hand it
 * to private helpers. The reader fills every field from opt* getters with their defaults, and the
 * writer emits only the fields that differ from those defaults, so a written object parses back to
 * the same values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class NeoScanSceneInfoParser implements JsonConverter {

  @Override
  public final void parseJson(final JsonModel model, final JSONObject json) {
    parseJson((AdGlobalConfigInfo.NeoScanAggregationSceneInfo) model, json);
  }

  @Override
  public final JSONObject buildJson(final JsonModel model, final JSONObject json) {
    return buildJson((AdGlobalConfigInfo.NeoScanAggregationSceneInfo) model, json);
  }

  /**
   * Each field is assigned even when its key is absent, so a partial JSON object resets the other
   * fields to false or 0 instead of keeping their earlier values.
   */
  private static void parseJson(final AdGlobalConfigInfo.NeoScanAggregationSceneInfo neoScanAggregationSceneInfo, final JSONObject json) {
    if (json == null) {
      return;
    }

    neoScanAggregationSceneInfo.neoCountDownNeedSwipeTrigger = json.optBoolean(Base64XorKt.decodeText(
            new byte[]{}, 0x1d));
    // optInt also converts numeric strings and truncates doubles, so 3.7 becomes 3.
    neoScanAggregationSceneInfo.neoCountDownTime = json.optInt(NativeStringDecoder.decodeString(
            new byte[]{}, 0x31));
    neoScanAggregationSceneInfo.noActionStopCountDown = json.optBoolean(Base64XorKt.decodeText(
            new byte[]{}, 0xb8));
    neoScanAggregationSceneInfo.noActionTime = json.optInt(NativeStringDecoder.decodeString(
            new byte[]{}, 0x5e));
    neoScanAggregationSceneInfo.guidSwipezShowMore = json.optBoolean(NativeStringDecoder.decodeString(
            new byte[]{}, 0xb7));
    neoScanAggregationSceneInfo.mute = json.optBoolean(NativeStringDecoder.decodeString(
            new byte[]{}, 0x19));
  }

  /**
   * Skips every field still at its default, so an all-default object returns the given json
   * unchanged, or a new empty one.
   */
  private static JSONObject buildJson(final AdGlobalConfigInfo.NeoScanAggregationSceneInfo neoScanAggregationSceneInfo, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }

    if (neoScanAggregationSceneInfo.neoCountDownNeedSwipeTrigger) {
      JsonUtils.putValue(json, NativeStringDecoder.decodeString(
            new byte[]{}, 0x3e), neoScanAggregationSceneInfo.neoCountDownNeedSwipeTrigger);
    }
    // A time of 0 reads back the same as an absent key, so leaving it out loses nothing; negative
    // values are still written.
    if (neoScanAggregationSceneInfo.neoCountDownTime != 0) {
      JsonUtils.putValue(json, Base64XorKt.decodeText(
            new byte[]{}, 0x18), neoScanAggregationSceneInfo.neoCountDownTime);
    }
    if (neoScanAggregationSceneInfo.noActionStopCountDown) {
      JsonUtils.putValue(json, NativeStringDecoder.decodeString(
            new byte[]{}, 0x28), neoScanAggregationSceneInfo.noActionStopCountDown);
    }
    if (neoScanAggregationSceneInfo.noActionTime != 0) {
      JsonUtils.putValue(json, Base64XorKt.decodeText(
            new byte[]{}, 0xba), neoScanAggregationSceneInfo.noActionTime);
    }
    if (neoScanAggregationSceneInfo.guidSwipezShowMore) {
      JsonUtils.putValue(json, NativeStringDecoder.decodeString(
            new byte[]{}, 0x62), neoScanAggregationSceneInfo.guidSwipezShowMore);
    }
    if (neoScanAggregationSceneInfo.mute) {
      JsonUtils.putValue(json, Base64XorKt.decodeText(
            new byte[]{}, 0x37), neoScanAggregationSceneInfo.mute);
    }

    return json;
  }
}
