/*
 * Converts a PairConfigItem.ItemConfig, which holds two int values, to and from JSON. It follows
 * the same pattern as the reminder config converter: a parsed fallback on read and every field
 * written on write.
 */
package com.kwad.sdk.core.json.parser;

import com.x.q.NativeStringDecoder;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.config.item.PairConfigItem;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ItemConfigParser implements JsonConverter {
 @Override
 public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
  readFields((PairConfigItem.ItemConfig) jsonModel, jSONObject);
 }

 @Override
 public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
  return writeFields((PairConfigItem.ItemConfig) jsonModel, jSONObject);
 }

 private static void readFields(PairConfigItem.ItemConfig itemConfig, JSONObject jSONObject) {
  if (jSONObject != null) {
   // A missing or non-numeric key takes the fallback parsed by new Integer, and that parse throws
   // NumberFormatException if the text is not an int.
   itemConfig.primaryValue = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[0], 103), new Integer(NativeStringDecoder.decodeString(new byte[0], 50)).intValue());
   itemConfig.secondaryValue = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[0], 36), new Integer(NativeStringDecoder.decodeString(new byte[0], 54)).intValue());
  }
 }

 private static JSONObject writeFields(PairConfigItem.ItemConfig itemConfig, JSONObject jSONObject) {
  if (jSONObject == null) {
   jSONObject = new JSONObject();
  }
  // Both values are written even when zero; otherwise the next read would replace the 0 with the
  // fallback.
  JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 37), itemConfig.primaryValue);
  JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 127), itemConfig.secondaryValue);
  return jSONObject;
 }
}
