/*
 * Maps a WebCloseStatus to and from JSON, using a boolean for interaction success and an int close
 * type. Reading leaves the model untouched when the source is null. Writing leaves out false and
 * zero values and returns the target object.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.commercial.model.WebCloseStatus;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class kw
  implements d_2
{
  @Override
  public final void a(b_2 model, JSONObject json)
  {
    a((WebCloseStatus) model, json);
  }

  @Override
  public final JSONObject b(b_2 model, JSONObject json)
  {
    return b((WebCloseStatus) model, json);
  }

  private static void a(WebCloseStatus status, JSONObject json)
  {
    if (json == null) {
      return;
    }
    // Missing keys give false for the boolean and 0 for the close type.
    status.interactSuccess = json.optBoolean(Base64XorKt.decodeText(new byte[0], 198));
    status.closeType = json.optInt(NativeStringDecoder.decodeString(new byte[0], 214));
  }
  
  private static JSONObject b(WebCloseStatus status, JSONObject json)
  {
    JSONObject target = json;
    if (json == null) {
      target = new JSONObject();
    }
    // Only true is written; a false value produces no key at all.
    if (status.interactSuccess) {
      com.kwad.sdk.utils.t.putValue(target, Base64XorKt.decodeText(new byte[0], 59), status.interactSuccess);
    }
    if (status.closeType != 0) {
      com.kwad.sdk.utils.t.putValue(target, Base64XorKt.decodeText(new byte[0], 187), status.closeType);
    }
    return target;
  }
}
