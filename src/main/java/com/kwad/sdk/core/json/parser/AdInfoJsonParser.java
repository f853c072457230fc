/*
 * Converts AdInfo models to and from org.json objects for the JsonConverter interface. parseJson
 * and toJson cast the incoming JsonModel to AdInfo and pass it to fillFromJson or buildJson.
 * Reading gives each nested section a fresh instance and fills it through that section's own
 * parseJson. It copies scalar fields with the opt getters and turns the text "null" into an empty
 * string. Writing adds nested models and the track list through JsonUtils and leaves out scalars
 * that are zero or empty, so those values read back as their defaults. Each JSON key comes from a
 * decoder call with a numeric argument at the point of use.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import java.util.ArrayList;

import app.util.crypto.Base64XorKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdInfoJsonParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel object, JSONObject json) {
    // The cast throws ClassCastException for any JsonModel that is not an AdInfo.
    fillFromJson((AdInfo) object, json);
  }

  @Override
  public final JSONObject toJson(JsonModel object, JSONObject parent) {
    // The same cast applies; a null parent is allowed, and the object that buildJson creates is
    // then returned instead.
    return buildJson((AdInfo) object, parent);
  }

  private static void fillFromJson(AdInfo jsonModel, JSONObject json) {
    // A null source leaves every field of the model untouched, while any non-null source
    // overwrites every field assigned below.
    if (json == null) {
      return;
    }

    // Each nested section is replaced by a new instance before its parseJson call, even when the
    // key is absent; optJSONObject then passes null, and that nested parseJson alone decides what
    // the new instance holds.
    jsonModel.adBaseInfo = new AdInfo.AdBaseInfo();
    jsonModel.adBaseInfo.parseJson(json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 249)));
    jsonModel.advertiserInfo = new AdInfo.AdvertiserInfo();
    jsonModel.advertiserInfo.parseJson(json.optJSONObject(Base64XorKt.decodeText(new byte[]{}, 3)));
    jsonModel.adConversionInfo = new AdInfo.AdConversionInfo();
    jsonModel.adConversionInfo.parseJson(json.optJSONObject(Base64XorKt.decodeText(new byte[]{}, 208)));
    jsonModel.adMaterialInfo = new AdInfo.AdMaterialInfo();
    jsonModel.adMaterialInfo.parseJson(json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 225)));
    // The list is reset on every parse, so an absent or non-array value leaves an empty list
    // rather than null, and entries from an earlier parse are dropped.
    jsonModel.adTrackInfoList = new ArrayList<AdInfo.AdTrackInfo>();
    JSONArray adTrackInfoListArray = json.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 26));
    if (adTrackInfoListArray != null) {
      for (int i = 0; i < adTrackInfoListArray.length(); i++) {
        AdInfo.AdTrackInfo adTrackInfoListItem = new AdInfo.AdTrackInfo();

        // optJSONObject(i) returns null for an element that is not an object, yet an item is still
        // added, so the list length always equals the array length: an array of three with one
        // number inside gives three items.
        adTrackInfoListItem.parseJson(adTrackInfoListArray.optJSONObject(i));
        jsonModel.adTrackInfoList.add(adTrackInfoListItem);
      }
    }
    jsonModel.downloadSafeInfo = new AdInfo.DownloadSafeInfo();
    jsonModel.downloadSafeInfo.parseJson(json.optJSONObject(Base64XorKt.decodeText(new byte[]{}, 233)));
    jsonModel.unDownloadConf = new AdInfo.UnDownloadConf();
    jsonModel.unDownloadConf.parseJson(json.optJSONObject(Base64XorKt.decodeText(new byte[]{}, 46)));
    // Stored as the raw JSONObject without model parsing; it is null when the key is missing or
    // holds a non-object.
    jsonModel.adTkGreyConfig = json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 120));
    // optInt falls back to 0 for a missing or unconvertible value, and buildJson treats 0 as
    // unset, so a missing status stays missing after a round trip.
    jsonModel.status = json.optInt(Base64XorKt.decodeText(new byte[]{}, 233));

    jsonModel.progress = json.optInt(Base64XorKt.decodeText(new byte[]{}, 222));

    // optLong likewise defaults to 0 for both byte counters and the start time below.
    jsonModel.soFarBytes = json.optLong(Base64XorKt.decodeText(new byte[]{}, 159));

    jsonModel.totalBytes = json.optLong(Base64XorKt.decodeText(new byte[]{}, 24));

    // optString returns "" for a missing key but the text "null" for a JSON null value; the check
    // below turns {"key": null} into "", the same as a missing key.
    jsonModel.downloadFilePath = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 6));
    if (JSONObject.NULL.toString().equals(jsonModel.downloadFilePath)) {
      jsonModel.downloadFilePath = "";
    }
    jsonModel.downloadId = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 24));
    if (JSONObject.NULL.toString().equals(jsonModel.downloadId)) {
      jsonModel.downloadId = "";
    }
    jsonModel.mStartDownloadTime = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 34));

    jsonModel.adPreloadInfo = new AdInfo.AdPreloadInfo();
    jsonModel.adPreloadInfo.parseJson(json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 47)));
    jsonModel.adSplashInfo = new AdInfo.AdSplashInfo();
    jsonModel.adSplashInfo.parseJson(json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 163)));
    // Two separate AdStyleInfo instances are filled from two different keys, so changing one never
    // affects the other.
    jsonModel.adStyleInfo = new AdStyleInfo();
    jsonModel.adStyleInfo.parseJson(json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 114)));
    jsonModel.adStyleInfo2 = new AdStyleInfo();
    jsonModel.adStyleInfo2.parseJson(json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 221)));
    jsonModel.adAggregateInfo = new AdInfo.AdAggregateInfo();
    jsonModel.adAggregateInfo.parseJson(json.optJSONObject(Base64XorKt.decodeText(new byte[]{}, 7)));
    jsonModel.adRewardInfo = new AdInfo.AdRewardInfo();
    jsonModel.adRewardInfo.parseJson(json.optJSONObject(Base64XorKt.decodeText(new byte[]{}, 191)));
    jsonModel.serverExt = json.optString(Base64XorKt.decodeText(new byte[]{}, 174));
    if (JSONObject.NULL.toString().equals(jsonModel.serverExt)) {
      jsonModel.serverExt = "";
    }
    jsonModel.adStyleConfInfo = new AdInfo.AdStyleConfInfo();
    jsonModel.adStyleConfInfo.parseJson(json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 113)));
    jsonModel.fullScreenVideoInfo = new AdInfo.FullScreenVideoInfo();
    jsonModel.fullScreenVideoInfo.parseJson(json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 144)));
    jsonModel.adFeedInfo = new AdInfo.AdFeedInfo();
    jsonModel.adFeedInfo.parseJson(json.optJSONObject(Base64XorKt.decodeText(new byte[]{}, 69)));
    jsonModel.adInsertScreenInfo = new AdInfo.AdInsertScreenInfo();
    jsonModel.adInsertScreenInfo.parseJson(json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 127)));
    jsonModel.adProductInfo = new AdProductInfo();
    jsonModel.adProductInfo.parseJson(json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 234)));
    // Defaults to 0 when absent, the same value buildJson skips on output.
    jsonModel.ocpcActionType = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 216));

    jsonModel.adMatrixInfo = new AdMatrixInfo();
    jsonModel.adMatrixInfo.parseJson(json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 175)));
    // The last string field gets the same "null" to "" mapping as downloadFilePath, downloadId and
    // serverExt.
    jsonModel.trace = json.optString(Base64XorKt.decodeText(new byte[]{}, 150));
    if (JSONObject.NULL.toString().equals(jsonModel.trace)) {
      jsonModel.trace = "";
    }
  }

  /**
   * When a target object is supplied, keys are written into it, so any keys it already holds
   * survive unless one of the puts below replaces them.
   */
  private static JSONObject buildJson(AdInfo jsonModel, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    // Nested models and the track list go to JsonUtils without any null or empty check here, so
    // how a null section is written is left to putModel and putValue.
    JsonUtils.putModel(json,Base64XorKt.decodeText(new byte[]{},90), jsonModel.adBaseInfo);
    JsonUtils.putModel(json,NativeStringDecoder.decodeString(new byte[]{}, 246), jsonModel.advertiserInfo);
    JsonUtils.putModel(json,NativeStringDecoder.decodeString(new byte[]{}, 130), jsonModel.adConversionInfo);
    JsonUtils.putModel(json,NativeStringDecoder.decodeString(new byte[]{}, 119), jsonModel.adMaterialInfo);
    JsonUtils.putValue(json,Base64XorKt.decodeText(new byte[]{},170), jsonModel.adTrackInfoList);
    JsonUtils.putModel(json,NativeStringDecoder.decodeString(new byte[]{}, 207), jsonModel.downloadSafeInfo);
    JsonUtils.putModel(json,Base64XorKt.decodeText(new byte[]{}, 162), jsonModel.unDownloadConf);
    JsonUtils.putValue(json,NativeStringDecoder.decodeString(new byte[]{}, 182), jsonModel.adTkGreyConfig);
    // Scalars are written only when nonzero: a status of 0 leaves the key out, and optInt reads
    // that absence back as 0, so the value survives a round trip.
    if (jsonModel.status != 0) {
      JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 222), jsonModel.status);
    }
    if (jsonModel.progress != 0) {
      JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 56), jsonModel.progress);
    }
    if (jsonModel.soFarBytes != 0) {
      JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 29), jsonModel.soFarBytes);
    }
    if (jsonModel.totalBytes != 0) {
      JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 56), jsonModel.totalBytes);
    }
    // Strings are written only when non-null and nonempty, so the "" that parsing produced from a
    // JSON null is never written back as a value.
    if (jsonModel.downloadFilePath != null && !jsonModel.downloadFilePath.equals("")) {
      JsonUtils.putValue(json,Base64XorKt.decodeText(new byte[]{},100), jsonModel.downloadFilePath);
    }
    if (jsonModel.downloadId != null && !jsonModel.downloadId.equals("")) {
      JsonUtils.putValue(json,Base64XorKt.decodeText(new byte[]{},106), jsonModel.downloadId);
    }
    // A start time of 0 is omitted on the same nonzero rule as the counters above.
    if (jsonModel.mStartDownloadTime != 0) {
      JsonUtils.putValue(json,Base64XorKt.decodeText(new byte[]{},226), jsonModel.mStartDownloadTime);
    }
    JsonUtils.putModel(json,NativeStringDecoder.decodeString(new byte[]{}, 129), jsonModel.adPreloadInfo);
    JsonUtils.putModel(json,Base64XorKt.decodeText(new byte[]{},108), jsonModel.adSplashInfo);
    JsonUtils.putModel(json,NativeStringDecoder.decodeString(new byte[]{}, 87), jsonModel.adStyleInfo);
    JsonUtils.putModel(json,NativeStringDecoder.decodeString(new byte[]{}, 10), jsonModel.adStyleInfo2);
    JsonUtils.putModel(json,Base64XorKt.decodeText(new byte[]{},94), jsonModel.adAggregateInfo);
    JsonUtils.putModel(json,Base64XorKt.decodeText(new byte[]{}, 208), jsonModel.adRewardInfo);
    if (jsonModel.serverExt != null && !jsonModel.serverExt.equals("")) {
      JsonUtils.putValue(json,Base64XorKt.decodeText(new byte[]{},215), jsonModel.serverExt);
    }
    JsonUtils.putModel(json,NativeStringDecoder.decodeString(new byte[]{},57), jsonModel.adStyleConfInfo);
    JsonUtils.putModel(json, Base64XorKt.decodeText(new byte[]{}, 199), jsonModel.fullScreenVideoInfo);
    JsonUtils.putModel(json, NativeStringDecoder.decodeString(new byte[]{}, 64), jsonModel.adFeedInfo);
    JsonUtils.putModel(json,NativeStringDecoder.decodeString(new byte[]{}, 212), jsonModel.adInsertScreenInfo);
    JsonUtils.putModel(json, NativeStringDecoder.decodeString(new byte[]{},99), jsonModel.adProductInfo);
    // The same nonzero rule applies, so an action type of 0 is never written.
    if (jsonModel.ocpcActionType != 0) {
      JsonUtils.putValue(json,Base64XorKt.decodeText(new byte[]{},42), jsonModel.ocpcActionType);
    }
    JsonUtils.putModel(json,NativeStringDecoder.decodeString(new byte[]{}, 52), jsonModel.adMatrixInfo);
    if (jsonModel.trace != null && !jsonModel.trace.equals("")) {
      JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 47), jsonModel.trace);
    }
    // The result is the caller's object when one was given, otherwise the new one made at the top.
    return json;
  }
}
