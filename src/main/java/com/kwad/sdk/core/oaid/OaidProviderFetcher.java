/*
 * Fetches an identifier by calling a named method on a content provider instead of querying it;
 * the returned Bundle holds a status code, the id and another string, and the id is kept only when
 * the status is 0.
 */
package com.kwad.sdk.core.oaid;

import android.content.ContentProviderClient;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

public final class OaidProviderFetcher {
  private Context mContext;
  
  public OaidProviderFetcher(Context paramContext) {
    this.mContext = paramContext;
  }
  
  public final String getOAID() {
    String str1 = "";
    try {
      Uri uri = Uri.parse(Base64XorKt.decodeText(new byte[0], 43));
      int i = Build.VERSION.SDK_INT;
      // Null when no provider matches the URI; the call below then throws NullPointerException,
      // which is caught and yields "".
      ContentProviderClient contentProviderClient = this.mContext.getContentResolver().acquireContentProviderClient(uri);
      Bundle bundle = contentProviderClient.call(NativeStringDecoder.decodeString(new byte[0], 163), null, null);
      // ContentProviderClient.close exists from API 24; older releases only offer release.
      if (i >= 24) {
        contentProviderClient.close();
      } else {
        contentProviderClient.release();
      } 
      if (bundle != null) {
        // Default -1 makes a missing status key count as failure: status 0 keeps the id, status 1
        // leaves "".
        if (bundle.getInt(Base64XorKt.decodeText(new byte[0], 137), -1) == 0)
          str1 = bundle.getString(Base64XorKt.decodeText(new byte[0], 85)); 
        String str = bundle.getString(Base64XorKt.decodeText(new byte[0], 34));
        new StringBuilder(Base64XorKt.decodeText(new byte[0], 221)).append(str1).append(Base64XorKt.decodeText(new byte[0], 240)).append(str);
      } 
    } catch (Exception exception) {}
    return str1;
  }
}
