/*
 * Maps an x model to and from JSON. Method a reads four fields from a JSONObject into the model,
 * and method b writes them into a given or new JSONObject. Both public methods cast the b_2
 * argument to x, so any other model type fails with ClassCastException. Each key comes from
 * decoded text, and the key for a field on reading comes from a different call than the key for
 * that field on writing.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class kq
  implements d_2
{
  @Override
  public final void a(b_2 model, JSONObject json)
  {
    a((com.kwad.components.core.webview.tachikoma.b.x) model, json);
  }

  @Override
  public final JSONObject b(b_2 model, JSONObject json)
  {
    return b((com.kwad.components.core.webview.tachikoma.b.x) model, json);
  }

  private static void a(com.kwad.components.core.webview.tachikoma.b.x result, JSONObject json)
  {
    // A null source returns at once and leaves every field of result as it was; nothing is reset.
    if (json == null) {
      return;
    }
    result.aaG = json.optString(Base64XorKt.decodeText(new byte[0], 36));
    // optString yields the text "null" for a JSON null; store it as empty
    if (JSONObject.NULL.toString().equals(result.aaG)) {
      result.aaG = "";
    }
    // optInt gives 0 when the key is absent or its value is not numeric, so a missing code cannot
    // be told apart from a real 0.
    result.errorCode = json.optInt(Base64XorKt.decodeText(new byte[0], 184));
    result.errorReason = json.optString(Base64XorKt.decodeText(new byte[0], 138));
    if (JSONObject.NULL.toString().equals(result.errorReason)) {
      result.errorReason = "";
    }
    // This key is the only one here decoded by NativeStringDecoder rather than Base64XorKt.
    result.nE = json.optInt(NativeStringDecoder.decodeString(new byte[0], 167));
  }
  
  private static JSONObject b(com.kwad.components.core.webview.tachikoma.b.x result, JSONObject json)
  {
    JSONObject target = json;
    // With no target given, a new object is filled and returned; otherwise the caller's object is
    // changed in place and that same object is returned.
    if (json == null) {
      target = new JSONObject();
    }
    // Empty strings and zero ints are left out, so errorCode 0 with errorReason "" adds neither
    // key.
    if ((result.aaG != null) && (!result.aaG.equals(""))) {
      com.kwad.sdk.utils.t.putValue(target, Base64XorKt.decodeText(new byte[0], 118), result.aaG);
    }
    if (result.errorCode != 0) {
      com.kwad.sdk.utils.t.putValue(target, Base64XorKt.decodeText(new byte[0], 252), result.errorCode);
    }
    if ((result.errorReason != null) && (!result.errorReason.equals(""))) {
      com.kwad.sdk.utils.t.putValue(target, Base64XorKt.decodeText(new byte[0], 58), result.errorReason);
    }
    if (result.nE != 0) {
      com.kwad.sdk.utils.t.putValue(target, Base64XorKt.decodeText(new byte[0], 128), result.nE);
    }
    return target;
  }
}
