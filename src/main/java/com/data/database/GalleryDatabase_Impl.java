/*
 * Implements the concrete Room database behind GalleryDatabase. createOpenHelper builds a
 * RoomOpenHelper whose delegate creates, drops, opens and validates the schema, then hands it to
 * the configured SQLite helper factory. Every SQL string and table name comes from a decoder call
 * at run time. clearAllTables empties data inside a transaction, and galleryDao lazily builds one
 * shared RecycledDaoImpl. onOpen stores the opened handle in mDatabase before the invalidation
 * tracker is initialized, and registered callbacks are notified after each lifecycle step.
 */
package com.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.x.q.NativeStringDecoder;

import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;
import recycle.dao.RecycledDao;
import recycle.dao.RecycledDaoImpl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class GalleryDatabase_Impl extends GalleryDatabase {
    /**
     * Volatile so a DAO written under the lock in galleryDao is seen fully built by threads
     * reading it on the unlocked fast path.
     */
    private volatile RecycledDao _galleryDao;

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The delegate's version 1 is the schema version handed to the SQLite open helper to
        // choose between create, upgrade and downgrade.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Three decoded statements run in order on a fresh database, and an exception from
                // any of them propagates out of creation.
                supportSQLiteDatabase.execSQL(Base64XorKt.decodeText(new byte[]{}, 167));
                supportSQLiteDatabase.execSQL(Base64XorKt.decodeText(new byte[]{}, 206));
                supportSQLiteDatabase.execSQL(NativeStringDecoder.decodeString(new byte[]{}, 185));
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // One decoded statement runs before callbacks learn of the destructive migration,
                // all on the same handle.
                supportSQLiteDatabase.execSQL(Base64XorKt.decodeText(new byte[]{}, 130));
                // Callbacks are optional, so a null list skips notification, and the size is read
                // once before looping.
                if (GalleryDatabase_Impl.this.mCallbacks != null) {
                    int size = GalleryDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) GalleryDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                if (GalleryDatabase_Impl.this.mCallbacks != null) {
                    int size = GalleryDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) GalleryDatabase_Impl.this.mCallbacks.get(i)).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The live handle is stored first, so the database object holds it before the
                // tracker is set up and callbacks run.
                GalleryDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                GalleryDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                if (GalleryDatabase_Impl.this.mCallbacks != null) {
                    int size = GalleryDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) GalleryDatabase_Impl.this.mCallbacks.get(i)).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Full-text-search sync triggers are dropped before any migration steps run.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Each TableInfo.Column takes a name, type, not-null flag, primary-key position,
                // default value and creation-source flag.
                HashMap hashMap = new HashMap(5);
                // This is the only not-null column and sits at primary-key position 1, so it alone
                // forms the primary key.
                hashMap.put(NativeStringDecoder.decodeString(new byte[]{}, 172), new TableInfo.Column(Base64XorKt.decodeText(new byte[]{}, 204), NativeStringDecoder.decodeString(new byte[]{}, 43), true, 1, null, 1));
                hashMap.put(NativeStringDecoder.decodeString(new byte[]{}, 254), new TableInfo.Column(Base64XorKt.decodeText(new byte[]{}, 3), NativeStringDecoder.decodeString(new byte[]{}, 41), false, 0, null, 1));
                hashMap.put(Base64XorKt.decodeText(new byte[]{}, 54), new TableInfo.Column(NativeStringDecoder.decodeString(new byte[]{}, 170), NativeStringDecoder.decodeString(new byte[]{}, 138), false, 0, null, 1));
                hashMap.put(Base64XorKt.decodeText(new byte[]{}, 76), new TableInfo.Column(Base64XorKt.decodeText(new byte[]{}, 203), Base64XorKt.decodeText(new byte[]{}, 135), false, 0, null, 1));
                // The helper receives the map, a further column and its key, and its returned set
                // becomes the foreign-key set of the expected table.
                HashSet putColumnAndNewSet = TextHelper.putColumnAndNewSet(hashMap, Base64XorKt.decodeText(new byte[]{}, 191), new TableInfo.Column(Base64XorKt.decodeText(new byte[]{}, 115), NativeStringDecoder.decodeString(new byte[]{}, 41), false, 0, null, 1), 0);
                // The expected table declares no indices.
                TableInfo tableInfo = new TableInfo(NativeStringDecoder.decodeString(new byte[]{}, 127), hashMap, putColumnAndNewSet, new HashSet(0));
                // The live table structure is read from the opened database for comparison.
                TableInfo read = TableInfo.read(supportSQLiteDatabase, Base64XorKt.decodeText(new byte[]{}, 190));
                // A match passes with no message; otherwise the message below joins the expected
                // and found structures so the mismatch is visible.
                if (tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, NativeStringDecoder.decodeString(new byte[]{}, 129) + tableInfo + NativeStringDecoder.decodeString(new byte[]{}, 145) + read);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }
        }, NativeStringDecoder.decodeString(new byte[]{}, 77), Base64XorKt.decodeText(new byte[]{}, 160));
        // The RoomOpenHelper, built with the delegate plus identity and legacy hash strings,
        // becomes the callback of a configuration carrying the context and database name. The
        // configured factory then creates the actual helper.
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        builder.name(databaseConfiguration.name);
        builder.callback(roomOpenHelper);
        return databaseConfiguration.sqliteOpenHelperFactory.create(builder.build());
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are mapped, so observers are tracked for the single decoded
        // table name only.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), NativeStringDecoder.decodeString(new byte[]{}, 100));
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Throws when called on the main thread, because clearing runs blocking SQL on the
        // writable database.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // The transaction is marked successful only after execSQL returns, so a failure rolls
            // the work back at endTransaction.
            super.beginTransaction();
            writableDatabase.execSQL(NativeStringDecoder.decodeString(new byte[]{}, 122));
            super.setTransactionSuccessful();
        } catch (Throwable e) {
            // The failure path closes the transaction with its own statements before rethrowing
            super.endTransaction();
            // The query runs only for its side effect, and its cursor is closed at once.
            writableDatabase.query(NativeStringDecoder.decodeString(new byte[]{}, 24)).close();
            // The follow-up statement runs only when no transaction is still open on this handle.
            // It is skipped, for example, while an outer caller's transaction is active.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL(Base64XorKt.decodeText(new byte[]{}, 65));
            }
            throw e;
        }
        // On success, ending the transaction commits the cleared data, followed by the same
        // close-and-guard sequence as the failure path.
        super.endTransaction();
        writableDatabase.query(Base64XorKt.decodeText(new byte[]{}, 211)).close();
        if (!writableDatabase.inTransaction()) {
            writableDatabase.execSQL(Base64XorKt.decodeText(new byte[]{}, 103));
        }
    }

    @Override // com.data.database.GalleryDatabase
    public RecycledDao galleryDao() {
        RecycledDao recycledDao;
        // Once the DAO exists, it is returned without taking the lock.
        if (this._galleryDao != null) {
            return this._galleryDao;
        }
        synchronized (this) {
            // The check is repeated under the lock, so two threads that both saw null still create
            // only one instance.
            if (this._galleryDao == null) {
                this._galleryDao = new RecycledDaoImpl(this);
            }
            recycledDao = this._galleryDao;
        }
        return recycledDao;
    }

    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Room checks that every converter type the generated DAO needs was supplied to the
        // database builder.
        hashMap.put(RecycledDao.class, RecycledDaoImpl.getRequiredConverters());
        return hashMap;
    }
}
