package app.data.room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/** EventDao's generated body: events are stored with flags 0, marked 1 once sent, and purged up to a sent id. */
public final class EventDao_Impl implements EventDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<EventEntity> __insertionAdapterOfEventEntity;

    private final SharedSQLiteStatement __preparedStmtOfSaveRange;

    private final SharedSQLiteStatement __preparedStmtOfMarkSynced;

    public EventDao_Impl(@NonNull RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfEventEntity = new EntityInsertionAdapter<EventEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "INSERT OR ABORT INTO `events` (`id`,`ev_name`,`ev_type`,`ev_lv`,`user_id`,`props`,`flags`,`static_p_id`,`created_at_utc`,`created_at`,`updated_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull EventEntity entity) {
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getEvName());
                statement.bindString(3, entity.getEvType());
                statement.bindString(4, entity.getEvLv());
                statement.bindLong(5, entity.getUserId());
                statement.bindString(6, entity.getProps());
                statement.bindLong(7, entity.getFlags());
                statement.bindLong(8, entity.getStaticPropId());
                statement.bindLong(9, entity.getCreatedAtUtc());
                statement.bindLong(10, entity.getCreatedAt());
                statement.bindLong(11, entity.getUpdatedAt());
            }
        };
        this.__preparedStmtOfSaveRange = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "UPDATE events SET flags = ?, updated_at = ? WHERE id BETWEEN ? AND ?";
            }
        };
        this.__preparedStmtOfMarkSynced = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM events WHERE flags = 1 AND id <= ?";
            }
        };
    }

    @Override
    public void insertEvent(final EventEntity event) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfEventEntity.insert(event);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void saveRange(final int minId, final int maxId, final int flags, final long updatedAt) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfSaveRange.acquire();
        _stmt.bindLong(1, flags);
        _stmt.bindLong(2, updatedAt);
        _stmt.bindLong(3, minId);
        _stmt.bindLong(4, maxId);
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfSaveRange.release(_stmt);
        }
    }

    @Override
    public void markSynced(final int maxId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkSynced.acquire();
        _stmt.bindLong(1, maxId);
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfMarkSynced.release(_stmt);
        }
    }

    @Override
    public int pendingCount() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM events WHERE flags = 0", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<EventEntity> loadPending(final int limit) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM events WHERE flags = 0 ORDER BY id ASC LIMIT ?", 1);
        _statement.bindLong(1, limit);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfEvName = CursorUtil.getColumnIndexOrThrow(_cursor, "ev_name");
            final int _cursorIndexOfEvType = CursorUtil.getColumnIndexOrThrow(_cursor, "ev_type");
            final int _cursorIndexOfEvLv = CursorUtil.getColumnIndexOrThrow(_cursor, "ev_lv");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfProps = CursorUtil.getColumnIndexOrThrow(_cursor, "props");
            final int _cursorIndexOfFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "flags");
            final int _cursorIndexOfStaticPropId = CursorUtil.getColumnIndexOrThrow(_cursor, "static_p_id");
            final int _cursorIndexOfCreatedAtUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at_utc");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
            final List<EventEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final EventEntity _item = new EventEntity();
                _item.setId(_cursor.getLong(_cursorIndexOfId));
                _item.setEvName(_cursor.getString(_cursorIndexOfEvName));
                _item.setEvType(_cursor.getString(_cursorIndexOfEvType));
                _item.setEvLv(_cursor.getString(_cursorIndexOfEvLv));
                _item.setUserId(_cursor.getInt(_cursorIndexOfUserId));
                _item.setProps(_cursor.getString(_cursorIndexOfProps));
                _item.setFlags(_cursor.getInt(_cursorIndexOfFlags));
                _item.setStaticPropId(_cursor.getInt(_cursorIndexOfStaticPropId));
                _item.setCreatedAtUtc(_cursor.getLong(_cursorIndexOfCreatedAtUtc));
                _item.setCreatedAt(_cursor.getLong(_cursorIndexOfCreatedAt));
                _item.setUpdatedAt(_cursor.getLong(_cursorIndexOfUpdatedAt));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public CountMaxId readStats() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(id) AS count, IFNULL(MAX(id), 0) AS max_id FROM events WHERE flags = 1", 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            return _cursor.moveToFirst() ? new CountMaxId(_cursor.getInt(0), _cursor.getInt(1)) : new CountMaxId(0, 0);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
