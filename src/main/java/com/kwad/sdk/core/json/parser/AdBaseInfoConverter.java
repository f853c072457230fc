/*
 * Converts an AdInfo.AdBaseInfo ad record to and from an org.json JSONObject, serving as the
 * JsonConverter for that model. parseJson casts the model and passes it to parseAdBaseInfo, which
 * reads each field with the lenient opt* getters, so a missing or mistyped key gives 0, false or
 * empty text instead of an exception. toJson casts the same way and passes it to
 * buildAdBaseInfoJson, which writes the fields back and leaves out most zero, empty and false
 * values. Every key name comes from a NativeStringDecoder.decodeString or Base64XorKt.decodeText
 * call made where the key is used, so the class holds no key constants. The nested image size,
 * ABParams and H5Config parts are handled by their own model classes.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.ABParams;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import java.util.ArrayList;

import app.util.crypto.Base64XorKt;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no fields, so one instance can serve any number of models; all state lives in the
 * AdBaseInfo and JSONObject passed in.
 */
public final class AdBaseInfoConverter implements JsonConverter {

  @Override
  public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
    // The cast needs an AdInfo.AdBaseInfo; any other JsonModel fails with a ClassCastException
    // before any field is read.
    parseAdBaseInfo((AdInfo.AdBaseInfo) jsonModel, jSONObject);
  }

  @Override
  public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
    // Returns what buildAdBaseInfoJson returns: the caller's object filled in, or a new object
    // when null is passed.
    return buildAdBaseInfoJson((AdInfo.AdBaseInfo) jsonModel, jSONObject);
  }

  /**
   * Overwrites the model's fields from the JSON in a fixed order. Fields it does not read keep
   * their earlier values. The image list and the nested objects are replaced with fresh instances
   * rather than merged.
   */
  private static void parseAdBaseInfo(AdInfo.AdBaseInfo adBaseInfo, JSONObject jSONObject) {
    // A null object returns at once, so the model keeps all of its existing values, including its
    // nested objects and image list.
    if (jSONObject == null) {
      return;
    }
    // optLong gives 0 when the key is absent or its value cannot be read as a number, so a missing
    // id cannot be told apart from an id of 0.
    adBaseInfo.creativeId = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 178));
    adBaseInfo.adSourceType = jSONObject.optInt(Base64XorKt.decodeText(new byte[]{}, 60));
    // For a JSON null value, optString returns the text of JSONObject.NULL rather than the empty
    // fallback. The check below maps that text to "", so an explicit null and an absent key both
    // become an empty string. A real string value spelled the same way is also turned into "".
    adBaseInfo.liveStreamId = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 223));
    if (JSONObject.NULL.toString().equals(adBaseInfo.liveStreamId)) {
      adBaseInfo.liveStreamId = "";
    }
    adBaseInfo.universeLiveType = jSONObject.optInt(Base64XorKt.decodeText(new byte[]{}, 178));
    adBaseInfo.viewCount = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 139));
    adBaseInfo.sdkExtraData = jSONObject.optString(Base64XorKt.decodeText(new byte[]{}, 142));
    if (JSONObject.NULL.toString().equals(adBaseInfo.sdkExtraData)) {
      adBaseInfo.sdkExtraData = "";
    }
    // Each string field from here on uses the same two steps as liveStreamId: read with optString,
    // then collapse the null text to "". After a parse that returns normally, no string field is
    // left null.
    adBaseInfo.adDescription = jSONObject.optString(Base64XorKt.decodeText(new byte[]{}, 232));
    if (JSONObject.NULL.toString().equals(adBaseInfo.adDescription)) {
      adBaseInfo.adDescription = "";
    }
    adBaseInfo.installAppLabel = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 74));
    if (JSONObject.NULL.toString().equals(adBaseInfo.installAppLabel)) {
      adBaseInfo.installAppLabel = "";
    }
    adBaseInfo.openAppLabel = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 232));
    if (JSONObject.NULL.toString().equals(adBaseInfo.openAppLabel)) {
      adBaseInfo.openAppLabel = "";
    }
    adBaseInfo.adMarkIcon = jSONObject.optString(Base64XorKt.decodeText(new byte[]{}, 170));
    if (JSONObject.NULL.toString().equals(adBaseInfo.adMarkIcon)) {
      adBaseInfo.adMarkIcon = "";
    }
    adBaseInfo.adGrayMarkIcon = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 117));
    if (JSONObject.NULL.toString().equals(adBaseInfo.adGrayMarkIcon)) {
      adBaseInfo.adGrayMarkIcon = "";
    }
    adBaseInfo.adSourceDescription = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 59));
    if (JSONObject.NULL.toString().equals(adBaseInfo.adSourceDescription)) {
      adBaseInfo.adSourceDescription = "";
    }
    // Integer fields are mixed in with the strings. optInt truncates a fractional number, parses
    // numeric text and gives 0 for anything else.
    adBaseInfo.adOperationType = jSONObject.optInt(Base64XorKt.decodeText(new byte[]{}, 133));
    adBaseInfo.adActionDescription = jSONObject.optString(Base64XorKt.decodeText(new byte[]{}, 227));
    if (JSONObject.NULL.toString().equals(adBaseInfo.adActionDescription)) {
      adBaseInfo.adActionDescription = "";
    }
    adBaseInfo.adActionBarColor = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 30));
    if (JSONObject.NULL.toString().equals(adBaseInfo.adActionBarColor)) {
      adBaseInfo.adActionBarColor = "";
    }
    adBaseInfo.adShowDuration = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 64));
    adBaseInfo.appName = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 125));
    if (JSONObject.NULL.toString().equals(adBaseInfo.appName)) {
      adBaseInfo.appName = "";
    }
    adBaseInfo.realAppName = jSONObject.optString(Base64XorKt.decodeText(new byte[]{}, 185));
    if (JSONObject.NULL.toString().equals(adBaseInfo.realAppName)) {
      adBaseInfo.realAppName = "";
    }
    adBaseInfo.appIconUrl = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 210));
    if (JSONObject.NULL.toString().equals(adBaseInfo.appIconUrl)) {
      adBaseInfo.appIconUrl = "";
    }
    adBaseInfo.appPackageName = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 19));
    if (JSONObject.NULL.toString().equals(adBaseInfo.appPackageName)) {
      adBaseInfo.appPackageName = "";
    }
    // appScore is read as an int, so a fractional score such as 4.5 in the JSON becomes 4 on the
    // model.
    adBaseInfo.appScore = jSONObject.optInt(Base64XorKt.decodeText(new byte[]{}, 38));
    adBaseInfo.appDownloadCountDesc = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 58));
    if (JSONObject.NULL.toString().equals(adBaseInfo.appDownloadCountDesc)) {
      adBaseInfo.appDownloadCountDesc = "";
    }
    adBaseInfo.appCategory = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 120));
    if (JSONObject.NULL.toString().equals(adBaseInfo.appCategory)) {
      adBaseInfo.appCategory = "";
    }
    adBaseInfo.appVersion = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 154));
    if (JSONObject.NULL.toString().equals(adBaseInfo.appVersion)) {
      adBaseInfo.appVersion = "";
    }
    adBaseInfo.corporationName = jSONObject.optString(Base64XorKt.decodeText(new byte[]{}, 91));
    if (JSONObject.NULL.toString().equals(adBaseInfo.corporationName)) {
      adBaseInfo.corporationName = "";
    }
    adBaseInfo.packageSize = jSONObject.optLong(Base64XorKt.decodeText(new byte[]{}, 140));
    // A new list is created on every parse, even when the array is absent. As a result appImageUrl
    // is empty rather than null afterwards, and entries from an earlier parse are dropped.
    adBaseInfo.appImageUrl = new ArrayList<>();
    JSONArray optJSONArray = jSONObject.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 98));
    if (optJSONArray != null) {
      // Elements are copied in array order, and each one is cast to String. The array must
      // therefore hold only JSON strings, because a number element would throw ClassCastException
      // out of parseJson.
      for (int i = 0; i < optJSONArray.length(); i++) {
        adBaseInfo.appImageUrl.add((String) optJSONArray.opt(i));
      }
    }
    // A fresh MaterialSize is always created. optJSONObject gives null when the key is missing or
    // is not an object, and that null is passed straight to MaterialSize.parseJson.
    adBaseInfo.appImageSize = new AdInfo.MaterialSize();
    adBaseInfo.appImageSize.parseJson(jSONObject.optJSONObject(Base64XorKt.decodeText(new byte[]{}, 242)));
    adBaseInfo.appDescription = jSONObject.optString(Base64XorKt.decodeText(new byte[]{}, 236));
    if (JSONObject.NULL.toString().equals(adBaseInfo.appDescription)) {
      adBaseInfo.appDescription = "";
    }
    adBaseInfo.enableSkipAd = jSONObject.optInt(Base64XorKt.decodeText(new byte[]{}, 48));
    // Unlike the plain optInt calls, the cache settings use a two-argument getter. Its fallback is
    // made by decoding a string and parsing it with new Integer or new Long. That parse runs on
    // every call, even when the key is present, and text that is not a whole number would throw
    // NumberFormatException.
    adBaseInfo.adCacheSwitch = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 182), new Integer(NativeStringDecoder.decodeString(new byte[]{}, 190)).intValue());
    // Same fallback scheme as adCacheSwitch, parsed as a long so the cache duration can go past
    // the int range.
    adBaseInfo.adCacheSecond = jSONObject.optLong(Base64XorKt.decodeText(new byte[]{}, 73), new Long(NativeStringDecoder.decodeString(new byte[]{}, 251)).longValue());
    adBaseInfo.adCacheStrategy = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 114), new Integer(Base64XorKt.decodeText(new byte[]{}, 130)).intValue());
    adBaseInfo.adCacheSize = jSONObject.optInt(Base64XorKt.decodeText(new byte[]{}, 57), new Integer(Base64XorKt.decodeText(new byte[]{}, 36)).intValue());
    adBaseInfo.skipSecond = jSONObject.optInt(Base64XorKt.decodeText(new byte[]{}, 148));
    // ecpm is an int, so a number outside the int range is narrowed by Number.intValue and does
    // not come back unchanged.
    adBaseInfo.ecpm = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 178));
    adBaseInfo.videoPlayedNS = jSONObject.optString(Base64XorKt.decodeText(new byte[]{}, 44));
    if (JSONObject.NULL.toString().equals(adBaseInfo.videoPlayedNS)) {
      adBaseInfo.videoPlayedNS = "";
    }
    adBaseInfo.videoPlayedNSConfig = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 114));
    if (JSONObject.NULL.toString().equals(adBaseInfo.videoPlayedNSConfig)) {
      adBaseInfo.videoPlayedNSConfig = "";
    }
    adBaseInfo.productName = jSONObject.optString(Base64XorKt.decodeText(new byte[]{}, 82));
    if (JSONObject.NULL.toString().equals(adBaseInfo.productName)) {
      adBaseInfo.productName = "";
    }
    // ABParams is replaced before parsing. If the nested parse below fails, the model holds a new
    // default ABParams, not the one it had before this call.
    adBaseInfo.mABParams = new ABParams();
    try {
      // The parameters arrive as JSON text inside a string field, not as a nested object, so the
      // string is parsed with new JSONObject first. An absent key gives empty text, which that
      // constructor rejects.
      adBaseInfo.mABParams.parseJson(new JSONObject(jSONObject.optString(Base64XorKt.decodeText(new byte[]{}, 54))));
    } catch (Exception unused) {
      // keep the default params when the nested JSON is missing or malformed
    }
    adBaseInfo.showUrl = jSONObject.optString(Base64XorKt.decodeText(new byte[]{}, 199));
    if (JSONObject.NULL.toString().equals(adBaseInfo.showUrl)) {
      adBaseInfo.showUrl = "";
    }
    adBaseInfo.clickUrl = jSONObject.optString(Base64XorKt.decodeText(new byte[]{}, 222));
    if (JSONObject.NULL.toString().equals(adBaseInfo.clickUrl)) {
      adBaseInfo.clickUrl = "";
    }
    adBaseInfo.convUrl = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 205));
    if (JSONObject.NULL.toString().equals(adBaseInfo.convUrl)) {
      adBaseInfo.convUrl = "";
    }
    adBaseInfo.adAttributeType = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 137));
    // Same pattern as appImageSize: a fresh H5Config is parsed from an object that is null when
    // the key is absent or not an object.
    adBaseInfo.apiExpParam = new AdInfo.H5Config();
    adBaseInfo.apiExpParam.parseJson(jSONObject.optJSONObject(Base64XorKt.decodeText(new byte[]{}, 159)));
    adBaseInfo.taskType = jSONObject.optInt(Base64XorKt.decodeText(new byte[]{}, 80));
    adBaseInfo.campaignType = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 94));
    adBaseInfo.itemType = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 204));
    adBaseInfo.industryFirstLevelId = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 32));
    // optBoolean returns false when the key is absent. It also accepts the strings "true" and
    // "false" in any letter case.
    adBaseInfo.extraClickReward = jSONObject.optBoolean(Base64XorKt.decodeText(new byte[]{}, 53));
    adBaseInfo.enableClientProofreadTime = jSONObject.optBoolean(Base64XorKt.decodeText(new byte[]{}, 112));
  }

  /**
   * Writes the model into the given object and returns that same object, so a caller's JSONObject
   * is changed in place. A new object is made only when null is passed.
   */
  private static JSONObject buildAdBaseInfoJson(AdInfo.AdBaseInfo adBaseInfo, JSONObject jSONObject) {
    if (jSONObject == null) {
      jSONObject = new JSONObject();
    }
    // Numeric fields are written only when non-zero. 0 is also what parseAdBaseInfo's optLong and
    // optInt give for an absent key, so leaving zeros out keeps the output small.
    if (adBaseInfo.creativeId != 0) {
      JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 154), adBaseInfo.creativeId);
    }
    if (adBaseInfo.adSourceType != 0) {
      JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 236), adBaseInfo.adSourceType);
    }
    // Strings are skipped when null or empty. parseAdBaseInfo turns both an absent key and a JSON
    // null into "", so an empty string carries nothing worth writing.
    if (adBaseInfo.liveStreamId != null && !adBaseInfo.liveStreamId.equals("")) {
      JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 198), adBaseInfo.liveStreamId);
    }
    if (adBaseInfo.universeLiveType != 0) {
      JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 58), adBaseInfo.universeLiveType);
    }
    if (adBaseInfo.viewCount != 0) {
      JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 114), adBaseInfo.viewCount);
    }
    if (adBaseInfo.sdkExtraData != null && !adBaseInfo.sdkExtraData.equals("")) {
      JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 224), adBaseInfo.sdkExtraData);
    }
    if (adBaseInfo.adDescription != null && !adBaseInfo.adDescription.equals("")) {
      JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 51), adBaseInfo.adDescription);
    }
    if (adBaseInfo.installAppLabel != null && !adBaseInfo.installAppLabel.equals("")) {
      JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 91), adBaseInfo.installAppLabel);
    }
    if (adBaseInfo.openAppLabel != null && !adBaseInfo.openAppLabel.equals("")) {
      JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 224), adBaseInfo.openAppLabel);
    }
    if (adBaseInfo.adMarkIcon != null && !adBaseInfo.adMarkIcon.equals("")) {
      JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 203), adBaseInfo.adMarkIcon);
    }
    if (adBaseInfo.adGrayMarkIcon != null && !adBaseInfo.adGrayMarkIcon.equals("")) {
      JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 187), adBaseInfo.adGrayMarkIcon);
    }
    if (adBaseInfo.adSourceDescription != null && !adBaseInfo.adSourceDescription.equals("")) {
      JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 219), adBaseInfo.adSourceDescription);
    }
    if (adBaseInfo.adOperationType != 0) {
      JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 50), adBaseInfo.adOperationType);
    }
    if (adBaseInfo.adActionDescription != null && !adBaseInfo.adActionDescription.equals("")) {
      JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 65), adBaseInfo.adActionDescription);
    }
    if (adBaseInfo.adActionBarColor != null && !adBaseInfo.adActionBarColor.equals("")) {
      JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 67), adBaseInfo.adActionBarColor);
    }
    // adShowDuration follows the numeric rule, so a duration of 0 leaves its key out of the
    // output.
    if (adBaseInfo.adShowDuration != 0) {
      JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 13), adBaseInfo.adShowDuration);
    }
    if (adBaseInfo.appName != null && !adBaseInfo.appName.equals("")) {
      JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 101), adBaseInfo.appName);
    }
    if (adBaseInfo.realAppName != null && !adBaseInfo.realAppName.equals("")) {
      JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 165), adBaseInfo.realAppName);
    }
    if (adBaseInfo.appIconUrl != null && !adBaseInfo.appIconUrl.equals("")) {
      JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 25), adBaseInfo.appIconUrl);
    }
    if (adBaseInfo.appPackageName != null && !adBaseInfo.appPackageName.equals("")) {
      JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 221), adBaseInfo.appPackageName);
    }
    if (adBaseInfo.appScore != 0) {
      JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 36), adBaseInfo.appScore);
    }
    if (adBaseInfo.appDownloadCountDesc != null && !adBaseInfo.appDownloadCountDesc.equals("")) {
      JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 120), adBaseInfo.appDownloadCountDesc);
    }
    if (adBaseInfo.appCategory != null && !adBaseInfo.appCategory.equals("")) {
      JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 194), adBaseInfo.appCategory);
    }
    if (adBaseInfo.appVersion != null && !adBaseInfo.appVersion.equals("")) {
      JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 31), adBaseInfo.appVersion);
    }
    if (adBaseInfo.corporationName != null && !adBaseInfo.corporationName.equals("")) {
      JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 160), adBaseInfo.corporationName);
    }
    // packageSize is a long, so values past the int range are written unchanged; only 0 is
    // skipped.
    if (adBaseInfo.packageSize != 0) {
      JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 49), adBaseInfo.packageSize);
    }
    // From here, appImageUrl, appImageSize, the four cache settings, mABParams and apiExpParam are
    // written with no emptiness test. Their keys appear even when the list is empty or the values
    // are zero.
    JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 57), adBaseInfo.appImageUrl);
    // putModel writes the nested MaterialSize through the model's own serialisation, the
    // counterpart of the MaterialSize.parseJson call in parseAdBaseInfo.
    JsonUtils.putModel(jSONObject, Base64XorKt.decodeText(new byte[]{}, 133), adBaseInfo.appImageSize);
    if (adBaseInfo.appDescription != null && !adBaseInfo.appDescription.equals("")) {
      JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 44), adBaseInfo.appDescription);
    }
    if (adBaseInfo.enableSkipAd != 0) {
      JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 141), adBaseInfo.enableSkipAd);
    }
    // The cache settings are written even when zero because parseAdBaseInfo gives each one a
    // decoded fallback, not 0, for an absent key. Leaving out a stored 0 would let the next parse
    // substitute that fallback instead.
    JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 126), adBaseInfo.adCacheSwitch);
    JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 60), adBaseInfo.adCacheSecond);
    JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 84), adBaseInfo.adCacheStrategy);
    JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 215), adBaseInfo.adCacheSize);
    // skipSecond and ecpm go back to the non-zero rule, since their parse default is a plain 0.
    if (adBaseInfo.skipSecond != 0) {
      JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 91), adBaseInfo.skipSecond);
    }
    if (adBaseInfo.ecpm != 0) {
      JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 30), adBaseInfo.ecpm);
    }
    if (adBaseInfo.videoPlayedNS != null && !adBaseInfo.videoPlayedNS.equals("")) {
      JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 170), adBaseInfo.videoPlayedNS);
    }
    if (adBaseInfo.videoPlayedNSConfig != null && !adBaseInfo.videoPlayedNSConfig.equals("")) {
      JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 3), adBaseInfo.videoPlayedNSConfig);
    }
    if (adBaseInfo.productName != null && !adBaseInfo.productName.equals("")) {
      JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 56), adBaseInfo.productName);
    }
    // mABParams is turned into JSON text and stored as a string, the string-wrapped form that
    // parseAdBaseInfo unpacks with new JSONObject. mABParams must be non-null here, because toJson
    // is called on it directly.
    JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 141), adBaseInfo.mABParams.toJson().toString());
    if (adBaseInfo.showUrl != null && !adBaseInfo.showUrl.equals("")) {
      JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 35), adBaseInfo.showUrl);
    }
    if (adBaseInfo.clickUrl != null && !adBaseInfo.clickUrl.equals("")) {
      JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 179), adBaseInfo.clickUrl);
    }
    if (adBaseInfo.convUrl != null && !adBaseInfo.convUrl.equals("")) {
      JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 253), adBaseInfo.convUrl);
    }
    if (adBaseInfo.adAttributeType != 0) {
      JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 200), adBaseInfo.adAttributeType);
    }
    // apiExpParam is written through putModel like appImageSize, matching the H5Config.parseJson
    // call on the read side.
    JsonUtils.putModel(jSONObject, Base64XorKt.decodeText(new byte[]{}, 9), adBaseInfo.apiExpParam);
    if (adBaseInfo.taskType != 0) {
      JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 223), adBaseInfo.taskType);
    }
    if (adBaseInfo.campaignType != 0) {
      JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 177), adBaseInfo.campaignType);
    }
    if (adBaseInfo.itemType != 0) {
      JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 138), adBaseInfo.itemType);
    }
    if (adBaseInfo.industryFirstLevelId != 0) {
      JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 64), adBaseInfo.industryFirstLevelId);
    }
    // Booleans are written only when true, since false is what optBoolean gives for a missing key.
    if (adBaseInfo.extraClickReward) {
      JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 19), adBaseInfo.extraClickReward);
    }
    if (adBaseInfo.enableClientProofreadTime) {
      JsonUtils.putValue(jSONObject, Base64XorKt.decodeText(new byte[]{}, 131), adBaseInfo.enableClientProofreadTime);
    }
    // The same instance that was passed in, or the one created above, is returned so callers can
    // chain further writes.
    return jSONObject;
  }
}
