/*
 * Reads and writes the four integer settings of an install/activate reminder config. Unlike the
 * zero-skipping converters, reading supplies its own fallback for each missing key, and writing
 * always emits all four fields. Because of this, a stored 0 survives a round trip instead of being
 * replaced by the fallback.
 */
package com.kwad.sdk.core.json.parser;

import app.util.crypto.Base64XorKt;
import com.x.q.NativeStringDecoder;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.config.item.InstallActivateReminderConfigItem;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class InstallActivateReminderConfigParser implements JsonConverter {
 @Override
 public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
  readFields((InstallActivateReminderConfigItem.InstallActivateReminderConfig) jsonModel, jSONObject);
 }

 @Override
 public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
  return writeFields((InstallActivateReminderConfigItem.InstallActivateReminderConfig) jsonModel, jSONObject);
 }

 private static void readFields(InstallActivateReminderConfigItem.InstallActivateReminderConfig installActivateReminderConfig, JSONObject jSONObject) {
  if (jSONObject != null) {
   // Each fallback is built by parsing decoded text with new Integer, which throws
   // NumberFormatException unless the text is a base-10 int. optInt uses the fallback when the key
   // is missing or its value cannot be read as a number.
   installActivateReminderConfig.noticeTotalCount = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[0], 52), new Integer(NativeStringDecoder.decodeString(new byte[0], 77)).intValue());
   installActivateReminderConfig.perAppNoticeCount = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[0], 78), new Integer(NativeStringDecoder.decodeString(new byte[0], 27)).intValue());
   installActivateReminderConfig.noticeAppearTime = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[0], 18), new Integer(Base64XorKt.decodeText(new byte[0], 79)).intValue());
   installActivateReminderConfig.noticeContinueTime = jSONObject.optInt(Base64XorKt.decodeText(new byte[0], 202), new Integer(NativeStringDecoder.decodeString(new byte[0], 237)).intValue());
  }
 }

 /**
  * All four fields are written unconditionally. If 0 were skipped as in other converters,
  * readFields would fill the missing key with its fallback rather than 0.
  */
 private static JSONObject writeFields(InstallActivateReminderConfigItem.InstallActivateReminderConfig installActivateReminderConfig, JSONObject jSONObject) {
  if (jSONObject == null) {
   jSONObject = new JSONObject();
  }
  JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 85), installActivateReminderConfig.noticeTotalCount);
  JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 65), installActivateReminderConfig.perAppNoticeCount);
  JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[0], 6), installActivateReminderConfig.noticeAppearTime);
  JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 122), installActivateReminderConfig.noticeContinueTime);
  return jSONObject;
 }
}
