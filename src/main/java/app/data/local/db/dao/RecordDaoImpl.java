package app.data.local.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.junk.entity.JunkEntity;

public final class RecordDaoImpl implements JunkDao {
    private final RoomDatabase database;

    public RecordDaoImpl(final RoomDatabase database) {
        this.database = database;
    }

    @Override
    public List<JunkEntity> findPaged(final List<String> names, final int offset) {
        return query(names, " ORDER BY _id LIMIT 100 OFFSET ?", offset);
    }

    @Override
    public List<JunkEntity> loadAll() {
        return run(RoomSQLiteQuery.acquire("SELECT * FROM CleanDB", 0));
    }

    @Override
    public List<JunkEntity> findByNames(final List<String> names) {
        return query(names, "", null);
    }

    @Override
    public List<JunkEntity> findByKeys(final List<String> names) {
        return query(names, " ORDER BY strategy", null);
    }

    @Override
    public List<JunkEntity> findRecent(final List<String> names, final int offset) {
        return query(names, " ORDER BY _id DESC LIMIT 100 OFFSET ?", offset);
    }

    private List<JunkEntity> query(final List<String> names, final String tail, final Integer offset) {
        final StringBuilder _sql = StringUtil.newStringBuilder();
        _sql.append("SELECT * FROM CleanDB WHERE pkg_name IN (");
        StringUtil.appendPlaceholders(_sql, names.size());
        _sql.append(")").append(tail);
        final int _argCount = names.size() + (offset == null ? 0 : 1);
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql.toString(), _argCount);
        int _argIndex = 1;
        for (String _item : names) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        if (offset != null) {
            _statement.bindLong(_argIndex, offset);
        }
        return run(_statement);
    }

    private List<JunkEntity> run(final RoomSQLiteQuery _statement) {
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _pkg = CursorUtil.getColumnIndexOrThrow(_cursor, "pkg_name");
            final int _app = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
            final int _junkType = CursorUtil.getColumnIndexOrThrow(_cursor, "junk_type");
            final int _fileType = CursorUtil.getColumnIndexOrThrow(_cursor, "file_type");
            final int _desc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
            final int _path = CursorUtil.getColumnIndexOrThrow(_cursor, "file_path");
            final int _root = CursorUtil.getColumnIndexOrThrow(_cursor, "root_path");
            final int _strategy = CursorUtil.getColumnIndexOrThrow(_cursor, "strategy");
            final int _update = CursorUtil.getColumnIndexOrThrow(_cursor, "update");
            final List<JunkEntity> _result = new ArrayList<JunkEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(new JunkEntity(
                        _cursor.isNull(_id) ? null : _cursor.getLong(_id),
                        _cursor.isNull(_pkg) ? null : _cursor.getString(_pkg),
                        _cursor.isNull(_app) ? null : _cursor.getString(_app),
                        _cursor.isNull(_junkType) ? null : _cursor.getInt(_junkType),
                        _cursor.isNull(_fileType) ? null : _cursor.getInt(_fileType),
                        _cursor.isNull(_desc) ? null : _cursor.getString(_desc),
                        _cursor.isNull(_path) ? null : _cursor.getString(_path),
                        _cursor.isNull(_root) ? null : _cursor.getString(_root),
                        _cursor.isNull(_strategy) ? null : _cursor.getInt(_strategy),
                        _cursor.isNull(_update) ? null : _cursor.getString(_update)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
