/*
 * Converts an AdInfo.AdConversionInfo model to and from a JSONObject through the JsonConverter
 * interface. Both public methods cast the generic model and hand off to a private static helper
 * that writes or reads each field under a key built at runtime by Base64XorKt.decodeText or
 * NativeStringDecoder.decodeString. Nested models are written with JsonHelper.putModel. They are
 * read back by creating fresh instances and calling their own parseJson. The writer leaves out
 * many fields at their default values, while the reader assigns every field whenever it is given a
 * non-null object, so an absent key resets that field to the reader's fallback.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonHelper;
import com.x.q.NativeStringDecoder;

import java.util.ArrayList;

import app.util.crypto.Base64XorKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdConversionInfoParser
  implements JsonConverter {
  @Override
  public final JSONObject toJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
    // The cast throws ClassCastException if the caller passes any other JsonModel, so this
    // converter must only be paired with AdConversionInfo.
    return toConversionJson((AdInfo.AdConversionInfo) paramJsonModel, paramJSONObject);
  }

  // Empty strings, false flags and zero values are left out of the output.
  private static JSONObject toConversionJson(AdInfo.AdConversionInfo paramAdConversionInfo, JSONObject paramJSONObject) {
    // The caller may pass an existing object to fill in. A null target gets a new one, and
    // whichever object is used is the one returned.
    JSONObject localJSONObject = paramJSONObject;
    if (paramJSONObject == null) {
      localJSONObject = new JSONObject();
    }
    // Null and empty strings are both skipped, so the key is absent rather than present with an
    // empty value.
    if ((paramAdConversionInfo.h5Url != null) && (!paramAdConversionInfo.h5Url.equals(""))) {
      JsonHelper.putValue(localJSONObject, Base64XorKt.decodeText(new byte[0], 3), paramAdConversionInfo.h5Url);
    }
    if (paramAdConversionInfo.h5Type != 0) {
      JsonHelper.putValue(localJSONObject, Base64XorKt.decodeText(new byte[0], 106), paramAdConversionInfo.h5Type);
    }
    if ((paramAdConversionInfo.deeplinkUrl != null) && (!paramAdConversionInfo.deeplinkUrl.equals(""))) {
      JsonHelper.putValue(localJSONObject, NativeStringDecoder.decodeString(new byte[0], 237), paramAdConversionInfo.deeplinkUrl);
    }
    // The deeplinkConf list is written without a null or empty check, unlike the scalar fields
    // around it.
    JsonHelper.putValue(localJSONObject, Base64XorKt.decodeText(new byte[0], 153), paramAdConversionInfo.deeplinkConf);
    if ((paramAdConversionInfo.deeplinkExtra != null) && (!paramAdConversionInfo.deeplinkExtra.equals(""))) {
      JsonHelper.putValue(localJSONObject, NativeStringDecoder.decodeString(new byte[0], 110), paramAdConversionInfo.deeplinkExtra);
    }
    if (paramAdConversionInfo.appSecondConfirmationSwitch) {
      JsonHelper.putValue(localJSONObject, NativeStringDecoder.decodeString(new byte[0], 46), paramAdConversionInfo.appSecondConfirmationSwitch);
    }
    if (paramAdConversionInfo.h5SecondConfirmationSwitch) {
      JsonHelper.putValue(localJSONObject, NativeStringDecoder.decodeString(new byte[0], 45), paramAdConversionInfo.h5SecondConfirmationSwitch);
    }
    if ((paramAdConversionInfo.appDownloadUrl != null) && (!paramAdConversionInfo.appDownloadUrl.equals(""))) {
      JsonHelper.putValue(localJSONObject, NativeStringDecoder.decodeString(new byte[0], 63), paramAdConversionInfo.appDownloadUrl);
    }
    if ((paramAdConversionInfo.marketUrl != null) && (!paramAdConversionInfo.marketUrl.equals(""))) {
      JsonHelper.putValue(localJSONObject, Base64XorKt.decodeText(new byte[0], 5), paramAdConversionInfo.marketUrl);
    }
    if (paramAdConversionInfo.supportThirdDownload != 0) {
      JsonHelper.putValue(localJSONObject, NativeStringDecoder.decodeString(new byte[0], 142), paramAdConversionInfo.supportThirdDownload);
    }
    // This field is written even when zero, because when its key is missing the reader substitutes
    // a fallback instead of zero. The same holds for the timeouts and the back-off time further
    // down.
    JsonHelper.putValue(localJSONObject, Base64XorKt.decodeText(new byte[0], 132), paramAdConversionInfo.retryH5TimeStep);
    if ((paramAdConversionInfo.playableUrl != null) && (!paramAdConversionInfo.playableUrl.equals(""))) {
      JsonHelper.putValue(localJSONObject, Base64XorKt.decodeText(new byte[0], 46), paramAdConversionInfo.playableUrl);
    }
    // Nested models go through putModel, which serialises them with their own converters rather
    // than as plain values.
    JsonHelper.putModel(localJSONObject, NativeStringDecoder.decodeString(new byte[0], 219), paramAdConversionInfo.playableStyleInfo);
    if ((paramAdConversionInfo.liveServiceToken != null) && (!paramAdConversionInfo.liveServiceToken.equals(""))) {
      JsonHelper.putValue(localJSONObject, NativeStringDecoder.decodeString(new byte[0], 68), paramAdConversionInfo.liveServiceToken);
    }
    // liveVisitorId is a long, so it is compared with 0L. Only nonzero ids are written.
    if (paramAdConversionInfo.liveVisitorId != 0L) {
      JsonHelper.putValue(localJSONObject, NativeStringDecoder.decodeString(new byte[0], 206), paramAdConversionInfo.liveVisitorId);
    }
    JsonHelper.putModel(localJSONObject, NativeStringDecoder.decodeString(new byte[0], 50), paramAdConversionInfo.smallAppJumpInfo);
    if (paramAdConversionInfo.webUriSourceType != 0) {
      JsonHelper.putValue(localJSONObject, Base64XorKt.decodeText(new byte[0], 143), paramAdConversionInfo.webUriSourceType);
    }
    if ((paramAdConversionInfo.callbackUrl != null) && (!paramAdConversionInfo.callbackUrl.equals(""))) {
      JsonHelper.putValue(localJSONObject, NativeStringDecoder.decodeString(new byte[0], 231), paramAdConversionInfo.callbackUrl);
    }
    if ((paramAdConversionInfo.callbackUrlInfo != null) && (!paramAdConversionInfo.callbackUrlInfo.equals(""))) {
      JsonHelper.putValue(localJSONObject, Base64XorKt.decodeText(new byte[0], 177), paramAdConversionInfo.callbackUrlInfo);
    }
    if (paramAdConversionInfo.blockCallbackIfSpam) {
      JsonHelper.putValue(localJSONObject, NativeStringDecoder.decodeString(new byte[0], 106), paramAdConversionInfo.blockCallbackIfSpam);
    }
    if (paramAdConversionInfo.needDeeplinkReplaceAdapta) {
      JsonHelper.putValue(localJSONObject, NativeStringDecoder.decodeString(new byte[0], 225), paramAdConversionInfo.needDeeplinkReplaceAdapta);
    }
    if (paramAdConversionInfo.interceptH5JumpAppMkt) {
      JsonHelper.putValue(localJSONObject, Base64XorKt.decodeText(new byte[0], 175), paramAdConversionInfo.interceptH5JumpAppMkt);
    }
    JsonHelper.putValue(localJSONObject, Base64XorKt.decodeText(new byte[0], 102), paramAdConversionInfo.interceptH5JumpTimeOut);
    JsonHelper.putValue(localJSONObject, Base64XorKt.decodeText(new byte[0], 204), paramAdConversionInfo.h5DeeplinkLimitedTimeMs);
    JsonHelper.putValue(localJSONObject, Base64XorKt.decodeText(new byte[0], 213), paramAdConversionInfo.playableDeeplinkLimitedTimeMs);
    if (paramAdConversionInfo.isSupportKeepPlaying) {
      JsonHelper.putValue(localJSONObject, NativeStringDecoder.decodeString(new byte[0], 11), paramAdConversionInfo.isSupportKeepPlaying);
    }
    JsonHelper.putValue(localJSONObject, NativeStringDecoder.decodeString(new byte[0], 54), paramAdConversionInfo.keepPlayingBackOffTime);
    return localJSONObject;
  }

  @Override
  public final void parseJson(JsonModel paramJsonModel, JSONObject paramJSONObject) {
    parseConversionInfo((AdInfo.AdConversionInfo) paramJsonModel, paramJSONObject);
  }

  // String fields holding the literal "null" are reset to an empty string.
  private static void parseConversionInfo(AdInfo.AdConversionInfo paramAdConversionInfo, JSONObject paramJSONObject) {
    // A null object leaves the model untouched. Otherwise every field below is overwritten, even
    // those whose keys are absent.
    if (paramJSONObject == null) {
      return;
    }
    paramAdConversionInfo.h5Url = paramJSONObject.optString(Base64XorKt.decodeText(new byte[0], 32));
    // With org.json, a key mapped to JSON null makes optString return the four-letter text null.
    // This check turns that case, like a missing key, into an empty string.
    if (JSONObject.NULL.toString().equals(paramAdConversionInfo.h5Url)) {
      paramAdConversionInfo.h5Url = "";
    }
    // optInt yields 0 for a missing or non-numeric value, which matches the writer's rule of
    // omitting zero.
    paramAdConversionInfo.h5Type = paramJSONObject.optInt(Base64XorKt.decodeText(new byte[0], 246));
    paramAdConversionInfo.deeplinkUrl = paramJSONObject.optString(Base64XorKt.decodeText(new byte[0], 219));
    if (JSONObject.NULL.toString().equals(paramAdConversionInfo.deeplinkUrl)) {
      paramAdConversionInfo.deeplinkUrl = "";
    }
    // The list is always replaced, so earlier entries are dropped. If the array is absent, the
    // field ends up as an empty list rather than null.
    paramAdConversionInfo.deeplinkConf = new ArrayList();
    Object localObject = paramJSONObject.optJSONArray(NativeStringDecoder.decodeString(new byte[0], 32));
    int i;
    if (localObject != null) {
      i = 0;
      while (i < ((JSONArray) localObject).length()) {
        AdInfo.AdConversionInfo.DeeplinkItemInfo localDeeplinkItemInfo = new AdInfo.AdConversionInfo.DeeplinkItemInfo();
        // optJSONObject returns null for a slot that is not an object. An item is still created
        // and added for every slot, so the list length equals the array length.
        localDeeplinkItemInfo.parseJson(((JSONArray) localObject).optJSONObject(i));
        paramAdConversionInfo.deeplinkConf.add(localDeeplinkItemInfo);
        i += 1;
      }
    }
    paramAdConversionInfo.deeplinkExtra = paramJSONObject.optString(NativeStringDecoder.decodeString(new byte[0], 88));
    if (JSONObject.NULL.toString().equals(paramAdConversionInfo.deeplinkExtra)) {
      paramAdConversionInfo.deeplinkExtra = "";
    }
    // optBoolean defaults to false, the same value the writer omits.
    paramAdConversionInfo.appSecondConfirmationSwitch = paramJSONObject.optBoolean(Base64XorKt.decodeText(new byte[0], 109));
    paramAdConversionInfo.h5SecondConfirmationSwitch = paramJSONObject.optBoolean(NativeStringDecoder.decodeString(new byte[0], 122));
    paramAdConversionInfo.appDownloadUrl = paramJSONObject.optString(NativeStringDecoder.decodeString(new byte[0], 18));
    if (JSONObject.NULL.toString().equals(paramAdConversionInfo.appDownloadUrl)) {
      paramAdConversionInfo.appDownloadUrl = "";
    }
    paramAdConversionInfo.marketUrl = paramJSONObject.optString(NativeStringDecoder.decodeString(new byte[0], 162));
    if (JSONObject.NULL.toString().equals(paramAdConversionInfo.marketUrl)) {
      paramAdConversionInfo.marketUrl = "";
    }
    paramAdConversionInfo.supportThirdDownload = paramJSONObject.optInt(NativeStringDecoder.decodeString(new byte[0], 252));
    // The fallback is parsed from decoded text with new Integer(String) on every call, even when
    // the key is present. That text must therefore be a valid integer, or NumberFormatException
    // escapes from parseJson.
    paramAdConversionInfo.retryH5TimeStep = paramJSONObject.optInt(Base64XorKt.decodeText(new byte[0], 112), new Integer(NativeStringDecoder.decodeString(new byte[0], 91)).intValue());
    paramAdConversionInfo.playableUrl = paramJSONObject.optString(NativeStringDecoder.decodeString(new byte[0], 20));
    if (JSONObject.NULL.toString().equals(paramAdConversionInfo.playableUrl)) {
      paramAdConversionInfo.playableUrl = "";
    }
    paramAdConversionInfo.playableStyleInfo = new AdInfo.PlayableStyleInfo();
    // A new PlayableStyleInfo is created on each parse, and its parseJson receives null when the
    // key is missing.
    paramAdConversionInfo.playableStyleInfo.parseJson(paramJSONObject.optJSONObject(NativeStringDecoder.decodeString(new byte[0], 85)));
    paramAdConversionInfo.liveServiceToken = paramJSONObject.optString(NativeStringDecoder.decodeString(new byte[0], 103));
    if (JSONObject.NULL.toString().equals(paramAdConversionInfo.liveServiceToken)) {
      paramAdConversionInfo.liveServiceToken = "";
    }
    paramAdConversionInfo.liveVisitorId = paramJSONObject.optLong(NativeStringDecoder.decodeString(new byte[0], 123));
    paramAdConversionInfo.smallAppJumpInfo = new AdInfo.SmallAppJumpInfo();
    // SmallAppJumpInfo follows the same pattern: a new instance on each parse, filled from the
    // nested object or from null.
    paramAdConversionInfo.smallAppJumpInfo.parseJson(paramJSONObject.optJSONObject(Base64XorKt.decodeText(new byte[0], 239)));
    paramAdConversionInfo.webUriSourceType = paramJSONObject.optInt(NativeStringDecoder.decodeString(new byte[0], 95));
    paramAdConversionInfo.callbackUrl = paramJSONObject.optString(Base64XorKt.decodeText(new byte[0], 229));
    if (JSONObject.NULL.toString().equals(paramAdConversionInfo.callbackUrl)) {
      paramAdConversionInfo.callbackUrl = "";
    }
    paramAdConversionInfo.callbackUrlInfo = paramJSONObject.optString(NativeStringDecoder.decodeString(new byte[0], 68));
    if (JSONObject.NULL.toString().equals(paramAdConversionInfo.callbackUrlInfo)) {
      paramAdConversionInfo.callbackUrlInfo = "";
    }
    paramAdConversionInfo.blockCallbackIfSpam = paramJSONObject.optBoolean(Base64XorKt.decodeText(new byte[0], 92));
    paramAdConversionInfo.needDeeplinkReplaceAdapta = paramJSONObject.optBoolean(NativeStringDecoder.decodeString(new byte[0], 70));
    paramAdConversionInfo.interceptH5JumpAppMkt = paramJSONObject.optBoolean(Base64XorKt.decodeText(new byte[0], 57));
    // The next three timeouts take their fallbacks the same way, each with its own decoded
    // default. The same NumberFormatException rule applies to each of them.
    paramAdConversionInfo.interceptH5JumpTimeOut = paramJSONObject.optInt(Base64XorKt.decodeText(new byte[0], 181), new Integer(Base64XorKt.decodeText(new byte[0], 213)).intValue());
    paramAdConversionInfo.h5DeeplinkLimitedTimeMs = paramJSONObject.optInt(Base64XorKt.decodeText(new byte[0], 253), new Integer(NativeStringDecoder.decodeString(new byte[0], 102)).intValue());
    paramAdConversionInfo.playableDeeplinkLimitedTimeMs = paramJSONObject.optInt(NativeStringDecoder.decodeString(new byte[0], 172), new Integer(NativeStringDecoder.decodeString(new byte[0], 116)).intValue());
    paramAdConversionInfo.isSupportKeepPlaying = paramJSONObject.optBoolean(Base64XorKt.decodeText(new byte[0], 187));
    // The long fallback is parsed with new Long(String), so the decoded text must be a valid long.
    paramAdConversionInfo.keepPlayingBackOffTime = paramJSONObject.optLong(Base64XorKt.decodeText(new byte[0], 79), new Long(Base64XorKt.decodeText(new byte[0], 100)).longValue());
  }
}
