/*
 * Maps AppStatusHandler.ProgressStatus, an int status and an int progress, to and from JSON
 * through the cast-and-delegate path shared by these converters. Zero values are omitted on write
 * and restored as 0 on read.
 */
package com.kwad.sdk.core.json.parser;

import app.util.crypto.Base64XorKt;
import com.x.q.NativeStringDecoder;
import com.kwad.components.core.webview.jshandler.AppStatusHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ProgressStatusParser implements JsonConverter {
 @Override
 public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
  readFields((AppStatusHandler.ProgressStatus) jsonModel, jSONObject);
 }

 @Override
 public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
  return writeFields((AppStatusHandler.ProgressStatus) jsonModel, jSONObject);
 }

 private static void readFields(AppStatusHandler.ProgressStatus progressStatus, JSONObject jSONObject) {
  if (jSONObject != null) {
   // A missing or non-numeric key gives 0, and optInt cuts a fractional progress such as 42.9 down
   // to 42.
   progressStatus.status = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[0], 41));
   progressStatus.progress = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[0], 86));
  }
 }

 private static JSONObject writeFields(AppStatusHandler.ProgressStatus progressStatus, JSONObject jSONObject) {
  if (jSONObject == null) {
   jSONObject = new JSONObject();
  }
  // Zero status or progress adds no key, and readFields turns the missing key back into 0, so
  // progress 0 round-trips as 0.
  if (progressStatus.status != 0) {
   JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[0], 68), progressStatus.status);
  }
  if (progressStatus.progress != 0) {
   JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 190), progressStatus.progress);
  }
  return jSONObject;
 }
}
