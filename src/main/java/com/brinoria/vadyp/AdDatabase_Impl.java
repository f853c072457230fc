/*
 * Builds the Room database implementation for an abstract AdDatabase: it supplies the open helper
 * that creates, drops and checks the schema, the invalidation tracker, table clearing, and lazily
 * built DAO singletons. All SQL text, table names and column names come from NativeStringDecoder
 * and Base64XorKt calls at run time rather than literals. Room calls createOpenHelper first, and
 * the RoomOpenHelper delegate then runs createAllTables, the migration hooks or onValidateSchema
 * depending on the stored version. Once the database has been opened, the adDao and commonDao
 * accessors share this instance, and each wraps it in a DAO built only once.
 */
package com.brinoria.vadyp;

import androidx.room.DatabaseConfiguration;
import com.data.database.AdDatabase;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.x.q.NativeStringDecoder;

import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.cache.migration.PreEventDao;
import app.cache.migration.AdEventDao;
import app.cache.migration.CountDaoImpl;
import app.cache.migration.RecordDaoImpl;

public class AdDatabase_Impl extends AdDatabase {
  /**
   * Cached DAO instances for the double-checked locking in adDao and commonDao; volatile so a
   * thread that skips the lock still sees a fully constructed DAO.
   */
  private volatile AdEventDao _adPreDao;

