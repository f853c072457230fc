package com.brinoria.vadyp;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.activity.tracker.db.dao.JunkVersionDao_Impl;
import app.data.local.db.dao.JunkDao;
import app.activity.tracker.db.dao.JunkVersionDao;
import app.data.local.db.dao.RecordDaoImpl;
import app.util.crypto.Base64XorKt;
import app.util.db.schema.TableSchemaHelper;

import com.x.q.NativeStringDecoder;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AppDatabase_Impl
        extends com.data.database.AppDatabase2 {
    private volatile JunkDao _junkDbDao;

    private volatile JunkVersionDao _junkVersionDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL(Base64XorKt.decodeText(new byte[]{}, 7));
                _db.execSQL(NativeStringDecoder.decodeString(new byte[]{}, 6));
                _db.execSQL(Base64XorKt.decodeText(new byte[]{}, 87));
                _db.execSQL(NativeStringDecoder.decodeString(new byte[]{}, 72));
                _db.execSQL(NativeStringDecoder.decodeString(new byte[]{}, 70));
                _db.execSQL(Base64XorKt.decodeText(new byte[]{}, 156));
                _db.execSQL(Base64XorKt.decodeText(new byte[]{}, 237));
                _db.execSQL(NativeStringDecoder.decodeString(new byte[]{}, 183));
                _db.execSQL(NativeStringDecoder.decodeString(new byte[]{}, 96));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL(Base64XorKt.decodeText(new byte[]{}, 194));
                _db.execSQL(NativeStringDecoder.decodeString(new byte[]{}, 64));
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsRecord = new HashMap<String, TableInfo.Column>(10);
                _columnsRecord.put(Base64XorKt.decodeText(new byte[]{}, 186), new TableInfo.Column(NativeStringDecoder.decodeString(new byte[]{}, 172), NativeStringDecoder.decodeString(new byte[]{}, 231), false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecord.put(Base64XorKt.decodeText(new byte[]{}, 22), new TableInfo.Column(Base64XorKt.decodeText(new byte[]{}, 25), NativeStringDecoder.decodeString(new byte[]{}, 129), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecord.put(NativeStringDecoder.decodeString(new byte[]{}, 121), new TableInfo.Column(NativeStringDecoder.decodeString(new byte[]{}, 240), NativeStringDecoder.decodeString(new byte[]{}, 75), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecord.put(Base64XorKt.decodeText(new byte[]{}, 20), new TableInfo.Column(NativeStringDecoder.decodeString(new byte[]{}, 65), NativeStringDecoder.decodeString(new byte[]{}, 6), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecord.put(Base64XorKt.decodeText(new byte[]{}, 89), new TableInfo.Column(NativeStringDecoder.decodeString(new byte[]{}, 151), NativeStringDecoder.decodeString(new byte[]{}, 131), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecord.put(NativeStringDecoder.decodeString(new byte[]{}, 206), new TableInfo.Column(Base64XorKt.decodeText(new byte[]{}, 46), NativeStringDecoder.decodeString(new byte[]{}, 31), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecord.put(NativeStringDecoder.decodeString(new byte[]{}, 193), new TableInfo.Column(NativeStringDecoder.decodeString(new byte[]{}, 233), Base64XorKt.decodeText(new byte[]{}, 28), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecord.put(NativeStringDecoder.decodeString(new byte[]{}, 106), new TableInfo.Column(Base64XorKt.decodeText(new byte[]{}, 64), NativeStringDecoder.decodeString(new byte[]{}, 172), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecord.put(NativeStringDecoder.decodeString(new byte[]{}, 155), new TableInfo.Column(Base64XorKt.decodeText(new byte[]{}, 56), NativeStringDecoder.decodeString(new byte[]{}, 51), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Puts the last column into the map and returns the (empty) foreign key set
                final HashSet<TableInfo.ForeignKey> _foreignKeysRecord = TableSchemaHelper.putColumnAndCreateSet(_columnsRecord, Base64XorKt.decodeText(new byte[]{}, 124),
                        new TableInfo.Column(Base64XorKt.decodeText(new byte[]{}, 132), NativeStringDecoder.decodeString(new byte[]{}, 171), false, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
                final HashSet<TableInfo.Index> _indicesRecord = new HashSet<TableInfo.Index>(5);
                _indicesRecord.add(new TableInfo.Index(Base64XorKt.decodeText(new byte[]{}, 223), false, Arrays.<String>asList(new String[]{})));
                _indicesRecord.add(new TableInfo.Index(NativeStringDecoder.decodeString(new byte[]{}, 176), false, Arrays.<String>asList(new String[]{})));
                _indicesRecord.add(new TableInfo.Index(NativeStringDecoder.decodeString(new byte[]{}, 16), false, Arrays.<String>asList(new String[]{})));
                _indicesRecord.add(new TableInfo.Index(Base64XorKt.decodeText(new byte[]{}, 238), false, Arrays.<String>asList(new String[]{})));
                _indicesRecord.add(new TableInfo.Index(NativeStringDecoder.decodeString(new byte[]{}, 176), false, Arrays.<String>asList(new String[]{})));
                final TableInfo _infoRecord = new TableInfo(NativeStringDecoder.decodeString(new byte[]{}, 53), _columnsRecord, _foreignKeysRecord, _indicesRecord);
                final TableInfo _existingRecord = TableInfo.read(_db, NativeStringDecoder.decodeString(new byte[]{}, 92));
                if (! _infoRecord.equals(_existingRecord)) {
                    return new RoomOpenHelper.ValidationResult(false, Base64XorKt.decodeText(new byte[]{}, 179) + _infoRecord + Base64XorKt.decodeText(new byte[]{}, 18) + _existingRecord);
                }
                final HashMap<String, TableInfo.Column> _columnsFts_Record = new HashMap<String, TableInfo.Column>(4);
                _columnsFts_Record.put(Base64XorKt.decodeText(new byte[]{}, 45), new TableInfo.Column(NativeStringDecoder.decodeString(new byte[]{}, 107), Base64XorKt.decodeText(new byte[]{}, 253), false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFts_Record.put(NativeStringDecoder.decodeString(new byte[]{}, 252), new TableInfo.Column(NativeStringDecoder.decodeString(new byte[]{}, 146), Base64XorKt.decodeText(new byte[]{}, 0), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFts_Record.put(NativeStringDecoder.decodeString(new byte[]{}, 194), new TableInfo.Column(NativeStringDecoder.decodeString(new byte[]{}, 230), NativeStringDecoder.decodeString(new byte[]{}, 195), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFts_Record = TableSchemaHelper.putColumnAndCreateSet(_columnsFts_Record, Base64XorKt.decodeText(new byte[]{}, 132),
                        new TableInfo.Column(NativeStringDecoder.decodeString(new byte[]{}, 166), NativeStringDecoder.decodeString(new byte[]{}, 153), false, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
                final HashSet<TableInfo.Index> _indicesFts_Record = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFts_Record = new TableInfo(NativeStringDecoder.decodeString(new byte[]{}, 170), _columnsFts_Record, _foreignKeysFts_Record, _indicesFts_Record);
                final TableInfo _existingFts_Record = TableInfo.read(_db, Base64XorKt.decodeText(new byte[]{}, 230));
                if (! _infoFts_Record.equals(_existingFts_Record)) {
                    return new RoomOpenHelper.ValidationResult(false, NativeStringDecoder.decodeString(new byte[]{}, 3) + _infoFts_Record + NativeStringDecoder.decodeString(new byte[]{}, 131) + _existingFts_Record);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }
        }, Base64XorKt.decodeText(new byte[]{}, 64), Base64XorKt.decodeText(new byte[]{}, 207));
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, Base64XorKt.decodeText(new byte[]{}, 176), Base64XorKt.decodeText(new byte[]{}, 4));
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL(NativeStringDecoder.decodeString(new byte[]{}, 52));
            _db.execSQL(Base64XorKt.decodeText(new byte[]{}, 94));
            super.setTransactionSuccessful();
        } catch (Throwable e) {
            super.endTransaction();
            _db.query(NativeStringDecoder.decodeString(new byte[]{}, 178)).close();
            if (!_db.inTransaction()) {
                _db.execSQL(NativeStringDecoder.decodeString(new byte[]{}, 245));
            }
            throw e;
        }
        super.endTransaction();
        _db.query(Base64XorKt.decodeText(new byte[]{}, 234)).close();
        if (!_db.inTransaction()) {
            _db.execSQL(Base64XorKt.decodeText(new byte[]{}, 105));
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(JunkDao.class, RecordDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(JunkVersionDao.class, JunkVersionDao_Impl.getRequiredConverters());
        return _typeConvertersMap;
    }

    @Override
    public JunkDao junkDbDao() {
        if (_junkDbDao != null) {
            return _junkDbDao;
        } else {
            synchronized(this) {
                if(_junkDbDao == null) {
                    _junkDbDao = new RecordDaoImpl(this);
                }
                return _junkDbDao;
            }
        }
    }

    @Override
    public JunkVersionDao junkVersionDao() {
        if (_junkVersionDao != null) {
            return _junkVersionDao;
        } else {
            synchronized(this) {
                if(_junkVersionDao == null) {
                    _junkVersionDao = new JunkVersionDao_Impl(this);
                }
                return _junkVersionDao;
            }
        }
    }
}
