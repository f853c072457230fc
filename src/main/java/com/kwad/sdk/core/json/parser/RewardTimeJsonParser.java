/*
 * Converts a RewardInfo to and from JSON, carrying only the int rewardTime under a key from
 * NativeStringDecoder. parseJson and toJson cast the model and pass it to static helpers. An
 * absent key reads as 0 and 0 is never written, so a zero time and a missing key mean the same.
 */
package com.kwad.sdk.core.json.parser;

import com.kwad.components.core.webview.tachikoma.model.RewardInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonHelper;
import com.x.q.NativeStringDecoder;

import org.json.JSONObject;

public final class RewardTimeJsonParser implements JsonConverter {
  @Override
  public final void parseJson(JsonModel model, JSONObject json) {
    readRewardTime((RewardInfo) model, json);
  }

  @Override
  public final JSONObject toJson(JsonModel model, JSONObject json) {
    return writeRewardTime((RewardInfo) model, json);
  }

  /**
   * Returns early on a null json, so rewardTime keeps its prior value.
   */
  private static void readRewardTime(RewardInfo info, JSONObject json) {
    if (json == null) {
      return;
    }

    info.rewardTime = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 40));
  }

  /**
   * A fresh object is built for a null json, and the object is returned whether or not rewardTime
   * was written.
   */
  private static JSONObject writeRewardTime(RewardInfo info, JSONObject json) {
    if (json == null) {
      json = new JSONObject();
    }

    if (info.rewardTime != 0) {
      JsonHelper.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 221), info.rewardTime);
    }
    return json;
  }
}
