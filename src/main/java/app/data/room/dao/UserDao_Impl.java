package app.data.room.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/** UserDao's generated body. */
public final class UserDao_Impl implements UserDao {
    private final RoomDatabase __db;

    public UserDao_Impl(@NonNull RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public UserEntity findById(final int id) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM users WHERE id = ?", 1);
        _statement.bindLong(1, id);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            if (!_cursor.moveToFirst()) {
                return null;
            }
            final UserEntity _result = new UserEntity();
            _result.setRowId(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "id")));
            _result.setUserId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "user_id")));
            _result.setProps(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "props")));
            _result.setCreatedAt(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "created_at")));
            _result.setUpdatedAt(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at")));
            _result.setLogoutAt(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "logout_at")));
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
