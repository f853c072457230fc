/*
 * Moves the single int status of an a model between the model and a JSONObject, with the d_2
 * methods casting the b_2 argument first.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class ku
  implements d_2
{
  @Override
  public final void a(b_2 model, JSONObject json)
  {
    a((com.kwad.components.core.webview.jshandler.ba.a) model, json);
  }

  @Override
  public final JSONObject b(b_2 model, JSONObject json)
  {
    return b((com.kwad.components.core.webview.jshandler.ba.a) model, json);
  }

  private static void a(com.kwad.components.core.webview.jshandler.ba.a state, JSONObject json)
  {
    if (json == null) {
      return;
    }
    // A missing or non-numeric status reads as 0.
    state.status = json.optInt(Base64XorKt.decodeText(new byte[0], 38));
  }
  
  private static JSONObject b(com.kwad.components.core.webview.jshandler.ba.a state, JSONObject json)
  {
    JSONObject target = json;
    if (json == null) {
      target = new JSONObject();
    }
    // Status 0 is not written, so a model with status 0 gives an object with no status key, and
    // optInt on a missing key also yields 0.
    if (state.status != 0) {
      com.kwad.sdk.utils.t.putValue(target, Base64XorKt.decodeText(new byte[0], 187), state.status);
    }
    return target;
  }
}