  private volatile PreEventDao _commonDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 3 given to the delegate is the schema version Room compares with the one stored in the
    // file to choose between creating, migrating or validating; the two strings after the delegate
    // are the identity hashes Room writes and later checks.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Eight statements run in this fixed order on a fresh file, so any statement that depends
        // on an earlier one must stay after it.
        _db.execSQL(NativeStringDecoder.decodeString(new byte[]{}, 55));
        _db.execSQL(NativeStringDecoder.decodeString(new byte[]{}, 152));
        _db.execSQL(Base64XorKt.decodeText(new byte[]{}, 103));
        _db.execSQL(Base64XorKt.decodeText(new byte[]{}, 97));
        _db.execSQL(NativeStringDecoder.decodeString(new byte[]{}, 152));
        _db.execSQL(NativeStringDecoder.decodeString(new byte[]{}, 30));
        _db.execSQL(NativeStringDecoder.decodeString(new byte[]{}, 71));
        _db.execSQL(Base64XorKt.decodeText(new byte[]{}, 205));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs only on a destructive migration; after the three statements, every registered
        // callback is told through onDestructiveMigration.
        _db.execSQL(NativeStringDecoder.decodeString(new byte[]{}, 224));
        _db.execSQL(Base64XorKt.decodeText(new byte[]{}, 174));
        _db.execSQL(NativeStringDecoder.decodeString(new byte[]{}, 251));
        // mCallbacks may be null when no callbacks were added to the builder, so each loop over it
        // is guarded.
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
        // mDatabase must be set before the invalidation tracker is initialised, because the
        // tracker and the DAOs reach the database through it.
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
        // Drops FTS sync triggers before migrations run so that Room can recreate them afterwards.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks the schema one table at a time and returns a failed result at the first table whose
      // expected TableInfo differs from what TableInfo.read finds in the file; only when all three
      // match is the result valid.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Sized for 8 entries: seven puts below plus one more added through
        // TextHelper.putColumnAndNewSet.
        final HashMap<String, TableInfo.Column> _columnsAd_event = new HashMap<String, TableInfo.Column>(8);
        // TableInfo.Column arguments are name, SQL type, notNull, primary-key position and default
        // value; position 1 marks this column as the primary key, while 0 in the other columns
        // means it is not part of the key.
        _columnsAd_event.put(Base64XorKt.decodeText(new byte[]{}, 246), new TableInfo.Column(NativeStringDecoder.decodeString(new byte[]{}, 197), NativeStringDecoder.decodeString(new byte[]{}, 238), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd_event.put(Base64XorKt.decodeText(new byte[]{}, 103), new TableInfo.Column(NativeStringDecoder.decodeString(new byte[]{}, 161), Base64XorKt.decodeText(new byte[]{}, 248), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd_event.put(NativeStringDecoder.decodeString(new byte[]{}, 50), new TableInfo.Column(Base64XorKt.decodeText(new byte[]{}, 103), NativeStringDecoder.decodeString(new byte[]{}, 92), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd_event.put(NativeStringDecoder.decodeString(new byte[]{}, 56), new TableInfo.Column(Base64XorKt.decodeText(new byte[]{}, 20), NativeStringDecoder.decodeString(new byte[]{}, 135), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd_event.put(Base64XorKt.decodeText(new byte[]{}, 29), new TableInfo.Column(NativeStringDecoder.decodeString(new byte[]{}, 13), Base64XorKt.decodeText(new byte[]{}, 96), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd_event.put(NativeStringDecoder.decodeString(new byte[]{}, 224), new TableInfo.Column(NativeStringDecoder.decodeString(new byte[]{}, 118), Base64XorKt.decodeText(new byte[]{}, 141), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAd_event.put(Base64XorKt.decodeText(new byte[]{}, 129), new TableInfo.Column(NativeStringDecoder.decodeString(new byte[]{}, 147), NativeStringDecoder.decodeString(new byte[]{}, 161), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The extra column given here carries a non-null default, which counts in
        // TableInfo.equals, so the default in the file must match exactly; the set this call
        // returns is used as the table's foreign keys.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAd_event = TextHelper.putColumnAndNewSet(_columnsAd_event, Base64XorKt.decodeText(new byte[]{}, 98), new TableInfo.Column(NativeStringDecoder.decodeString(new byte[]{}, 116), Base64XorKt.decodeText(new byte[]{}, 3), true, 0, Base64XorKt.decodeText(new byte[]{}, 105), TableInfo.CREATED_FROM_ENTITY), 0);
        final HashSet<TableInfo.Index> _indicesAd_event = new HashSet<TableInfo.Index>(1);
        // Non-unique index with an empty column list; the expected index set must equal the one
        // read from the file for validation to pass.
        _indicesAd_event.add(new TableInfo.Index(NativeStringDecoder.decodeString(new byte[]{}, 11), false, Arrays.asList(new String[]{})));
        final TableInfo _infoAd_event = new TableInfo(Base64XorKt.decodeText(new byte[]{}, 208), _columnsAd_event, _foreignKeysAd_event, _indicesAd_event);
        final TableInfo _existingAd_event = TableInfo.read(_db, NativeStringDecoder.decodeString(new byte[]{}, 211));
        // The failure message puts the expected TableInfo and then the one found between two fixed
        // strings, so a mismatch report shows both sides.
        if (! _infoAd_event.equals(_existingAd_event)) {
          return new RoomOpenHelper.ValidationResult(false, NativeStringDecoder.decodeString(new byte[]{}, 246) + _infoAd_event + NativeStringDecoder.decodeString(new byte[]{}, 46) + _existingAd_event);
        }
        // Second table: capacity 3 covers two puts and the column added by putColumnAndNewSet,
        // which again has a non-null default.
        final HashMap<String, TableInfo.Column> _columnsCommon_event = new HashMap<String, TableInfo.Column>(3);
        _columnsCommon_event.put(Base64XorKt.decodeText(new byte[]{}, 79), new TableInfo.Column(Base64XorKt.decodeText(new byte[]{}, 9), Base64XorKt.decodeText(new byte[]{}, 242), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommon_event.put(NativeStringDecoder.decodeString(new byte[]{}, 185), new TableInfo.Column(Base64XorKt.decodeText(new byte[]{}, 24), Base64XorKt.decodeText(new byte[]{}, 83), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommon_event = TextHelper.putColumnAndNewSet(_columnsCommon_event, NativeStringDecoder.decodeString(new byte[]{}, 246), new TableInfo.Column(Base64XorKt.decodeText(new byte[]{}, 220), NativeStringDecoder.decodeString(new byte[]{}, 24), true, 0, Base64XorKt.decodeText(new byte[]{}, 109), TableInfo.CREATED_FROM_ENTITY), 0);
        final HashSet<TableInfo.Index> _indicesCommon_event = new HashSet<TableInfo.Index>(1);
        _indicesCommon_event.add(new TableInfo.Index(NativeStringDecoder.decodeString(new byte[]{}, 143), false, Arrays.asList(new String[]{})));
        final TableInfo _infoCommon_event = new TableInfo(Base64XorKt.decodeText(new byte[]{}, 214), _columnsCommon_event, _foreignKeysCommon_event, _indicesCommon_event);
        final TableInfo _existingCommon_event = TableInfo.read(_db, Base64XorKt.decodeText(new byte[]{}, 13));
        if (! _infoCommon_event.equals(_existingCommon_event)) {
          return new RoomOpenHelper.ValidationResult(false, NativeStringDecoder.decodeString(new byte[]{}, 205) + _infoCommon_event + Base64XorKt.decodeText(new byte[]{}, 136) + _existingCommon_event);
        }
        // Third table: capacity 6 covers five puts and one added column, and unlike the first two
        // tables that column has a null default.
        final HashMap<String, TableInfo.Column> _columnsCount_event = new HashMap<String, TableInfo.Column>(6);
        _columnsCount_event.put(Base64XorKt.decodeText(new byte[]{}, 77), new TableInfo.Column(NativeStringDecoder.decodeString(new byte[]{}, 171), Base64XorKt.decodeText(new byte[]{}, 66), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCount_event.put(NativeStringDecoder.decodeString(new byte[]{}, 194), new TableInfo.Column(NativeStringDecoder.decodeString(new byte[]{}, 155), NativeStringDecoder.decodeString(new byte[]{}, 198), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCount_event.put(NativeStringDecoder.decodeString(new byte[]{}, 109), new TableInfo.Column(Base64XorKt.decodeText(new byte[]{}, 138), Base64XorKt.decodeText(new byte[]{}, 255), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCount_event.put(Base64XorKt.decodeText(new byte[]{}, 38), new TableInfo.Column(Base64XorKt.decodeText(new byte[]{}, 77), Base64XorKt.decodeText(new byte[]{}, 121), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCount_event.put(Base64XorKt.decodeText(new byte[]{}, 44), new TableInfo.Column(Base64XorKt.decodeText(new byte[]{}, 94), Base64XorKt.decodeText(new byte[]{}, 217), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCount_event = TextHelper.putColumnAndNewSet(_columnsCount_event, Base64XorKt.decodeText(new byte[]{}, 201), new TableInfo.Column(NativeStringDecoder.decodeString(new byte[]{}, 96), NativeStringDecoder.decodeString(new byte[]{}, 242), true, 0, null, TableInfo.CREATED_FROM_ENTITY), 0);
        final HashSet<TableInfo.Index> _indicesCount_event = new HashSet<TableInfo.Index>(1);
        // Only index here with columns: a non-unique index over two columns, whose order in the
        // list is part of the comparison.
        _indicesCount_event.add(new TableInfo.Index(Base64XorKt.decodeText(new byte[]{}, 130), false, Arrays.asList(new String[]{NativeStringDecoder.decodeString(new byte[]{}, 146), NativeStringDecoder.decodeString(new byte[]{}, 204)})));
        final TableInfo _infoCount_event = new TableInfo(Base64XorKt.decodeText(new byte[]{}, 43), _columnsCount_event, _foreignKeysCount_event, _indicesCount_event);
        final TableInfo _existingCount_event = TableInfo.read(_db, NativeStringDecoder.decodeString(new byte[]{}, 135));
        if (! _infoCount_event.equals(_existingCount_event)) {
          return new RoomOpenHelper.ValidationResult(false, Base64XorKt.decodeText(new byte[]{}, 16) + _infoCount_event + NativeStringDecoder.decodeString(new byte[]{}, 124) + _existingCount_event);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, NativeStringDecoder.decodeString(new byte[]{}, 157), Base64XorKt.decodeText(new byte[]{}, 160));
    // The SQLite configuration takes only the context, file name and callback from Room's
    // configuration; the factory that configuration carries builds the helper that actually opens
    // the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views, so both maps are empty and the tracker watches only the
    // three tables named after them.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, NativeStringDecoder.decodeString(new byte[]{}, 249), NativeStringDecoder.decodeString(new byte[]{}, 91), Base64XorKt.decodeText(new byte[]{}, 47));
  }

  @Override
  public void clearAllTables() {
    // Fails when called on the main thread, because the statements below block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three statements run in one transaction, so either every table is cleared or none is.
      super.beginTransaction();
      _db.execSQL(NativeStringDecoder.decodeString(new byte[]{}, 176));
      _db.execSQL(NativeStringDecoder.decodeString(new byte[]{}, 149));
      _db.execSQL(NativeStringDecoder.decodeString(new byte[]{}, 96));
      super.setTransactionSuccessful();
    } catch (Throwable e) {
      super.endTransaction();
      // The returned cursor is closed at once, since only the side effect of running the query is
      // wanted.
      _db.query(NativeStringDecoder.decodeString(new byte[]{}, 32)).close();
      // The follow-up statement runs only when no outer transaction is still open, because it
      // cannot run inside one.
      if (!_db.inTransaction()) {
        _db.execSQL(NativeStringDecoder.decodeString(new byte[]{}, 112));
      }
      throw e;
    }
    // Success path: ending the transaction after setTransactionSuccessful commits it, and then the
    // same two follow-up steps as the failure path run.
    super.endTransaction();
    _db.query(NativeStringDecoder.decodeString(new byte[]{}, 12)).close();
    if (!_db.inTransaction()) {
      _db.execSQL(NativeStringDecoder.decodeString(new byte[]{}, 223));
    }
  }

  /**
   * Double-checked locking: the unlocked read serves every call after the first, and the null
   * check again inside the lock stops two threads from each building a CountDaoImpl.
   */
  @Override
  public AdEventDao adDao() {
    if (_adPreDao != null) {
      return _adPreDao;
    } else {
      synchronized(this) {
        if(_adPreDao == null) {
          _adPreDao = new CountDaoImpl(this);
        }
        return _adPreDao;
      }
    }
  }

  /**
   * Same lazy, once-only pattern as adDao, building a RecordDaoImpl that is shared by every caller
   * afterwards.
   */
  @Override
  public PreEventDao commonDao() {
    if (_commonDao != null) {
      return _commonDao;
    } else {
      synchronized(this) {
        if(_commonDao == null) {
          _commonDao = new RecordDaoImpl(this);
        }
        return _commonDao;
      }
    }
  }

  /**
   * Maps each DAO interface to the type converter classes it needs, taken from static methods on
   * the matching implementation, so Room can check that those converters were supplied.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AdEventDao.class, CountDaoImpl.emptyClassList());
    _typeConvertersMap.put(PreEventDao.class, RecordDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
