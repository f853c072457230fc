package app.storage;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class TimedResultDaoImpl extends KvDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<KvRecord> __insertionAdapterOfKvRecord;
    private final EntityDeletionOrUpdateAdapter<KvRecord> __updateAdapterOfKvRecord;

    public TimedResultDaoImpl(@NonNull RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfKvRecord = new EntityInsertionAdapter<KvRecord>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `kvlite` (`keys`,`text1`,`int1`,`int2`,`created_at`,`update_at`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull KvRecord entity) {
                bindEntity(statement, entity);
            }
        };
        this.__updateAdapterOfKvRecord = new EntityDeletionOrUpdateAdapter<KvRecord>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                return "UPDATE OR ABORT `kvlite` SET `keys` = ?,`text1` = ?,`int1` = ?,`int2` = ?,`created_at` = ?,`update_at` = ? WHERE `keys` = ?";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement statement, @NonNull KvRecord entity) {
                bindEntity(statement, entity);
                statement.bindString(7, entity.getKey());
            }
        };
    }

    private static void bindEntity(SupportSQLiteStatement statement, KvRecord entity) {
        statement.bindString(1, entity.getKey());
        if (entity.getText() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getText());
        }
        statement.bindLong(3, entity.getIntValue());
        statement.bindLong(4, entity.getLongValue());
        statement.bindLong(5, entity.getCreatedAt());
        statement.bindLong(6, entity.getUpdatedAt());
    }

    @Override
    public void insert(final KvRecord record) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfKvRecord.insert(record);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final KvRecord record) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfKvRecord.handle(record);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public KvRecord upsert(final KvRecord entity) {
        __db.beginTransaction();
        try {
            final KvRecord _result = super.upsert(entity);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public KvRecord findByKey(final String key) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM kvlite WHERE keys = ? LIMIT 1", 1);
        _statement.bindString(1, key);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "keys");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text1");
            final int _cursorIndexOfIntValue = CursorUtil.getColumnIndexOrThrow(_cursor, "int1");
            final int _cursorIndexOfLongValue = CursorUtil.getColumnIndexOrThrow(_cursor, "int2");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "update_at");
            if (!_cursor.moveToFirst()) {
                return null;
            }
            return new KvRecord(
                    _cursor.getString(_cursorIndexOfKey),
                    _cursor.isNull(_cursorIndexOfText) ? null : _cursor.getString(_cursorIndexOfText),
                    _cursor.getInt(_cursorIndexOfIntValue),
                    _cursor.getLong(_cursorIndexOfLongValue),
                    _cursor.getLong(_cursorIndexOfCreatedAt),
                    _cursor.getLong(_cursorIndexOfUpdatedAt));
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
