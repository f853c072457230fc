/*
 * Converts an ImpInfo request model to and from JSON; the model is a mix of long, int and string
 * fields plus a nested URLPackage. fromJson casts the model and calls readFields, which overwrites
 * every listed field from the object. toJson casts and calls writeFields, which adds only non-zero
 * numbers and non-empty strings; the nested package goes to JsonUtils.putJsonModel on every call.
 * A missing number reads as 0 and a skipped zero is written as nothing, so scalar fields
 * round-trip unchanged.
 */
package com.kwad.sdk.core.json.parser;

import app.util.crypto.Base64XorKt;
import com.x.q.NativeStringDecoder;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ImpInfoParser implements JsonConverter {
 @Override
 public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
  readFields((ImpInfo) jsonModel, jSONObject);
 }

 @Override
 public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
  return writeFields((ImpInfo) jsonModel, jSONObject);
 }

 /**
  * A null object touches nothing. Otherwise every field below is assigned even when its key is
  * absent, which replaces earlier values with 0 or "".
  */
 private static void readFields(ImpInfo impInfo, JSONObject jSONObject) {
  if (jSONObject != null) {
   // Scene and id fields use optLong so values above the int range survive; a fractional value is
   // cut toward zero, e.g. 3.7 becomes 3.
   impInfo.pageScene = jSONObject.optLong(Base64XorKt.decodeText(new byte[0], 252));
   impInfo.subPageScene = jSONObject.optLong(Base64XorKt.decodeText(new byte[0], 150));
   // Each string field follows one pattern: optString gives "" for a missing key and "null" for a
   // JSON null, and the check that follows maps that "null" text to "".
   impInfo.sdkExtraData = jSONObject.optString(Base64XorKt.decodeText(new byte[0], 252));
   if (JSONObject.NULL.toString().equals(impInfo.sdkExtraData)) {
    impInfo.sdkExtraData = "";
   }
   impInfo.posId = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[0], 161));
   impInfo.entryScene = jSONObject.optLong(Base64XorKt.decodeText(new byte[0], 55));
   impInfo.adNum = jSONObject.optInt(Base64XorKt.decodeText(new byte[0], 145));
   impInfo.action = jSONObject.optInt(Base64XorKt.decodeText(new byte[0], 24));
   impInfo.width = jSONObject.optInt(Base64XorKt.decodeText(new byte[0], 20));
   impInfo.height = jSONObject.optInt(Base64XorKt.decodeText(new byte[0], 13));
   impInfo.cpmBidFloor = jSONObject.optLong(Base64XorKt.decodeText(new byte[0], 4));
   impInfo.adStyle = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[0], 90));
   // A fresh URLPackage is stored before parsing, so the model never keeps a package from an
   // earlier read. optJSONObject hands parseJson null when the key is absent or does not hold an
   // object.
   URLPackage uRLPackage = new URLPackage();
   impInfo.urlPackage = uRLPackage;
   uRLPackage.parseJson(jSONObject.optJSONObject(Base64XorKt.decodeText(new byte[0], 97)));
   impInfo.promoteId = jSONObject.optString(NativeStringDecoder.decodeString(new byte[0], 121));
   if (JSONObject.NULL.toString().equals(impInfo.promoteId)) {
    impInfo.promoteId = "";
   }
   impInfo.comment = jSONObject.optString(NativeStringDecoder.decodeString(new byte[0], 185));
   if (JSONObject.NULL.toString().equals(impInfo.comment)) {
    impInfo.comment = "";
   }
   impInfo.backUrl = jSONObject.optString(Base64XorKt.decodeText(new byte[0], 59));
   if (JSONObject.NULL.toString().equals(impInfo.backUrl)) {
    impInfo.backUrl = "";
   }
   impInfo.userCommRateBuying = jSONObject.optLong(Base64XorKt.decodeText(new byte[0], 6));
   impInfo.userCommRateSharing = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[0], 191));
   impInfo.screenOrientation = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[0], 221));
   impInfo.extraData = jSONObject.optString(NativeStringDecoder.decodeString(new byte[0], 35));
   if (JSONObject.NULL.toString().equals(impInfo.extraData)) {
    impInfo.extraData = "";
   }
  }
 }

 /**
  * Fills the caller's object in place, or a new one when it is null, and returns it.
  */
 private static JSONObject writeFields(ImpInfo impInfo, JSONObject jSONObject) {
  if (jSONObject == null) {
   jSONObject = new JSONObject();
  }
  // Every numeric field is written only when non-zero, and every string only when non-null and
  // non-empty; for example, adNum 0 and comment "" leave both keys out.
  if (impInfo.pageScene != 0) {
   JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 4), impInfo.pageScene);
  }
  if (impInfo.subPageScene != 0) {
   JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 117), impInfo.subPageScene);
  }
  String str = impInfo.sdkExtraData;
  if (str != null && !str.equals("")) {
   JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 29), impInfo.sdkExtraData);
  }
  if (impInfo.posId != 0) {
   JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 0), impInfo.posId);
  }
  if (impInfo.entryScene != 0) {
   JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 110), impInfo.entryScene);
  }
  if (impInfo.adNum != 0) {
   JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 128), impInfo.adNum);
  }
  if (impInfo.action != 0) {
   JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[0], 96), impInfo.action);
  }
  if (impInfo.width != 0) {
   JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[0], 191), impInfo.width);
  }
  if (impInfo.height != 0) {
   JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 212), impInfo.height);
  }
  if (impInfo.cpmBidFloor != 0) {
   JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 251), impInfo.cpmBidFloor);
  }
  if (impInfo.adStyle != 0) {
   JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 109), impInfo.adStyle);
  }
  // Unlike the scalar fields, urlPackage has no guard and is passed to putJsonModel on every call.
  JsonUtils.putJsonModel(jSONObject, NativeStringDecoder.decodeString(new byte[0], 7), impInfo.urlPackage);
  String str2 = impInfo.promoteId;
  if (str2 != null && !str2.equals("")) {
   JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 46), impInfo.promoteId);
  }
  String str3 = impInfo.comment;
  if (str3 != null && !str3.equals("")) {
   JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 67), impInfo.comment);
  }
  String str4 = impInfo.backUrl;
  if (str4 != null && !str4.equals("")) {
   JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 234), impInfo.backUrl);
  }
  // The two rates are longs like the scene ids. After a round trip, a zero rate and an absent one
  // both read as 0.
  if (impInfo.userCommRateBuying != 0) {
   JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 116), impInfo.userCommRateBuying);
  }
  if (impInfo.userCommRateSharing != 0) {
   JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[0], 14), impInfo.userCommRateSharing);
  }
  if (impInfo.screenOrientation != 0) {
   JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[0], 199), impInfo.screenOrientation);
  }
  String str5 = impInfo.extraData;
  if (str5 != null && !str5.equals("")) {
   JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 118), impInfo.extraData);
  }
  return jSONObject;
 }
}
