/*
 * Reads an ID from another app's content provider. isSupported runs the provider check in
 * ProviderCheckTask with the given context, and queryProviderId queries a fixed URI for one named
 * column.
 */
package analytics.startup;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.util.crypto.Base64XorKt;
import com.x.q.NativeStringDecoder;

public final class ProviderIdReader implements IdProvider {
    /**
     * ProviderCheckTask returns a Boolean, which isSupported unboxes.
     */
    public LazyValue<Boolean> providerCheck = new ProviderCheckTask();

    @Override
    public boolean isSupported(Context context) {
        return this.providerCheck.getValue(context).booleanValue();
    }

    @Override
    public IdProvider.IdResult queryProviderId(Context context) {
        Cursor cursor = null;
        Uri parse = Uri.parse(NativeStringDecoder.decodeString(new byte[]{}, 10));
        ContentResolver contentResolver = context.getContentResolver();
        try {
            cursor = contentResolver.query(parse, null, null, new String[]{NativeStringDecoder.decodeString(new byte[]{}, 134)}, null);
            // A null cursor yields a null result. A closed cursor or a missing column still yields
            // an IdResult whose id is null.
            if (cursor != null) {
                IdResult idResult = new IdResult();
                String str = null;
                if (!cursor.isClosed()) {
                    cursor.moveToFirst();
                    // getColumnIndex returns -1 for an unknown column, so the check below keeps
                    // getString from being called with a bad index.
                    int columnIndex = cursor.getColumnIndex(Base64XorKt.decodeText(new byte[]{}, 56));
                    if (columnIndex >= 0) {
                        str = cursor.getString(columnIndex);
                    }
                }
                idResult.id = str;
                cursor.close();
                return idResult;
            }
            return null;
        } catch (Throwable th) {
            th.printStackTrace();
            if (cursor != null) {
                cursor.close();
            }
            return null;
        }
    }

    public ProviderIdReader() {
    }
}
