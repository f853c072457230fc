/*
 * Queries a provider at a decoded URI with no projection or filter and returns a decoded column
 * from the first row, or "" when there is no row or any step throws.
 */
package com.kwad.sdk.core.oaid;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.x.q.NativeStringDecoder;
import com.kwad.sdk.crash.utils.IoUtils;

import app.util.crypto.Base64XorKt;

public final class OaidQueryFetcher {
  private Context mContext;
  
  public OaidQueryFetcher(Context paramContext) {
    this.mContext = paramContext;
  }
  
  public final String getOAID() {
    String str1 = "";
    Cursor cursor = null;
    try {
      Uri uri = Uri.parse(Base64XorKt.decodeText(new byte[0], 47));
      cursor = this.mContext.getContentResolver().query(uri, null, null, null, null);
      // moveToNext moves to the first row here; later rows are ignored.
      if (cursor != null && cursor.moveToNext()) {
        str1 = cursor.getString(cursor.getColumnIndex(NativeStringDecoder.decodeString(new byte[0], 31)));
        new StringBuilder(Base64XorKt.decodeText(new byte[0], 248)).append(str1);
      } 
    } catch (Exception exception) {
    
    } finally {
      // Runs on every path, so the cursor opened above is closed even when reading fails.
      IoUtils.closeQuietly(cursor);
    } 
    return str1;
  }
}
