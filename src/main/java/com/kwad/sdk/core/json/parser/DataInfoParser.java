/*
 * Reads and writes a DataInfo's long time and int count as JSON through the same cast-and-delegate
 * path. On write, zero values are left out; on read, missing keys come back as 0.
 */
package com.kwad.sdk.core.json.parser;

import app.util.crypto.Base64XorKt;
import com.x.q.NativeStringDecoder;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.storage.data.model.DataInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class DataInfoParser implements JsonConverter {
 @Override
 public final void fromJson(JsonModel jsonModel, JSONObject jSONObject) {
  readFields((DataInfo) jsonModel, jSONObject);
 }

 @Override
 public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
  return writeFields((DataInfo) jsonModel, jSONObject);
 }

 private static void readFields(DataInfo dataInfo, JSONObject jSONObject) {
  if (jSONObject != null) {
   // time uses optLong, so values above 2147483647 are kept whole rather than cut to int range.
   dataInfo.time = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[0], 138));
   dataInfo.count = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[0], 234));
  }
 }

 private static JSONObject writeFields(DataInfo dataInfo, JSONObject jSONObject) {
  if (jSONObject == null) {
   jSONObject = new JSONObject();
  }
  // A zero time or count writes no key, and readFields maps the absent key back to 0.
  if (dataInfo.time != 0) {
   JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[0], 186), dataInfo.time);
  }
  if (dataInfo.count != 0) {
   JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[0], 255), dataInfo.count);
  }
  return jSONObject;
 }
}
