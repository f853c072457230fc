/*
 * Binds the one string field Yb of an a model to JSON. The reader copies it from the source and
 * turns a JSON null into an empty string. The writer adds it to the given or a new JSONObject only
 * when it is non-empty.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class kv
  implements d_2
{
  @Override
  public final void a(b_2 model, JSONObject json)
  {
    a((com.kwad.components.core.webview.jshandler.av.a) model, json);
  }

  @Override
  public final JSONObject b(b_2 model, JSONObject json)
  {
    return b((com.kwad.components.core.webview.jshandler.av.a) model, json);
  }

  private static void a(com.kwad.components.core.webview.jshandler.av.a data, JSONObject json)
  {
    if (json == null) {
      return;
    }
    // An absent key yields an empty string, not null.
    data.Yb = json.optString(NativeStringDecoder.decodeString(new byte[0], 47));
    // optString yields the text "null" for a JSON null; store it as empty
    if (JSONObject.NULL.toString().equals(data.Yb)) {
      data.Yb = "";
    }
  }
  
  private static JSONObject b(com.kwad.components.core.webview.jshandler.av.a data, JSONObject json)
  {
    // A supplied object is filled in place and returned; a null input gives a new object.
    JSONObject target = json;
    if (json == null) {
      target = new JSONObject();
    }
    if ((data.Yb != null) && (!data.Yb.equals("")))
    {
      com.kwad.sdk.utils.t.putValue(target, Base64XorKt.decodeText(new byte[0], 198), data.Yb);
    }
    return target;
  }
}
