/*
 * Stores cache entries in a single-version SQLite database, one row per lookup key. save looks the
 * key up with get first, then updates the matching row or inserts a new one. readEntry and
 * toContentValues convert between a CacheItem and its three columns in each direction. onCreate
 * runs the schema statement when the file is first created, and any version upgrade fails with an
 * exception.
 */
package com.kwad.sdk.core.videocache.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.kwad.sdk.core.videocache.CacheItem;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.utils.FileUtils;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;

public final class VideoCacheDatabase extends SQLiteOpenHelper implements CacheStore {

    // An empty projection selects every column.
    private static final String[] PROJECTION = {};

    public VideoCacheDatabase(Context context) {
        // The null argument selects the default cursor factory, and 1 is the schema version. The
        // null check can only follow super because a constructor must call super first.
        super(context, Base64XorKt.decode(new byte[]{}, 199), null, 1);
        FileUtils.checkNotNull(context);
    }

    private static CacheItem readEntry(Cursor cursor) {
        // The cursor must sit on a row. Each column is looked up by name, so a renamed or missing
        // column throws IllegalArgumentException instead of returning a wrong value. The row
        // yields a string, a long and a string, in that order.
        return new CacheItem(cursor.getString(cursor.getColumnIndexOrThrow(Base64XorKt.decode(new byte[]{}, 13))), cursor.getLong(cursor.getColumnIndexOrThrow(NativeStringDecoder.decode(new byte[]{}, 30))), cursor.getString(cursor.getColumnIndexOrThrow(NativeStringDecoder.decode(new byte[]{}, 65))));
    }

    @Override // com.kwad.sdk.core.videocache.database.CacheStore
    public final void save(String str, CacheItem cacheItem) {
        FileUtils.checkAllNotNull(str, cacheItem);
        // Calling get also applies its non-empty check to the key.
        boolean exists = get(str) != null;
        ContentValues contentValues = toContentValues(cacheItem);
        // Choosing between update and insert keeps a second save for the same key from adding a
        // duplicate row.
        if (exists) {
            getWritableDatabase().update(NativeStringDecoder.decode(new byte[]{}, 195), contentValues, Base64XorKt.decode(new byte[]{}, 145), new String[]{str});
        } else {
            getWritableDatabase().insert(Base64XorKt.decode(new byte[]{}, 121), null, contentValues);
        }
    }

    @Override // com.kwad.sdk.core.videocache.database.CacheStore
    public final CacheItem get(String str) {
        FileUtils.checkNotEmpty(str);
        Cursor cursor = null;
        try {
            // The empty projection returns all columns. The key is bound as the only selection
            // argument, and without an ordering the first matching row is the one returned.
            cursor = getReadableDatabase().query(Base64XorKt.decode(new byte[]{}, 177), PROJECTION, Base64XorKt.decode(new byte[]{}, 126), new String[]{str}, null, null, null);
            // A null cursor or an empty result means no entry, so the method returns null.
            if (cursor != null && cursor.moveToFirst()) {
                return readEntry(cursor);
            }
            return null;
        } finally {
            // The cursor is closed on every exit, including the return of a freshly read entry and
            // an exception thrown by readEntry.
            IoUtils.closeQuietly(cursor);
        }
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onCreate(SQLiteDatabase sQLiteDatabase) {
        FileUtils.checkNotNull(sQLiteDatabase);
        sQLiteDatabase.execSQL(Base64XorKt.decode(new byte[]{}, 220));
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onUpgrade(SQLiteDatabase sQLiteDatabase, int i, int i2) {
        // Any upgrade request fails, and the exception surfaces from the getReadableDatabase or
        // getWritableDatabase call that opened the database.
        throw new IllegalStateException(Base64XorKt.decode(new byte[]{}, 84));
    }

    /**
     * The timestamp is boxed into a Long because ContentValues stores objects.
     */
    private static ContentValues toContentValues(CacheItem cacheItem) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(Base64XorKt.decode(new byte[]{}, 168), cacheItem.url);
        contentValues.put(Base64XorKt.decode(new byte[]{}, 17), Long.valueOf(cacheItem.timestamp));
        contentValues.put(Base64XorKt.decode(new byte[]{}, 177), cacheItem.localPath);
        return contentValues;
    }
}
