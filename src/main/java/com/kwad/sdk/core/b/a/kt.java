/*
 * Reads and writes a y model that holds one int field and two boolean fields. The reader takes
 * each value from the JSON source when the source is non-null. The writer copies only non-zero or
 * true values into the given object, or into a new one when none is given, and returns it.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class kt
  implements d_2
{
  @Override
  public final void a(b_2 model, JSONObject json)
  {
    a((com.kwad.components.core.webview.tachikoma.b.y) model, json);
  }

  @Override
  public final JSONObject b(b_2 model, JSONObject json)
  {
    return b((com.kwad.components.core.webview.tachikoma.b.y) model, json);
  }

  private static void a(com.kwad.components.core.webview.tachikoma.b.y flags, JSONObject json)
  {
    if (json == null) {
      return;
    }
    // optInt and optBoolean give 0 and false for absent keys. optBoolean also accepts the strings
    // "true" and "false" in any letter case.
    flags.nE = json.optInt(Base64XorKt.decodeText(new byte[0], 103));
    flags.aaH = json.optBoolean(NativeStringDecoder.decodeString(new byte[0], 24));
    flags.aaD = json.optBoolean(NativeStringDecoder.decodeString(new byte[0], 176));
  }
  
  private static JSONObject b(com.kwad.components.core.webview.tachikoma.b.y flags, JSONObject json)
  {
    JSONObject target = json;
    if (json == null) {
      target = new JSONObject();
    }
    if (flags.nE != 0) {
      com.kwad.sdk.utils.t.putValue(target, NativeStringDecoder.decodeString(new byte[0], 118), flags.nE);
    }
    // False flags are left out, so the output has no key for a false flag, and optBoolean reads a
    // missing key as false.
    if (flags.aaH) {
      com.kwad.sdk.utils.t.putValue(target, Base64XorKt.decodeText(new byte[0], 252), flags.aaH);
    }
    if (flags.aaD) {
      com.kwad.sdk.utils.t.putValue(target, NativeStringDecoder.decodeString(new byte[0], 139), flags.aaD);
    }
    return target;
  }
}
