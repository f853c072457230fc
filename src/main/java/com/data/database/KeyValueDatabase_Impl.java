/*
 * Room database implementation that builds the SQLite open helper, the invalidation tracker and
 * the DAO for one key-value table. createOpenHelper wraps a version-2 delegate in a
 * RoomOpenHelper. That helper calls createAllTables on first creation, dropAllTables on
 * destructive migration and onValidateSchema to compare the live table with the expected columns.
 * onOpen then records the database and starts invalidation tracking. clearAllTables empties the
 * table in a transaction, and kvDao lazily builds one shared DAO. All SQL text and names come from
 * decoder calls at runtime.
 */
package com.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.x.q.NativeStringDecoder;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.storage.KvDao;
import app.storage.TimedResultDaoImpl;
import app.util.crypto.Base64XorKt;
import app.text.builder.TextHelper;

@SuppressWarnings({"unchecked", "deprecation"})
public final class KeyValueDatabase_Impl extends KeyValueDatabase {
  // Volatile, so the unlocked first read in kvDao sees a fully built instance.
  private volatile KvDao _kvDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate version 2 must match the @Database version. The two decoded strings after the
    // delegate are the identity and legacy hashes that RoomOpenHelper checks against the stored
    // schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Three statements run in this order on a new database.
        _db.execSQL(Base64XorKt.decodeText(new byte[]{}, 243));
        _db.execSQL(NativeStringDecoder.decodeString(new byte[]{}, 129));
        _db.execSQL(Base64XorKt.decodeText(new byte[]{}, 214));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // One statement drops the schema, then each registered callback is told of the destructive
        // migration, in list order.
        _db.execSQL(NativeStringDecoder.decodeString(new byte[]{}, 30));
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the tracker are set up before user callbacks run, so callbacks that query
        // or observe tables see a working database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // FTS sync triggers are removed before migrations, and onPostMigrate adds nothing back.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsKvEntity = new HashMap<String, TableInfo.Column>(6);
        // The arguments are name, SQL type, not-null, primary-key position and default. Only this
        // column has position 1, so it is the sole primary key, and it has no default.
        _columnsKvEntity.put(Base64XorKt.decodeText(new byte[]{}, 145), new TableInfo.Column(Base64XorKt.decodeText(new byte[]{}, 45), Base64XorKt.decodeText(new byte[]{}, 10), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // This is the only nullable column, since not-null is false here.
        _columnsKvEntity.put(Base64XorKt.decodeText(new byte[]{}, 57), new TableInfo.Column(NativeStringDecoder.decodeString(new byte[]{}, 39), NativeStringDecoder.decodeString(new byte[]{}, 135), false, 0, Base64XorKt.decodeText(new byte[]{}, 119), TableInfo.CREATED_FROM_ENTITY));
        _columnsKvEntity.put(Base64XorKt.decodeText(new byte[]{}, 187), new TableInfo.Column(Base64XorKt.decodeText(new byte[]{}, 144), Base64XorKt.decodeText(new byte[]{}, 78), true, 0, Base64XorKt.decodeText(new byte[]{}, 54), TableInfo.CREATED_FROM_ENTITY));
        _columnsKvEntity.put(NativeStringDecoder.decodeString(new byte[]{}, 80), new TableInfo.Column(NativeStringDecoder.decodeString(new byte[]{}, 244), Base64XorKt.decodeText(new byte[]{}, 198), true, 0, Base64XorKt.decodeText(new byte[]{}, 53), TableInfo.CREATED_FROM_ENTITY));
        _columnsKvEntity.put(NativeStringDecoder.decodeString(new byte[]{}, 170), new TableInfo.Column(Base64XorKt.decodeText(new byte[]{}, 201), NativeStringDecoder.decodeString(new byte[]{}, 211), true, 0, Base64XorKt.decodeText(new byte[]{}, 52), TableInfo.CREATED_FROM_ENTITY));
        // The returned set fills the foreign-key slot of the TableInfo below.
        final HashSet _foreignKeysKvEntity = TextHelper.putColumnAndCreateSet(_columnsKvEntity, Base64XorKt.decodeText(new byte[]{}, 189), new TableInfo.Column(NativeStringDecoder.decodeString(new byte[]{}, 124), Base64XorKt.decodeText(new byte[]{}, 43), true, 0, NativeStringDecoder.decodeString(new byte[]{}, 168), TableInfo.CREATED_FROM_ENTITY), 0);
        // No indices are expected, so an index found on disk fails validation.
        final HashSet<TableInfo.Index> _indicesKvEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoKvEntity = new TableInfo(NativeStringDecoder.decodeString(new byte[]{}, 204), _columnsKvEntity, _foreignKeysKvEntity, _indicesKvEntity);
        final TableInfo _existingKvEntity = TableInfo.read(_db, Base64XorKt.decodeText(new byte[]{}, 176));
        // TableInfo equality compares columns, foreign keys and indices. Any difference rejects
        // the open with a message joining the expected and the found descriptions.
        if (! _infoKvEntity.equals(_existingKvEntity)) {
          return new RoomOpenHelper.ValidationResult(false, Base64XorKt.decodeText(new byte[]{}, 99) + _infoKvEntity + Base64XorKt.decodeText(new byte[]{}, 208) + _existingKvEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, NativeStringDecoder.decodeString(new byte[]{}, 103), NativeStringDecoder.decodeString(new byte[]{}, 202));
    // Only the name and callback are set. The helper opens the file on first database access, and
    // creation and validation run then, not here.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // With no shadow tables and no views, the tracker watches just the one table named by the last
    // argument.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, NativeStringDecoder.decodeString(new byte[]{}, 174));
  }

  @Override
  public void clearAllTables() {
    // Fails at once on the main thread, because the writes below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL(NativeStringDecoder.decodeString(new byte[]{}, 206));
      super.setTransactionSuccessful();
    } catch (Throwable e) {
      // The transaction ends without being marked successful, so the clearing rolls back. The same
      // cleanup as on success still runs before the error is rethrown.
      super.endTransaction();
      // The query runs only for its effect, and its cursor is closed at once.
      _db.query(Base64XorKt.decodeText(new byte[]{}, 246)).close();
      // The follow-up statement is skipped while an enclosing transaction is still open, as when a
      // caller's transaction wraps this call.
      if (!_db.inTransaction()) {
        _db.execSQL(NativeStringDecoder.decodeString(new byte[]{}, 127));
      }
      throw e;
    }
    super.endTransaction();
    _db.query(NativeStringDecoder.decodeString(new byte[]{}, 112)).close();
    if (!_db.inTransaction()) {
      _db.execSQL(NativeStringDecoder.decodeString(new byte[]{}, 50));
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The empty list means KvDao needs no type converters.
    _typeConvertersMap.put(KvDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public KvDao kvDao() {
    // Double-checked locking means the lock is skipped once the DAO exists. The second null check
    // under the lock stops concurrent first calls from building two instances.
    if (_kvDao != null) {
      return _kvDao;
    } else {
      synchronized(this) {
        if(_kvDao == null) {
          _kvDao = new TimedResultDaoImpl(this);
        }
        return _kvDao;
      }
    }
  }
}
