package app.cache.migration;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class RecordDaoImpl implements PreEventDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PreEvent> __insertionAdapterOfPreEvent;

  private final EntityInsertionAdapter<EventProp> __insertionAdapterOfEventProp;

  public RecordDaoImpl(@NonNull RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPreEvent = new EntityInsertionAdapter<PreEvent>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `common_pre` (`id`,`created_at`,`ev_name`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull PreEvent entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCreatedAt());
        statement.bindString(3, entity.getEvName());
      }
    };
    this.__insertionAdapterOfEventProp = new EntityInsertionAdapter<EventProp>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `common_eprop` (`id`,`eid`,`type`,`name`,`v1`,`v2`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull EventProp entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getEventId());
        statement.bindLong(3, entity.getType());
        statement.bindString(4, entity.getName());
        statement.bindString(5, entity.getValue1());
        statement.bindLong(6, entity.getValue2());
      }
    };
  }

  @Override
  public long insertPre(final PreEvent preEvent) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfPreEvent.insertAndReturnId(preEvent);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertEvents(final List<EventProp> eventProps) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEventProp.insert(eventProps);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertWithProps(final PreEvent preEvent, final List<EventProp> eventProps) {
    __db.beginTransaction();
    try {
      PreEventDao.super.insertWithProps(preEvent, eventProps);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long findEarliestId(final long beginTs, final long endTs) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id FROM common_pre WHERE created_at BETWEEN ? AND ? ORDER BY id ASC LIMIT 1", 2);
    _statement.bindLong(1, beginTs);
    _statement.bindLong(2, endTs);
    return queryLong(_statement);
  }

  @Override
  public long findFirstEventId(final long beginTs, final long endTs, final String ev) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id FROM common_pre WHERE created_at BETWEEN ? AND ? AND ev_name = ? ORDER BY id ASC LIMIT 1", 3);
    _statement.bindLong(1, beginTs);
    _statement.bindLong(2, endTs);
    _statement.bindString(3, ev);
    return queryLong(_statement);
  }

  @Override
  public Cursor rawQuery(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    return DBUtil.query(__db, query, false, null);
  }

  @Override
  public long rawCountLong(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      return _cursor.moveToFirst() ? _cursor.getLong(0) : 0L;
    } finally {
      _cursor.close();
    }
  }

  @Override
  public long sumPropValue(final long endTs, final String ev, final String propKey) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT SUM(p.v2) FROM common_pre e INNER JOIN common_eprop p ON p.eid = e.id WHERE e.created_at < ? AND e.ev_name = ? AND p.name = ?", 3);
    _statement.bindLong(1, endTs);
    _statement.bindString(2, ev);
    _statement.bindString(3, propKey);
    return queryLong(_statement);
  }

  @Override
  public int countEvents(final long beginTs, final long endTs, final String ev) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM common_pre WHERE created_at BETWEEN ? AND ? AND ev_name = ?", 3);
    _statement.bindLong(1, beginTs);
    _statement.bindLong(2, endTs);
    _statement.bindString(3, ev);
    return (int) queryLong(_statement);
  }

  @Override
  public int countPropsAtLeast(final long endTs, final String ev, final String propKey, final long threshold) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(e.id) FROM common_pre e INNER JOIN common_eprop p ON p.eid = e.id WHERE e.created_at < ? AND e.ev_name = ? AND p.name = ? AND p.v2 >= ?", 4);
    _statement.bindLong(1, endTs);
    _statement.bindString(2, ev);
    _statement.bindString(3, propKey);
    _statement.bindLong(4, threshold);
    return (int) queryLong(_statement);
  }

  @Override
  public int countBeforeEvent(final long endTs, final String ev) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM common_pre WHERE created_at <= ? AND ev_name = ?", 2);
    _statement.bindLong(1, endTs);
    _statement.bindString(2, ev);
    return (int) queryLong(_statement);
  }

  @Override
  public int countInRange(final long beginTs, final long endTs) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM common_pre WHERE created_at BETWEEN ? AND ?", 2);
    _statement.bindLong(1, beginTs);
    _statement.bindLong(2, endTs);
    return (int) queryLong(_statement);
  }

  private long queryLong(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() && !_cursor.isNull(0) ? _cursor.getLong(0) : 0L;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
