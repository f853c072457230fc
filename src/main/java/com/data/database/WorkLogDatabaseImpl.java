/*
 * Defines the Room database for a single work-log table and hands out one shared DAO for it. Room
 * calls createOpenHelper to build the SQLite helper; its delegate creates, drops, opens and checks
 * the schema against the stored file, passing each stage on to any registered callbacks. onOpen
 * stores the open database and starts the invalidation tracker before callbacks run. Every SQL
 * statement and table name is produced at runtime by a decoder call rather than written as a
 * literal.
 */
package com.data.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.x.q.NativeStringDecoder;

import app.journal.db.WorkLogDao;
import app.journal.db.WorkLogDaoImpl;
import app.text.builder.TextHelper;
import app.util.crypto.codec.bytes.ByteStringDecoder;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class WorkLogDatabaseImpl extends WorkDatabase {
    /**
     * Volatile so the lazy setup in workDao publishes a fully built DAO to other threads.
     */
    private volatile WorkLogDao _workLogDao;

    public void clearAllTables() {
        // Throws on the main thread, because the work below blocks on disk I/O.
        this.assertNotMainThread();
        SupportSQLiteDatabase _db = this.getOpenHelper().getWritableDatabase();

        try {
            this.beginTransaction();
            // Runs inside the transaction, so if it throws, endTransaction rolls the change back
            // because setTransactionSuccessful was never reached.
            _db.execSQL(NativeStringDecoder.decodeString(new byte[]{}, 144));
            this.setTransactionSuccessful();
        } catch (Throwable e) {
            // The failure path ends the transaction and runs the same follow-up steps as the
            // success path, then rethrows the original error.
            this.endTransaction();
            _db.query(ByteStringDecoder.decodeText(new byte[]{}, 121)).close();
            // The follow-up statement runs only when no outer transaction is still open on this
            // connection.
            if (!_db.inTransaction()) {
                _db.execSQL(ByteStringDecoder.decodeText(new byte[]{}, 122));
            }
            throw e;
        }

        this.endTransaction();
        _db.query(NativeStringDecoder.decodeString(new byte[]{}, 223)).close();
        if (!_db.inTransaction()) {
            _db.execSQL(ByteStringDecoder.decodeText(new byte[]{}, 128));
        }

    }

    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so the tracker watches only the one table named in the last
        // argument.
        HashMap _shadowTablesMap = new HashMap(0);
        HashMap _viewTables = new HashMap(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, NativeStringDecoder.decodeString(new byte[]{}, 145));
    }

    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The delegate's argument 1 is the schema version; Room calls the methods below when it
        // creates, opens, migrates or checks a database file.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new androidx.room.RoomOpenHelper.Delegate(1) {
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL(ByteStringDecoder.decodeText(new byte[]{}, 226));
                _db.execSQL(NativeStringDecoder.decodeString(new byte[]{}, 106));
                _db.execSQL(NativeStringDecoder.decodeString(new byte[]{}, 166));
            }

            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL(ByteStringDecoder.decodeText(new byte[]{}, 74));
                // Callbacks are told about the destructive migration only after the drop statement
                // has run; a null list is skipped.
                if (WorkLogDatabaseImpl.this.mCallbacks != null) {
                    int _size = WorkLogDatabaseImpl.this.mCallbacks.size();

                    for (int _i = 0; _i < _size; ++_i) {
                        ((Callback) WorkLogDatabaseImpl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
                    }
                }

            }

            public void onCreate(SupportSQLiteDatabase _db) {
                if (WorkLogDatabaseImpl.this.mCallbacks != null) {
                    int _size = WorkLogDatabaseImpl.this.mCallbacks.size();

                    for (int _i = 0; _i < _size; ++_i) {
                        ((Callback) WorkLogDatabaseImpl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }

            }

            public void onOpen(SupportSQLiteDatabase _db) {
                // The connection is saved and the tracker started before callbacks run, so a
                // callback can already use both.
                WorkLogDatabaseImpl.this.mDatabase = _db;
                WorkLogDatabaseImpl.this.internalInitInvalidationTracker(_db);
                if (WorkLogDatabaseImpl.this.mCallbacks != null) {
                    int _size = WorkLogDatabaseImpl.this.mCallbacks.size();

                    for (int _i = 0; _i < _size; ++_i) {
                        ((Callback) WorkLogDatabaseImpl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }

            }

            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Room's helper removes full-text-search sync triggers so they do not interfere
                // while the migration runs.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Capacity 3 matches the three columns. The first column has primary-key position
                // 1 and the others 0. All three are not-null with no default value.
                HashMap _columnsWorkLog = new HashMap(3);
                _columnsWorkLog.put(NativeStringDecoder.decodeString(new byte[]{}, 2), new TableInfo.Column(ByteStringDecoder.decodeText(new byte[]{}, 40), ByteStringDecoder.decodeText(new byte[]{}, 218), true, 1, (String) null, 1));
                _columnsWorkLog.put(NativeStringDecoder.decodeString(new byte[]{}, 203), new TableInfo.Column(ByteStringDecoder.decodeText(new byte[]{}, 230), ByteStringDecoder.decodeText(new byte[]{}, 80), true, 0, (String) null, 1));
                // The third column goes through TextHelper.addColumn, and the set it returns is
                // used as the table's foreign-key set.
                HashSet _foreignKeysWorkLog = TextHelper.addColumn(_columnsWorkLog, ByteStringDecoder.decodeText(new byte[]{}, 119), new TableInfo.Column(ByteStringDecoder.decodeText(new byte[]{}, 253), NativeStringDecoder.decodeString(new byte[]{}, 25), true, 0, (String) null, 1), 0);
                HashSet _indicesWorkLog = new HashSet(0);
                TableInfo _infoWorkLog = new TableInfo(NativeStringDecoder.decodeString(new byte[]{}, 5), _columnsWorkLog, _foreignKeysWorkLog, _indicesWorkLog);
                TableInfo _existingWorkLog = TableInfo.read(_db, ByteStringDecoder.decodeText(new byte[]{}, 73));
                // Any difference between the expected table and the one read from the file fails
                // the check. The message puts the expected description first and the found one
                // second.
                if (!_infoWorkLog.equals(_existingWorkLog)) {
                    return new RoomOpenHelper.ValidationResult(false, NativeStringDecoder.decodeString(new byte[]{}, 217) + _infoWorkLog + ByteStringDecoder.decodeText(new byte[]{}, 212) + _existingWorkLog);
                } else {
                    return new RoomOpenHelper.ValidationResult(true, (String) null);
                }
            }
        }, ByteStringDecoder.decodeText(new byte[]{}, 255), NativeStringDecoder.decodeString(new byte[]{}, 181));
        // The file name comes from Room's configuration, and the RoomOpenHelper built above is the
        // callback for every open.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared, so the list is empty.
        return Arrays.asList();
    }

    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        HashSet _autoMigrationSpecsSet = new HashSet();
        return _autoMigrationSpecsSet;
    }

    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap _typeConvertersMap = new HashMap();
        // Lets Room check that the converters the DAO needs were supplied before the DAO is used.
        _typeConvertersMap.put(WorkLogDao.class, WorkLogDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    public WorkLogDao workDao() {
        // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
        // check inside the lock stops two threads from each building one.
        if (this._workLogDao != null) {
            return this._workLogDao;
        } else {
            synchronized (this) {
                if (this._workLogDao == null) {
                    this._workLogDao = new WorkLogDaoImpl(this);
                }

                return this._workLogDao;
            }
        }
    }
}
