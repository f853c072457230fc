/*
 * Converts an ActivityInfo model to and from a JSONObject holding its two integer ids. fromJson
 * and toJson only cast the model and pass it to the static readFields and writeFields helpers, so
 * the class keeps no state and one instance can serve any number of calls.
 */
package com.kwad.sdk.core.json.parser;

import app.util.crypto.Base64XorKt;
import com.x.q.NativeStringDecoder;
import com.kwad.sdk.contentalliance.coupon.model.ActivityInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ActivityInfoParser implements JsonConverter {
 @Override
 public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
  // The cast throws ClassCastException if a model of another type is passed in.
  readFields((ActivityInfo) jsonModel, jSONObject);
 }

 @Override
 public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
  return writeFields((ActivityInfo) jsonModel, jSONObject);
 }

 /**
  * A null object leaves the model unchanged; otherwise optInt yields 0 for a missing or
  * non-numeric key, so an absent id reads back as 0.
  */
 private static void readFields(ActivityInfo activityInfo, JSONObject jSONObject) {
  if (jSONObject != null) {
   activityInfo.actTypeId = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[0], 43));
   activityInfo.sceneTypeId = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[0], 205));
  }
 }

 private static JSONObject writeFields(ActivityInfo activityInfo, JSONObject jSONObject) {
  // When no target object is given, a new one is built and returned; otherwise the caller's object
  // is filled in place and returned.
  if (jSONObject == null) {
   jSONObject = new JSONObject();
  }
  // Zero ids are left out, which still round-trips because readFields turns the missing key back
  // into 0.
  if (activityInfo.actTypeId != 0) {
   JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[0], 218), activityInfo.actTypeId);
  }
  if (activityInfo.sceneTypeId != 0) {
   JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 17), activityInfo.sceneTypeId);
  }
  return jSONObject;
 }
}
