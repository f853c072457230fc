/*
 * Converts a WebViewCommercialMsg to and from JSON across eight fields: five strings, two nested
 * JSONObjects and one double. The reader fills each field from the source and turns JSON nulls in
 * the string fields into empty strings. The writer puts the non-empty strings, a non-zero rate and
 * both nested objects into the given or a new JSONObject. Both d_2 methods cast the b_2 model, so
 * only a WebViewCommercialMsg may be passed.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.commercial.model.WebViewCommercialMsg;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

import org.json.JSONObject;

public final class kx
  implements d_2
{
  @Override
  public final void a(b_2 model, JSONObject json)
  {
    a((WebViewCommercialMsg) model, json);
  }

  @Override
  public final JSONObject b(b_2 model, JSONObject json)
  {
    return b((WebViewCommercialMsg) model, json);
  }

  private static void a(WebViewCommercialMsg commercialMsg, JSONObject json)
  {
    if (json == null) {
      return;
    }
    commercialMsg.category = json.optString(Base64XorKt.decodeText(new byte[0], 210));
    // optString yields the text "null" for a JSON null; store it as empty
    if (JSONObject.NULL.toString().equals(commercialMsg.category)) {
      commercialMsg.category = "";
    }
    commercialMsg.tag = json.optString(NativeStringDecoder.decodeString(new byte[0], 116));
    if (JSONObject.NULL.toString().equals(commercialMsg.tag)) {
      commercialMsg.tag = "";
    }
    commercialMsg.primaryKey = json.optString(Base64XorKt.decodeText(new byte[0], 125));
    if (JSONObject.NULL.toString().equals(commercialMsg.primaryKey)) {
      commercialMsg.primaryKey = "";
    }
    // optJSONObject returns null when the key is missing or its value is not an object, so msg and
    // extraParam can be null after reading.
    commercialMsg.msg = json.optJSONObject(NativeStringDecoder.decodeString(new byte[0], 22));
    commercialMsg.extraParam = json.optJSONObject(Base64XorKt.decodeText(new byte[0], 72));
    commercialMsg.eventId = json.optString(Base64XorKt.decodeText(new byte[0], 113));
    if (JSONObject.NULL.toString().equals(commercialMsg.eventId)) {
      commercialMsg.eventId = "";
    }
    // rate becomes NaN when its key is missing or its value is non-numeric.
    commercialMsg.rate = json.optDouble(NativeStringDecoder.decodeString(new byte[0], 158));
    // suffixRatio is kept as a string here and is not parsed as a number.
    commercialMsg.suffixRatio = json.optString(NativeStringDecoder.decodeString(new byte[0], 37));
    if (JSONObject.NULL.toString().equals(commercialMsg.suffixRatio)) {
      commercialMsg.suffixRatio = "";
    }
  }
  
  private static JSONObject b(WebViewCommercialMsg commercialMsg, JSONObject json)
  {
    JSONObject target = json;
    if (json == null) {
      target = new JSONObject();
    }
    if ((commercialMsg.category != null) && (!commercialMsg.category.equals("")))
    {
      com.kwad.sdk.utils.t.putValue(target, NativeStringDecoder.decodeString(new byte[0], 60), commercialMsg.category);
    }
    if ((commercialMsg.tag != null) && (!commercialMsg.tag.equals("")))
    {
      com.kwad.sdk.utils.t.putValue(target, Base64XorKt.decodeText(new byte[0], 84), commercialMsg.tag);
    }
    if ((commercialMsg.primaryKey != null) && (!commercialMsg.primaryKey.equals("")))
    {
      com.kwad.sdk.utils.t.putValue(target, NativeStringDecoder.decodeString(new byte[0], 125), commercialMsg.primaryKey);
    }
    // Unlike the string fields, msg and extraParam go to putValue with no null or emptiness check,
    // so a null nested object from the reader reaches putValue as null.
    com.kwad.sdk.utils.t.putValue(target, Base64XorKt.decodeText(new byte[0], 129), commercialMsg.msg);
    com.kwad.sdk.utils.t.putValue(target, Base64XorKt.decodeText(new byte[0], 82), commercialMsg.extraParam);
    if ((commercialMsg.eventId != null) && (!commercialMsg.eventId.equals("")))
    {
      com.kwad.sdk.utils.t.putValue(target, NativeStringDecoder.decodeString(new byte[0], 196), commercialMsg.eventId);
    }
    // A NaN rate is unequal to 0.0, so it passes this test; only an exact zero is skipped.
    if (commercialMsg.rate != 0.0D)
    {
      double d = commercialMsg.rate;
      com.kwad.sdk.utils.t.putValue(target, NativeStringDecoder.decodeString(new byte[0], 143), d);
    }
    // Only the empty string is excluded, so a suffixRatio of "" is skipped while "0" is written.
    if ((commercialMsg.suffixRatio != null) && (!commercialMsg.suffixRatio.equals("")))
    {
      com.kwad.sdk.utils.t.putValue(target, Base64XorKt.decodeText(new byte[0], 130), commercialMsg.suffixRatio);
    }
    return target;
  }
}
