/*
 * Maps AppStatusHandler.AppInfo and its two string fields to and from JSON through a
 * cast-and-delegate path. Reading turns missing or null values into the empty string. Writing
 * leaves out null and empty strings, so an empty field that is written out and read back stays
 * empty.
 */
package com.kwad.sdk.core.json.parser;

import app.util.crypto.Base64XorKt;
import com.x.q.NativeStringDecoder;
import com.kwad.components.core.webview.jshandler.AppStatusHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class AppInfoParser implements JsonConverter {
 @Override
 public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
  readFields((AppStatusHandler.AppInfo) jsonModel, jSONObject);
 }

 @Override
 public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
  return writeFields((AppStatusHandler.AppInfo) jsonModel, jSONObject);
 }

 /**
  * Without an object the model keeps its old values; with one, both fields are overwritten even
  * when their keys are absent.
  */
 private static void readFields(AppStatusHandler.AppInfo appInfo, JSONObject jSONObject) {
  if (jSONObject != null) {
   // optString returns "" for a missing key and the text "null" for a JSON null, so the check
   // below turns a JSON null, and also a literal string "null", into "".
   appInfo.appIdentifier = jSONObject.optString(NativeStringDecoder.decodeString(new byte[0], 60));
   if (JSONObject.NULL.toString().equals(appInfo.appIdentifier)) {
    appInfo.appIdentifier = "";
   }
   appInfo.packageName = jSONObject.optString(Base64XorKt.decodeText(new byte[0], 36));
   if (JSONObject.NULL.toString().equals(appInfo.packageName)) {
    appInfo.packageName = "";
   }
  }
 }

 private static JSONObject writeFields(AppStatusHandler.AppInfo appInfo, JSONObject jSONObject) {
  if (jSONObject == null) {
   jSONObject = new JSONObject();
  }
  String str = appInfo.appIdentifier;
  // A null or empty identifier adds no key, and readFields later reads that missing key as "".
  if (str != null && !str.equals("")) {
   JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 78), appInfo.appIdentifier);
  }
  String str2 = appInfo.packageName;
  if (str2 != null && !str2.equals("")) {
   JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[0], 153), appInfo.packageName);
  }
  return jSONObject;
 }
}
