/*
 * Translates WebCardVideoPositionHandler.VideoPosition to and from JSON. The class carries four
 * double ratio fields and five int fields for the margins, the size and the border radius. Reading
 * copies each key into its field when the source is non-null. Writing adds each field to the given
 * or a new JSONObject only when the field is non-zero. The public methods cast their b_2 argument,
 * so they must be handed a VideoPosition.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class ks
  implements d_2
{
  @Override
  public final void a(b_2 model, JSONObject json)
  {
    a((WebCardVideoPositionHandler.VideoPosition) model, json);
  }

  @Override
  public final JSONObject b(b_2 model, JSONObject json)
  {
    return b((WebCardVideoPositionHandler.VideoPosition) model, json);
  }

  private static void a(WebCardVideoPositionHandler.VideoPosition position, JSONObject json)
  {
    if (json == null) {
      return;
    }
    // optDouble returns NaN, not 0, for a missing or non-numeric key, so an absent ratio leaves
    // NaN in its field.
    position.leftMarginRation = json.optDouble(NativeStringDecoder.decodeString(new byte[0], 197));
    position.topMarginRation = json.optDouble(Base64XorKt.decodeText(new byte[0], 11));
    position.widthRation = json.optDouble(NativeStringDecoder.decodeString(new byte[0], 56));
    position.heightWidthRation = json.optDouble(NativeStringDecoder.decodeString(new byte[0], 55));
    // Int fields fall back to 0 for a missing or non-numeric key, and optInt truncates a
    // fractional JSON number, so 12.7 becomes 12.
    position.leftMargin = json.optInt(Base64XorKt.decodeText(new byte[0], 47));
    position.topMargin = json.optInt(NativeStringDecoder.decodeString(new byte[0], 214));
    position.width = json.optInt(NativeStringDecoder.decodeString(new byte[0], 101));
    position.height = json.optInt(NativeStringDecoder.decodeString(new byte[0], 241));
    position.borderRadius = json.optInt(Base64XorKt.decodeText(new byte[0], 218));
  }
  
  private static JSONObject b(WebCardVideoPositionHandler.VideoPosition position, JSONObject json)
  {
    JSONObject target = json;
    if (json == null) {
      target = new JSONObject();
    }
    // NaN is unequal to 0.0, so a ratio left as NaN by the reader passes this check and is handed
    // to putValue. Only an exact 0.0, or -0.0, which compares equal to it, is skipped.
    if (position.leftMarginRation != 0.0D) {
      com.kwad.sdk.utils.t.putValue(target, NativeStringDecoder.decodeString(new byte[0], 69), position.leftMarginRation);
    }
    if (position.topMarginRation != 0.0D) {
      com.kwad.sdk.utils.t.putValue(target, Base64XorKt.decodeText(new byte[0], 7), position.topMarginRation);
    }
    if (position.widthRation != 0.0D) {
      com.kwad.sdk.utils.t.putValue(target, Base64XorKt.decodeText(new byte[0], 138), position.widthRation);
    }
    if (position.heightWidthRation != 0.0D) {
      com.kwad.sdk.utils.t.putValue(target, Base64XorKt.decodeText(new byte[0], 10), position.heightWidthRation);
    }
    // Zero margins and sizes are dropped, so a position with leftMargin 0 and width 0 writes
    // neither key.
    if (position.leftMargin != 0) {
      com.kwad.sdk.utils.t.putValue(target, Base64XorKt.decodeText(new byte[0], 145), position.leftMargin);
    }
    if (position.topMargin != 0) {
      com.kwad.sdk.utils.t.putValue(target, Base64XorKt.decodeText(new byte[0], 165), position.topMargin);
    }
    if (position.width != 0) {
      com.kwad.sdk.utils.t.putValue(target, Base64XorKt.decodeText(new byte[0], 107), position.width);
    }
    if (position.height != 0) {
      com.kwad.sdk.utils.t.putValue(target, Base64XorKt.decodeText(new byte[0], 202), position.height);
    }
    if (position.borderRadius != 0) {
      com.kwad.sdk.utils.t.putValue(target, NativeStringDecoder.decodeString(new byte[0], 28), position.borderRadius);
    }
    return target;
  }
}
