/*
 * Converts a VideoPlayerStatus to and from JSON through the two d_2 methods. Each method casts the
 * b_2 model before passing it to a private static helper. Reading fills the player type and
 * behavior, and writing puts them into the supplied object or a new one.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.VideoPlayerStatus;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class kr
  implements d_2
{
  @Override
  public final void a(b_2 model, JSONObject json)
  {
    a((VideoPlayerStatus) model, json);
  }

  @Override
  public final JSONObject b(b_2 model, JSONObject json)
  {
    return b((VideoPlayerStatus) model, json);
  }

  private static void a(VideoPlayerStatus status, JSONObject json)
  {
    if (json == null) {
      return;
    }
    status.mVideoPlayerType = json.optInt(Base64XorKt.decodeText(new byte[0], 221));
    // The fallback for a missing behavior key is parsed from decoded text by the Integer
    // constructor, which throws NumberFormatException if that text is not an integer.
    status.mVideoPlayerBehavior = json.optInt(Base64XorKt.decodeText(new byte[0], 97), new Integer(Base64XorKt.decodeText(new byte[0], 143)).intValue());
  }
  
  private static JSONObject b(VideoPlayerStatus status, JSONObject json)
  {
    JSONObject target = json;
    if (json == null) {
      target = new JSONObject();
    }
    // The type is skipped when it is 0, but the behavior below is written every time, including
    // when it is 0.
    if (status.mVideoPlayerType != 0) {
      com.kwad.sdk.utils.t.putValue(target, NativeStringDecoder.decodeString(new byte[0], 63), status.mVideoPlayerType);
    }
    com.kwad.sdk.utils.t.putValue(target, Base64XorKt.decodeText(new byte[0], 52), status.mVideoPlayerBehavior);
    return target;
  }
}
