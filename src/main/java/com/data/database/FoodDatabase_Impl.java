/*
 * Implements the Room database for FoodDatabase. It builds the SQLite open helper, creates, drops
 * and validates two tables, tracks changes to them, clears them, and hands out two lazily created
 * DAOs. createOpenHelper wraps an anonymous RoomOpenHelper.Delegate in a RoomOpenHelper, which
 * Room calls back to create tables on a fresh database, to drop tables on destructive migration,
 * and to validate the schema when a database is opened. onOpen stores the connection in the
 * inherited mDatabase and starts invalidation tracking before any user callback in mCallbacks
 * runs. Both DAOs receive this instance, so they share its open helper and its transactions.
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

import app.util.crypto.Base64XorKt;
import app.util.room.schema.TableInfoHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.charge.db.dao.EatDao;
import app.charge.db.dao.FoodDaoImpl;
import app.charge.db.dao.FoodListDao;
import app.charge.db.dao.ChargeRecordDaoImpl;

/**
 * Every SQL statement, table name and column name here is built at run time by decodeString or
 * decodeText from a byte array and an int, so the literal text never appears in this class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FoodDatabase_Impl extends FoodDatabase {
  // Set on the first eatDao call. It is volatile so that the unsynchronized fast-path read in
  // eatDao only sees a fully constructed FoodDaoImpl.
  private volatile EatDao _eatDao;

  // Set on the first foodDbDao call and holds a ChargeRecordDaoImpl. It is volatile for the same
  // fast-path read as _eatDao.
  private volatile FoodListDao _foodDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1. The two strings passed after the delegate fill
    // RoomOpenHelper's identity-hash and legacy-hash parameters.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Runs its four statements in order on a newly created database, before onCreate forwards
      // the event to the callbacks.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL(NativeStringDecoder.decodeString(new byte[]{}, 239));
        _db.execSQL(Base64XorKt.decodeText(new byte[]{}, 76));
        _db.execSQL(NativeStringDecoder.decodeString(new byte[]{}, 177));
        _db.execSQL(Base64XorKt.decodeText(new byte[]{}, 116));
      }

      // Runs two statements, then tells every registered callback that a destructive migration
      // happened, so listeners can react to the lost data.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL(NativeStringDecoder.decodeString(new byte[]{}, 28));
        _db.execSQL(NativeStringDecoder.decodeString(new byte[]{}, 123));
        // mCallbacks can be null when no callbacks were registered, so each forwarding loop in
        // this delegate is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Table creation has already happened by this point, so this method only forwards the event
      // to each callback in list order.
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
        // mDatabase must be set before internalInitInvalidationTracker. The tracker then works on
        // this connection before user onOpen callbacks run and possibly query it.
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
        // Removes FTS sync triggers before migrations alter tables, so that stale triggers do not
        // fire against changed columns.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing has to be rebuilt after migration because this schema declares no FTS tables or
      // views.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected TableInfo of each table from its entity columns and reads the live one
      // with TableInfo.read. On the first mismatch it returns an invalid result whose message
      // joins the expected and the found info, so the second table is only checked when the first
      // matches.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map is sized for the eight columns that seven direct puts and one putColumn call
        // add.
        final HashMap<String, TableInfo.Column> _firstColumns = new HashMap<String, TableInfo.Column>(8);
        // The Column arguments are name, type, notNull, primary-key position, default value and
        // origin. Position 1 marks this as the single primary-key column of the first table, and
        // every other column of that table has 0.
        _firstColumns.put(Base64XorKt.decodeText(new byte[]{}, 240), new TableInfo.Column(NativeStringDecoder.decodeString(new byte[]{}, 23), Base64XorKt.decodeText(new byte[]{}, 63), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _firstColumns.put(NativeStringDecoder.decodeString(new byte[]{}, 162), new TableInfo.Column(Base64XorKt.decodeText(new byte[]{}, 23), Base64XorKt.decodeText(new byte[]{}, 49), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _firstColumns.put(NativeStringDecoder.decodeString(new byte[]{}, 77), new TableInfo.Column(Base64XorKt.decodeText(new byte[]{}, 129), NativeStringDecoder.decodeString(new byte[]{}, 209), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _firstColumns.put(NativeStringDecoder.decodeString(new byte[]{}, 51), new TableInfo.Column(NativeStringDecoder.decodeString(new byte[]{}, 112), Base64XorKt.decodeText(new byte[]{}, 166), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _firstColumns.put(NativeStringDecoder.decodeString(new byte[]{}, 242), new TableInfo.Column(Base64XorKt.decodeText(new byte[]{}, 184), NativeStringDecoder.decodeString(new byte[]{}, 14), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _firstColumns.put(Base64XorKt.decodeText(new byte[]{}, 90), new TableInfo.Column(Base64XorKt.decodeText(new byte[]{}, 64), NativeStringDecoder.decodeString(new byte[]{}, 244), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _firstColumns.put(Base64XorKt.decodeText(new byte[]{}, 238), new TableInfo.Column(Base64XorKt.decodeText(new byte[]{}, 217), Base64XorKt.decodeText(new byte[]{}, 253), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Adds the last column and returns an empty foreign key set
        final HashSet<TableInfo.ForeignKey> _firstForeignKeys = TableInfoHelper.putColumn(_firstColumns, Base64XorKt.decodeText(new byte[]{}, 14), new TableInfo.Column(Base64XorKt.decodeText(new byte[]{}, 250), Base64XorKt.decodeText(new byte[]{}, 166), true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
        // No indices are declared for the first table, so the expected index set is empty.
        final HashSet<TableInfo.Index> _firstIndices = new HashSet<TableInfo.Index>(0);
        final TableInfo _firstInfo = new TableInfo(Base64XorKt.decodeText(new byte[]{}, 51), _firstColumns, _firstForeignKeys, _firstIndices);
        // Reads the columns, foreign keys and indices that SQLite currently reports for the table
        // on this connection.
        final TableInfo _firstExisting = TableInfo.read(_db, NativeStringDecoder.decodeString(new byte[]{}, 173));
        if (! _firstInfo.equals(_firstExisting)) {
          // A false result makes RoomOpenHelper reject the open, with this expected-then-found
          // text in its message.
          return new RoomOpenHelper.ValidationResult(false, Base64XorKt.decodeText(new byte[]{}, 25) + _firstInfo + Base64XorKt.decodeText(new byte[]{}, 106) + _firstExisting);
        }
        final HashMap<String, TableInfo.Column> _secondColumns = new HashMap<String, TableInfo.Column>(11);
        // This is the only column of the second table with primary-key position 1.
        _secondColumns.put(Base64XorKt.decodeText(new byte[]{}, 96), new TableInfo.Column(Base64XorKt.decodeText(new byte[]{}, 219), NativeStringDecoder.decodeString(new byte[]{}, 216), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _secondColumns.put(NativeStringDecoder.decodeString(new byte[]{}, 207), new TableInfo.Column(Base64XorKt.decodeText(new byte[]{}, 211), Base64XorKt.decodeText(new byte[]{}, 44), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _secondColumns.put(Base64XorKt.decodeText(new byte[]{}, 18), new TableInfo.Column(NativeStringDecoder.decodeString(new byte[]{}, 248), Base64XorKt.decodeText(new byte[]{}, 65), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _secondColumns.put(NativeStringDecoder.decodeString(new byte[]{}, 39), new TableInfo.Column(Base64XorKt.decodeText(new byte[]{}, 246), NativeStringDecoder.decodeString(new byte[]{}, 73), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _secondColumns.put(Base64XorKt.decodeText(new byte[]{}, 188), new TableInfo.Column(NativeStringDecoder.decodeString(new byte[]{}, 177), NativeStringDecoder.decodeString(new byte[]{}, 144), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _secondColumns.put(Base64XorKt.decodeText(new byte[]{}, 98), new TableInfo.Column(Base64XorKt.decodeText(new byte[]{}, 180), NativeStringDecoder.decodeString(new byte[]{}, 231), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _secondColumns.put(Base64XorKt.decodeText(new byte[]{}, 163), new TableInfo.Column(Base64XorKt.decodeText(new byte[]{}, 114), Base64XorKt.decodeText(new byte[]{}, 246), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _secondColumns.put(Base64XorKt.decodeText(new byte[]{}, 98), new TableInfo.Column(NativeStringDecoder.decodeString(new byte[]{}, 4), Base64XorKt.decodeText(new byte[]{}, 62), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _secondColumns.put(NativeStringDecoder.decodeString(new byte[]{}, 113), new TableInfo.Column(NativeStringDecoder.decodeString(new byte[]{}, 36), NativeStringDecoder.decodeString(new byte[]{}, 248), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _secondColumns.put(Base64XorKt.decodeText(new byte[]{}, 144), new TableInfo.Column(Base64XorKt.decodeText(new byte[]{}, 172), NativeStringDecoder.decodeString(new byte[]{}, 47), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Adds the last column and returns an empty foreign key set
        final HashSet<TableInfo.ForeignKey> _secondForeignKeys = TableInfoHelper.putColumn(_secondColumns, NativeStringDecoder.decodeString(new byte[]{}, 156), new TableInfo.Column(NativeStringDecoder.decodeString(new byte[]{}, 232), NativeStringDecoder.decodeString(new byte[]{}, 123), true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
        final HashSet<TableInfo.Index> _secondIndices = new HashSet<TableInfo.Index>(0);
        // The second table is checked exactly like the first: expected info, then live info, then
        // an equality test.
        final TableInfo _secondInfo = new TableInfo(Base64XorKt.decodeText(new byte[]{}, 179), _secondColumns, _secondForeignKeys, _secondIndices);
        final TableInfo _secondExisting = TableInfo.read(_db, NativeStringDecoder.decodeString(new byte[]{}, 166));
        if (! _secondInfo.equals(_secondExisting)) {
          return new RoomOpenHelper.ValidationResult(false, Base64XorKt.decodeText(new byte[]{}, 63) + _secondInfo + NativeStringDecoder.decodeString(new byte[]{}, 250) + _secondExisting);
        }
        // Reached only when both tables match their expected info.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, Base64XorKt.decodeText(new byte[]{}, 84), Base64XorKt.decodeText(new byte[]{}, 179));
    // The helper configuration takes its context and database name from the Room configuration.
    // The RoomOpenHelper acts as its callback, so SQLite lifecycle events reach the delegate
    // above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory supplied in the configuration decides which concrete SupportSQLiteOpenHelper is
    // built.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // With no shadow tables and no views, the tracker watches only the two named tables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, NativeStringDecoder.decodeString(new byte[]{}, 14), Base64XorKt.decodeText(new byte[]{}, 58));
  }

  // Deletes the rows inside one transaction. On both the success and the failure path it then ends
  // the transaction, runs a query whose cursor it closes at once, and runs a final statement.
  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, unless Room was configured to allow main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL(NativeStringDecoder.decodeString(new byte[]{}, 89));
      _db.execSQL(Base64XorKt.decodeText(new byte[]{}, 229));
      super.setTransactionSuccessful();
    } catch (Throwable e) {
      super.endTransaction();
      _db.query(Base64XorKt.decodeText(new byte[]{}, 49)).close();
      // The final statement runs only when no enclosing transaction is still open, for example
      // when the caller did not start an outer transaction around clearAllTables.
      if (!_db.inTransaction()) {
        _db.execSQL(NativeStringDecoder.decodeString(new byte[]{}, 124));
      }
      throw e;
    }
    // Success was marked above, so ending the transaction here commits both statements.
    super.endTransaction();
    _db.query(Base64XorKt.decodeText(new byte[]{}, 136)).close();
    if (!_db.inTransaction()) {
      _db.execSQL(Base64XorKt.decodeText(new byte[]{}, 130));
    }
  }

  // Neither DAO needs a type converter, so each maps to an empty list.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FoodListDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(EatDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public FoodListDao foodDbDao() {
    // Double-checked locking. The volatile read avoids locking once the DAO exists, and the second
    // check inside the lock ensures that racing threads create only one ChargeRecordDaoImpl.
    if (_foodDao != null) {
      return _foodDao;
    } else {
      synchronized(this) {
        if(_foodDao == null) {
          _foodDao = new ChargeRecordDaoImpl(this);
        }
        return _foodDao;
      }
    }
  }

  @Override
  public EatDao eatDao() {
    if (_eatDao != null) {
      return _eatDao;
    } else {
      // This uses the same lock object as foodDbDao, so creating either DAO briefly blocks
      // creation of the other.
      synchronized(this) {
        if(_eatDao == null) {
          _eatDao = new FoodDaoImpl(this);
        }
        return _eatDao;
      }
    }
  }
}
