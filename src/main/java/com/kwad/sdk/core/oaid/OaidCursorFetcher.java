/*
 * Reads an identifier from a content provider: getOAID queries a decoded URI and hands the cursor
 * to readIdFromCursor, which takes a decoded column from the first row, and the cursor is closed
 * in the finally block.
 */
package com.kwad.sdk.core.oaid;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.x.q.NativeStringDecoder;
import com.kwad.sdk.crash.utils.IoUtils;

public final class OaidCursorFetcher {
  private Context mContext;
  
  public OaidCursorFetcher(Context paramContext) {
    this.mContext = paramContext;
  }
  
  /**
   * Returns "" for a null or closed cursor, and when the id column is absent, since getColumnIndex
   * then gives -1.
   */
  private static String readIdFromCursor(Cursor paramCursor) {
    String str = "";
    if (paramCursor != null && !paramCursor.isClosed()) {
      paramCursor.moveToFirst();
      int i = paramCursor.getColumnIndex(NativeStringDecoder.decodeString(new byte[0], 136));
      if (i > 0)
        str = paramCursor.getString(i); 
      i = paramCursor.getColumnIndex(NativeStringDecoder.decodeString(new byte[0], 160));
      if (i > 0)
        paramCursor.getInt(i); 
      i = paramCursor.getColumnIndex(NativeStringDecoder.decodeString(new byte[0], 11));
      if (i > 0)
        paramCursor.getLong(i); 
    } 
    return str;
  }
  
  public final String getOAID() {
    String str = "";
    Cursor cursor = null;
    try {
      Uri uri = Uri.parse(NativeStringDecoder.decodeString(new byte[0], 190));
      cursor = this.mContext.getContentResolver().query(uri, null, null, new String[] { NativeStringDecoder.decodeString(new byte[0], 133) }, null);
      str = readIdFromCursor(cursor);
      new StringBuilder(NativeStringDecoder.decodeString(new byte[0], 125)).append(str);
    } catch (Throwable throwable) {
      // Any Throwable, not only Exception, is printed here and leaves the result as "".
      throwable.printStackTrace();
    } finally {
      try {
        // Runs on success and failure alike; an exception from closing is swallowed, so a value
        // already read is still returned.
        IoUtils.closeQuietly(cursor);
      } catch (Exception exception) {}
    } 
    return str;
  }
}
