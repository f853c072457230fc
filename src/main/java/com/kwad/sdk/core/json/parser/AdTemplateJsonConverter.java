/*
 * Converts between AdTemplate objects and org.json JSONObjects, field by field, for the
 * JsonConverter interface. fromJson casts the model and hands it to fillTemplate, which reads each
 * field with opt* lookups and builds nested models (one AdInfo per array entry, a scene, player
 * status, page info, status info and pre-cache config) through their own parseJson. toJson hands
 * the model to writeTemplate, which writes the same fields back, with nested models going through
 * JsonUtils.putJsonModel. Every key comes from a decoder call at runtime rather than a literal.
 * Most scalar fields are left out when they hold 0, false or an empty string, and the reader's
 * opt* defaults restore those values.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.core.response.model.PageInfo;
import com.kwad.sdk.core.response.model.VideoPlayerStatus;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.JsonUtils;
import com.x.q.NativeStringDecoder;

import java.util.ArrayList;

import app.util.crypto.Base64XorKt;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Has no fields, so one instance can serve any number of templates; each call works only on the
 * arguments it is given.
 */
public final class AdTemplateJsonConverter
  implements JsonConverter
{
  /**
   * Overwrites the template's fields in place from the given object. A key that is missing or of
   * the wrong type yields the opt* default (0, false, or "" for strings) instead of throwing.
   */
  private static void fillTemplate(AdTemplate paramAdTemplate, JSONObject paramJSONObject)
  {
    // With a null source the method returns before touching anything, so the template keeps
    // whatever values it already had, including an older adInfoList.
    if (paramJSONObject == null) {
      return;
    }
    paramAdTemplate.mOriginJString = paramJSONObject.optString(Base64XorKt.decodeText(new byte[0], 168));
    // optString turns a JSON null into the text "null", so that text is mapped back to "" here.
    // The same pattern follows every string field below, and a genuine string "null" is cleared
    // too.
    if (JSONObject.NULL.toString().equals(paramAdTemplate.mOriginJString)) {
      paramAdTemplate.mOriginJString = "";
    }
    paramAdTemplate.posId = paramJSONObject.optLong(NativeStringDecoder.decodeString(new byte[0], 149));
    paramAdTemplate.adStyle = paramJSONObject.optInt(NativeStringDecoder.decodeString(new byte[0], 19));
    paramAdTemplate.type = paramJSONObject.optInt(Base64XorKt.decodeText(new byte[0], 240));
    paramAdTemplate.contentType = paramJSONObject.optInt(NativeStringDecoder.decodeString(new byte[0], 125));
    // A fresh list replaces any previous one, so parsing into a reused template does not append to
    // old entries. When the array is absent, the field ends up empty rather than null.
    paramAdTemplate.adInfoList = new ArrayList();
    JSONArray localJSONArray = paramJSONObject.optJSONArray(Base64XorKt.decodeText(new byte[0], 118));
    if (localJSONArray != null)
    {
      int i = 0;
      // One AdInfo is added per index whatever the entry holds. optJSONObject gives null for an
      // entry that is not an object, and that null is what parseJson receives, so a 3-element
      // array yields 3 AdInfo objects.
      while (i < localJSONArray.length())
      {
        AdInfo localAdInfo = new AdInfo();
        localAdInfo.parseJson(localJSONArray.optJSONObject(i));
        paramAdTemplate.adInfoList.add(localAdInfo);
        i += 1;
      }
    }
    paramAdTemplate.impAdExtra = paramJSONObject.optString(Base64XorKt.decodeText(new byte[0], 82));
    if (JSONObject.NULL.toString().equals(paramAdTemplate.impAdExtra)) {
      paramAdTemplate.impAdExtra = "";
    }
    paramAdTemplate.llsid = paramJSONObject.optLong(Base64XorKt.decodeText(new byte[0], 232));
    paramAdTemplate.mIsFromContent = paramJSONObject.optBoolean(NativeStringDecoder.decodeString(new byte[0], 248));
    paramAdTemplate.extra = paramJSONObject.optString(NativeStringDecoder.decodeString(new byte[0], 88));
    if (JSONObject.NULL.toString().equals(paramAdTemplate.extra)) {
      paramAdTemplate.extra = "";
    }
    paramAdTemplate.mUniqueId = paramJSONObject.optString(NativeStringDecoder.decodeString(new byte[0], 167));
    if (JSONObject.NULL.toString().equals(paramAdTemplate.mUniqueId)) {
      paramAdTemplate.mUniqueId = "";
    }
    paramAdTemplate.mBidEcpm = paramJSONObject.optLong(NativeStringDecoder.decodeString(new byte[0], 94));
    // The nested model is created even when its key is absent (optJSONObject then returns null),
    // so mAdScene is non-null once this method finishes. mVideoPlayerStatus, mPageInfo,
    // mAdStatusInfo and adVideoPreCacheConfig are built the same way.
    paramAdTemplate.mAdScene = new SceneImpl();
    paramAdTemplate.mAdScene.parseJson(paramJSONObject.optJSONObject(Base64XorKt.decodeText(new byte[0], 99)));
    paramAdTemplate.realShowType = paramJSONObject.optInt(Base64XorKt.decodeText(new byte[0], 86));
    paramAdTemplate.mInitVoiceStatus = paramJSONObject.optInt(NativeStringDecoder.decodeString(new byte[0], 55));
    paramAdTemplate.mMediaPlayerType = paramJSONObject.optInt(NativeStringDecoder.decodeString(new byte[0], 123));
    paramAdTemplate.mVideoPlayerStatus = new VideoPlayerStatus();
    paramAdTemplate.mVideoPlayerStatus.parseJson(paramJSONObject.optJSONObject(Base64XorKt.decodeText(new byte[0], 130)));
    // Unlike most numeric fields, these two have an explicit fallback, parsed with Long.valueOf
    // from a decoded string, which is used only when the key is missing or not numeric. The parse
    // runs on every call, before optLong looks at the key.
    paramAdTemplate.mOutClickTimeParam = paramJSONObject.optLong(Base64XorKt.decodeText(new byte[0], 70), Long.valueOf(NativeStringDecoder.decodeString(new byte[0], 222)).longValue());
    paramAdTemplate.mVisibleTimeParam = paramJSONObject.optLong(NativeStringDecoder.decodeString(new byte[0], 234), Long.valueOf(Base64XorKt.decodeText(new byte[0], 206)).longValue());
    paramAdTemplate.mIsLeftSlipStatus = paramJSONObject.optInt(NativeStringDecoder.decodeString(new byte[0], 113));
    paramAdTemplate.mPhotoResponseType = paramJSONObject.optInt(Base64XorKt.decodeText(new byte[0], 110));
    paramAdTemplate.mPageInfo = new PageInfo();
    paramAdTemplate.mPageInfo.parseJson(paramJSONObject.optJSONObject(NativeStringDecoder.decodeString(new byte[0], 211)));
    // Boolean.valueOf gives true only for the text "true" (in any case) and false otherwise, so
    // this decoded string picks the value used when the key is missing. fromCache below is handled
    // the same way.
    paramAdTemplate.mIsForceJumpLandingPage = paramJSONObject.optBoolean(NativeStringDecoder.decodeString(new byte[0], 46), Boolean.valueOf(NativeStringDecoder.decodeString(new byte[0], 113)).booleanValue());
    paramAdTemplate.mIsAudioEnable = paramJSONObject.optBoolean(Base64XorKt.decodeText(new byte[0], 31));
    paramAdTemplate.mRewardVerifyCalled = paramJSONObject.optBoolean(Base64XorKt.decodeText(new byte[0], 170));
    paramAdTemplate.isWebViewDownload = paramJSONObject.optBoolean(NativeStringDecoder.decodeString(new byte[0], 12));
    paramAdTemplate.watched = paramJSONObject.optBoolean(NativeStringDecoder.decodeString(new byte[0], 211));
    paramAdTemplate.converted = paramJSONObject.optBoolean(Base64XorKt.decodeText(new byte[0], 158));
    paramAdTemplate.fromCache = paramJSONObject.optBoolean(NativeStringDecoder.decodeString(new byte[0], 125), Boolean.valueOf(Base64XorKt.decodeText(new byte[0], 247)).booleanValue());
    paramAdTemplate.loadDataTime = paramJSONObject.optLong(Base64XorKt.decodeText(new byte[0], 194));
    paramAdTemplate.showStartTime = paramJSONObject.optLong(NativeStringDecoder.decodeString(new byte[0], 114));
    paramAdTemplate.notNetworkRequest = paramJSONObject.optBoolean(NativeStringDecoder.decodeString(new byte[0], 158));
    paramAdTemplate.downloadDuration = paramJSONObject.optLong(NativeStringDecoder.decodeString(new byte[0], 177));
    paramAdTemplate.adLoadTotalTime = paramJSONObject.optLong(NativeStringDecoder.decodeString(new byte[0], 242));
    paramAdTemplate.adShowStartTimeStamp = paramJSONObject.optLong(Base64XorKt.decodeText(new byte[0], 19));
    paramAdTemplate.mAdStatusInfo = new AdStatusInfo();
    paramAdTemplate.mAdStatusInfo.parseJson(paramJSONObject.optJSONObject(NativeStringDecoder.decodeString(new byte[0], 41)));
    paramAdTemplate.adVideoPreCacheConfig = new AdVideoPreCacheConfig();
    paramAdTemplate.adVideoPreCacheConfig.parseJson(paramJSONObject.optJSONObject(Base64XorKt.decodeText(new byte[0], 213)));
    paramAdTemplate.isNativeRewardPreview = paramJSONObject.optBoolean(NativeStringDecoder.decodeString(new byte[0], 143));
    paramAdTemplate.mInstallApkFromSDK = paramJSONObject.optBoolean(Base64XorKt.decodeText(new byte[0], 6));
    paramAdTemplate.mInstallApkFormUser = paramJSONObject.optBoolean(NativeStringDecoder.decodeString(new byte[0], 191));
    paramAdTemplate.mClickOpenAppStore = paramJSONObject.optBoolean(Base64XorKt.decodeText(new byte[0], 135));
    // The trace strings follow the same "null"-to-empty rule as the earlier strings; nothing is
    // checked across fields before the method returns.
    paramAdTemplate.mDataLoadTraceElement = paramJSONObject.optString(NativeStringDecoder.decodeString(new byte[0], 19));
    if (JSONObject.NULL.toString().equals(paramAdTemplate.mDataLoadTraceElement)) {
      paramAdTemplate.mDataLoadTraceElement = "";
    }
    paramAdTemplate.mDataCacheTraceElement = paramJSONObject.optString(NativeStringDecoder.decodeString(new byte[0], 208));
    if (JSONObject.NULL.toString().equals(paramAdTemplate.mDataCacheTraceElement)) {
      paramAdTemplate.mDataCacheTraceElement = "";
    }
  }
  
  /**
   * Writes the template into the given object, or into a new one when that is null, and returns
   * it. Because a supplied object is filled rather than copied, toJson can add these fields to an
   * object that already holds others.
   */
  private static JSONObject writeTemplate(AdTemplate paramAdTemplate, JSONObject paramJSONObject)
  {
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    String localString = paramAdTemplate.mOriginJString;
    // Null and empty strings are both left out. Reading back then gives "" for either, so a null
    // string comes back as "" after a round trip.
    if ((localString != null) && (!localString.equals(""))) {
      JsonUtils.putValue(localJSONObject, NativeStringDecoder.decodeString(new byte[0], 63), paramAdTemplate.mOriginJString);
    }
    // Zero numbers are left out because optLong and optInt return 0 for a missing key. For
    // example, posId 0 writes no key, and reading it back yields 0 again; the other non-zero
    // checks below rely on the same pairing.
    if (paramAdTemplate.posId != 0L) {
      JsonUtils.putValue(localJSONObject, Base64XorKt.decodeText(new byte[0], 244), paramAdTemplate.posId);
    }
    if (paramAdTemplate.adStyle != 0) {
      JsonUtils.putValue(localJSONObject, Base64XorKt.decodeText(new byte[0], 145), paramAdTemplate.adStyle);
    }
    if (paramAdTemplate.type != 0) {
      JsonUtils.putValue(localJSONObject, Base64XorKt.decodeText(new byte[0], 153), paramAdTemplate.type);
    }
    if (paramAdTemplate.contentType != 0) {
      JsonUtils.putValue(localJSONObject, NativeStringDecoder.decodeString(new byte[0], 66), paramAdTemplate.contentType);
    }
    // The AdInfo list is written without any check, even when it is empty.
    JsonUtils.putValue(localJSONObject, Base64XorKt.decodeText(new byte[0], 209), paramAdTemplate.adInfoList);
    localString = paramAdTemplate.impAdExtra;
    if ((localString != null) && (!localString.equals(""))) {
      JsonUtils.putValue(localJSONObject, NativeStringDecoder.decodeString(new byte[0], 52), paramAdTemplate.impAdExtra);
    }
    if (paramAdTemplate.llsid != 0L) {
      JsonUtils.putValue(localJSONObject, Base64XorKt.decodeText(new byte[0], 250), paramAdTemplate.llsid);
    }
    // Booleans like this are written only when true, since a missing key reads back as false
    // through optBoolean.
    if (paramAdTemplate.mIsFromContent) {
      JsonUtils.putValue(localJSONObject, Base64XorKt.decodeText(new byte[0], 35), paramAdTemplate.mIsFromContent);
    }
    localString = paramAdTemplate.extra;
    if ((localString != null) && (!localString.equals(""))) {
      JsonUtils.putValue(localJSONObject, NativeStringDecoder.decodeString(new byte[0], 88), paramAdTemplate.extra);
    }
    localString = paramAdTemplate.mUniqueId;
    if ((localString != null) && (!localString.equals(""))) {
      JsonUtils.putValue(localJSONObject, Base64XorKt.decodeText(new byte[0], 156), paramAdTemplate.mUniqueId);
    }
    if (paramAdTemplate.mBidEcpm != 0L) {
      JsonUtils.putValue(localJSONObject, Base64XorKt.decodeText(new byte[0], 237), paramAdTemplate.mBidEcpm);
    }
    // Nested models go through putJsonModel with no check here. fillTemplate always creates all
    // five, so a template filled by this converter has each of them set.
    JsonUtils.putJsonModel(localJSONObject, NativeStringDecoder.decodeString(new byte[0], 109), paramAdTemplate.mAdScene);
    if (paramAdTemplate.realShowType != 0) {
      JsonUtils.putValue(localJSONObject, NativeStringDecoder.decodeString(new byte[0], 255), paramAdTemplate.realShowType);
    }
    if (paramAdTemplate.mInitVoiceStatus != 0) {
      JsonUtils.putValue(localJSONObject, NativeStringDecoder.decodeString(new byte[0], 106), paramAdTemplate.mInitVoiceStatus);
    }
    if (paramAdTemplate.mMediaPlayerType != 0) {
      JsonUtils.putValue(localJSONObject, Base64XorKt.decodeText(new byte[0], 125), paramAdTemplate.mMediaPlayerType);
    }
    JsonUtils.putJsonModel(localJSONObject, NativeStringDecoder.decodeString(new byte[0], 51), paramAdTemplate.mVideoPlayerStatus);
    // These two longs are written even when 0 because fillTemplate reads them with a decoded
    // fallback rather than 0. Leaving out a 0 would let that fallback replace it on the next read.
    JsonUtils.putValue(localJSONObject, Base64XorKt.decodeText(new byte[0], 181), paramAdTemplate.mOutClickTimeParam);
    JsonUtils.putValue(localJSONObject, NativeStringDecoder.decodeString(new byte[0], 233), paramAdTemplate.mVisibleTimeParam);
    if (paramAdTemplate.mIsLeftSlipStatus != 0) {
      JsonUtils.putValue(localJSONObject, Base64XorKt.decodeText(new byte[0], 54), paramAdTemplate.mIsLeftSlipStatus);
    }
    if (paramAdTemplate.mPhotoResponseType != 0) {
      JsonUtils.putValue(localJSONObject, Base64XorKt.decodeText(new byte[0], 246), paramAdTemplate.mPhotoResponseType);
    }
    JsonUtils.putJsonModel(localJSONObject, Base64XorKt.decodeText(new byte[0], 171), paramAdTemplate.mPageInfo);
    // Written whether true or false, for the same reason as the two longs above: its read default
    // comes from a decoded string, not false.
    JsonUtils.putValue(localJSONObject, NativeStringDecoder.decodeString(new byte[0], 241), paramAdTemplate.mIsForceJumpLandingPage);
    if (paramAdTemplate.mIsAudioEnable) {
      JsonUtils.putValue(localJSONObject, Base64XorKt.decodeText(new byte[0], 114), paramAdTemplate.mIsAudioEnable);
    }
    if (paramAdTemplate.mRewardVerifyCalled) {
      JsonUtils.putValue(localJSONObject, Base64XorKt.decodeText(new byte[0], 62), paramAdTemplate.mRewardVerifyCalled);
    }
    if (paramAdTemplate.isWebViewDownload) {
      JsonUtils.putValue(localJSONObject, NativeStringDecoder.decodeString(new byte[0], 27), paramAdTemplate.isWebViewDownload);
    }
    if (paramAdTemplate.watched) {
      JsonUtils.putValue(localJSONObject, NativeStringDecoder.decodeString(new byte[0], 118), paramAdTemplate.watched);
    }
    if (paramAdTemplate.converted) {
      JsonUtils.putValue(localJSONObject, Base64XorKt.decodeText(new byte[0], 10), paramAdTemplate.converted);
    }
    // Like mIsForceJumpLandingPage, fromCache is always written, so a stored false is not replaced
    // by the read fallback.
    JsonUtils.putValue(localJSONObject, Base64XorKt.decodeText(new byte[0], 154), paramAdTemplate.fromCache);
    if (paramAdTemplate.loadDataTime != 0L) {
      JsonUtils.putValue(localJSONObject, NativeStringDecoder.decodeString(new byte[0], 23), paramAdTemplate.loadDataTime);
    }
    if (paramAdTemplate.showStartTime != 0L) {
      JsonUtils.putValue(localJSONObject, NativeStringDecoder.decodeString(new byte[0], 225), paramAdTemplate.showStartTime);
    }
    if (paramAdTemplate.notNetworkRequest) {
      JsonUtils.putValue(localJSONObject, Base64XorKt.decodeText(new byte[0], 235), paramAdTemplate.notNetworkRequest);
    }
    if (paramAdTemplate.downloadDuration != 0L) {
      JsonUtils.putValue(localJSONObject, NativeStringDecoder.decodeString(new byte[0], 126), paramAdTemplate.downloadDuration);
    }
    if (paramAdTemplate.adLoadTotalTime != 0L) {
      JsonUtils.putValue(localJSONObject, Base64XorKt.decodeText(new byte[0], 23), paramAdTemplate.adLoadTotalTime);
    }
    if (paramAdTemplate.adShowStartTimeStamp != 0L) {
      JsonUtils.putValue(localJSONObject, NativeStringDecoder.decodeString(new byte[0], 134), paramAdTemplate.adShowStartTimeStamp);
    }
    // Status info and pre-cache config are written as nested objects, mirroring the parseJson
    // calls that rebuild them on the read side.
    JsonUtils.putJsonModel(localJSONObject, NativeStringDecoder.decodeString(new byte[0], 204), paramAdTemplate.mAdStatusInfo);
    JsonUtils.putJsonModel(localJSONObject, Base64XorKt.decodeText(new byte[0], 255), paramAdTemplate.adVideoPreCacheConfig);
    // The install-source and app-store flags follow the true-only rule, so a template that never
    // set them adds no keys.
    if (paramAdTemplate.isNativeRewardPreview) {
      JsonUtils.putValue(localJSONObject, NativeStringDecoder.decodeString(new byte[0], 198), paramAdTemplate.isNativeRewardPreview);
    }
    if (paramAdTemplate.mInstallApkFromSDK) {
      JsonUtils.putValue(localJSONObject, NativeStringDecoder.decodeString(new byte[0], 133), paramAdTemplate.mInstallApkFromSDK);
    }
    if (paramAdTemplate.mInstallApkFormUser) {
      JsonUtils.putValue(localJSONObject, Base64XorKt.decodeText(new byte[0], 164), paramAdTemplate.mInstallApkFormUser);
    }
    if (paramAdTemplate.mClickOpenAppStore) {
      JsonUtils.putValue(localJSONObject, Base64XorKt.decodeText(new byte[0], 124), paramAdTemplate.mClickOpenAppStore);
    }
    // The trace strings close out the object under the same non-null, non-empty rule as the other
    // strings.
    localString = paramAdTemplate.mDataLoadTraceElement;
    if ((localString != null) && (!localString.equals(""))) {
      JsonUtils.putValue(localJSONObject, Base64XorKt.decodeText(new byte[0], 245), paramAdTemplate.mDataLoadTraceElement);
    }
    localString = paramAdTemplate.mDataCacheTraceElement;
    if ((localString != null) && (!localString.equals(""))) {
      JsonUtils.putValue(localJSONObject, Base64XorKt.decodeText(new byte[0], 188), paramAdTemplate.mDataCacheTraceElement);
    }
    // When the caller supplied an object, this is that same instance, so either reference sees the
    // written keys.
    return localJSONObject;
  }
  
  /**
   * The cast is unchecked: a model that is not an AdTemplate throws ClassCastException before any
   * field is read.
   */
  @Override
  public final void fromJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    fillTemplate((AdTemplate)paramJsonModel, paramJSONObject);
  }
  
  /**
   * Applies the same cast as fromJson; the result is the object passed in, or a new one when that
   * argument was null.
   */
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject)
  {
    return writeTemplate((AdTemplate)paramJsonModel, paramJSONObject);
  }
}
