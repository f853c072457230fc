/*
 * Gets the identifier by reflection: BaseContextUtils loads a class named by a decoded string and
 * calls a decoded method on it with the stored Context.
 */
package com.kwad.sdk.core.oaid;

import android.content.Context;

import com.kwad.sdk.utils.BaseContextUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

public final class OaidReflectFetcher {
  private Context mContext;
  
  public OaidReflectFetcher(Context paramContext) {
    this.mContext = paramContext;
  }
  
  public final String getOAID() {
    String str1 = "";
    try {
      // A null return from the invoked method passes through, so this can return null instead of
      // ""; a non-String result fails the cast, which is caught and leaves "".
      str1 = (String)BaseContextUtils.callMethod(BaseContextUtils.loadClass(Base64XorKt.decodeText(new byte[0], 37)), NativeStringDecoder.decodeString(new byte[0], 106), this.mContext);
      new StringBuilder(NativeStringDecoder.decodeString(new byte[0], 78)).append(str1);
    } catch (Exception exception) {}
    return str1;
  }
}
