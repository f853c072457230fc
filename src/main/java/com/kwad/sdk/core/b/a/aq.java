/*
 * Converts an AdStyleInfo to and from a JSONObject for the d_2 contract. Reading recreates five
 * nested info objects, each parsing its own sub-object, then reads the playableExtraData string
 * and the slideClick flag. Writing stores the nested objects through t.a and adds the string only
 * when non-empty and the flag only when true.
 */
package com.kwad.sdk.core.b.a;

import app.util.crypto.Base64XorKt;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.t;
import com.x.q.NativeStringDecoder;

import org.json.JSONObject;

public final class aq implements d_2 {
  @Override
  public final void a(b_2 jsonModel, JSONObject json) {
    // The cast throws ClassCastException if the model is not an AdStyleInfo.
    a((AdStyleInfo) jsonModel, json);
  }

  @Override
  public final JSONObject b(b_2 jsonModel, JSONObject json) {
    return b((AdStyleInfo) jsonModel, json);
  }

  private static void a(AdStyleInfo adStyleInfo, JSONObject json) {
    // With a null json every field, nested objects included, keeps its earlier value.
    if (json == null) {
      return;
    }
    // Each nested object is replaced even when its key is absent; optJSONObject then hands
    // parseJson a null.
    adStyleInfo.playDetailInfo = new AdStyleInfo.PlayDetailInfo();
    adStyleInfo.playDetailInfo.parseJson(json.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 84)));
    adStyleInfo.playEndInfo = new AdStyleInfo.PlayEndInfo();
    adStyleInfo.playEndInfo.parseJson(json.optJSONObject(Base64XorKt.decodeText(new byte[]{}, 144)));
    adStyleInfo.feedAdInfo = new AdStyleInfo.FeedAdInfo();
    adStyleInfo.feedAdInfo.parseJson(json.optJSONObject(Base64XorKt.decodeText(new byte[]{}, 100)));
    adStyleInfo.adBrowseInfo = new AdStyleInfo.AdBrowseInfo();
    adStyleInfo.adBrowseInfo.parseJson(json.optJSONObject(Base64XorKt.decodeText(new byte[]{}, 32)));
    adStyleInfo.extraDisplayInfo = new AdStyleInfo.ExtraDisplayInfo();
    adStyleInfo.extraDisplayInfo.parseJson(json.optJSONObject(Base64XorKt.decodeText(new byte[]{}, 172)));
    // optString gives an empty string for a missing key, so absent and empty read the same.
    adStyleInfo.playableExtraData = json.optString(Base64XorKt.decodeText(new byte[]{}, 32));
    // optString yields the text "null" for a JSON null value
    if (JSONObject.NULL.toString().equals(adStyleInfo.playableExtraData)) {
      adStyleInfo.playableExtraData = "";
    }
    // optBoolean defaults to false, matching the writer, which omits a false flag.
    adStyleInfo.slideClick = json.optBoolean(NativeStringDecoder.decodeString(new byte[]{}, 136));
  }

  private static JSONObject b(AdStyleInfo adStyleInfo, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }
    t.a(json, NativeStringDecoder.decodeString(new byte[]{}, 193), adStyleInfo.playDetailInfo);
    t.a(json, NativeStringDecoder.decodeString(new byte[]{}, 199), adStyleInfo.playEndInfo);
    t.a(json, Base64XorKt.decodeText(new byte[]{}, 84), adStyleInfo.feedAdInfo);
    t.a(json, NativeStringDecoder.decodeString(new byte[]{}, 140), adStyleInfo.adBrowseInfo);
    t.a(json, NativeStringDecoder.decodeString(new byte[]{}, 34), adStyleInfo.extraDisplayInfo);
    String str = adStyleInfo.playableExtraData;
    // A null or empty string is omitted; reading that output yields an empty string, not null.
    if (str != null && !str.equals("")) {
      t.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 204), adStyleInfo.playableExtraData);
    }
    if (adStyleInfo.slideClick) {
      t.putValue(json, Base64XorKt.decodeText(new byte[]{}, 138), adStyleInfo.slideClick);
    }
    return json;
  }
}
