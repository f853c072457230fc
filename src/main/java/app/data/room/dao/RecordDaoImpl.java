/*
 * Implements StaticPropsDao on Room. It writes one record through an insert adapter and three
 * statement adapters, and reads the table back as a row count or as the first row mapped to
 * StaticProps. The constructor builds each adapter once: the adapter supplies the SQL text and
 * binds an entity's getters to positional placeholders in a fixed order, and Room prepares and
 * reuses the statement. Each write method runs its adapter in its own transaction, so an exception
 * skips setTransactionSuccessful and nothing from that call commits. Reads take a pooled
 * RoomSQLiteQuery, map columns by name and close the cursor and release the query in finally.
 */
package app.data.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.util.crypto.Base64XorKt;

import com.x.q.NativeStringDecoder;

import java.util.Collections;
import java.util.List;

/**
 * Holds no mutable state of its own beyond the four adapters, so every call's effect lives in the
 * shared RoomDatabase.
 */
public final class RecordDaoImpl implements StaticPropsDao {
    /**
     * Shared by all four adapters and both queries; every public method asserts it is not inside a
     * suspending transaction before using it.
     */
    private final RoomDatabase database;

    /**
     * Binds twelve placeholders, the id followed by nine nullable strings and two timestamps, in
     * the same column order that findFirstRow reads back.
     */
    private final EntityInsertionAdapter<StaticProps> insertAdapter;

    /**
     * Binds eleven placeholders from a DeviceInfo: the row id, eight strings and updatedAt, with
     * the row id repeated last; props and createdAt are not bound.
     */
    private final EntityDeletionOrUpdateAdapter<DeviceInfo> deleteItemAdapter;

    /**
     * Binds thirteen placeholders: the same twelve values as the insert adapter, then the id
     * again.
     */
    private final EntityDeletionOrUpdateAdapter<StaticProps> deleteRecordAdapter;

    /**
     * Binds four placeholders from a StaticPropsUpdate: row id, props, updatedAt and the row id
     * again.
     */
    private final EntityDeletionOrUpdateAdapter<StaticPropsUpdate> deleteLinkAdapter;

    public RecordDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<StaticProps>(database) {
            @Override
            public String createQuery() {
                // Room calls this when it first prepares the statement and reuses that statement,
                // so the text must hold exactly the twelve placeholders that bind fills.
                return Base64XorKt.decodeText(new byte[]{}, 177);
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final StaticProps value) {
                // Position 1 is the id; for example an entity with id 7 binds 7 here.
                statement.bindLong(1, value.getId());
                // bindString does not accept null, so each nullable string column is tested first
                // and sent through bindNull instead.
                if (value.getInstallId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getInstallId());
                }
                if (value.getAttrId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getAttrId());
                }
                if (value.getOaid() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getOaid());
                }
                if (value.getGaid() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getGaid());
                }
                if (value.getIp() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getIp());
                }
                if (value.getIpCountry() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getIpCountry());
                }
                if (value.getIpRegion() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getIpRegion());
                }
                if (value.getIpCity() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getIpCity());
                }
                if (value.getProps() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getProps());
                }
                // The two timestamps are primitive longs and are bound without a null check.
                statement.bindLong(11, value.getCreatedAt());
                statement.bindLong(12, value.getUpdatedAt());
            }
        };
        this.deleteRecordAdapter = new EntityDeletionOrUpdateAdapter<StaticProps>(database) {
            @Override
            public String createQuery() {
                // The text must hold thirteen placeholders, one more than the insert statement.
                return Base64XorKt.decodeText(new byte[]{}, 150);
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final StaticProps value) {
                statement.bindLong(1, value.getId());
                if (value.getInstallId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getInstallId());
                }
                if (value.getAttrId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getAttrId());
                }
                if (value.getOaid() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getOaid());
                }
                if (value.getGaid() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getGaid());
                }
                if (value.getIp() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getIp());
                }
                if (value.getIpCountry() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getIpCountry());
                }
                if (value.getIpRegion() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getIpRegion());
                }
                if (value.getIpCity() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getIpCity());
                }
                if (value.getProps() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, value.getProps());
                }
                statement.bindLong(11, value.getCreatedAt());
                statement.bindLong(12, value.getUpdatedAt());
                // Placeholder 13 takes the id a second time, after all twelve column values, so
                // changing the column list means moving this index too.
                statement.bindLong(13, value.getId());
            }
        };
        this.deleteItemAdapter = new EntityDeletionOrUpdateAdapter<DeviceInfo>(database) {
            @Override
            public String createQuery() {
                // The text must hold eleven placeholders to match the bindings below.
                return NativeStringDecoder.decodeString(new byte[]{}, 127);
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final DeviceInfo value) {
                // The row id fills position 1 and is bound again at position 11 after the column
                // values.
                statement.bindLong(1, value.getRowId());
                if (value.getInstallId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getInstallId());
                }
                if (value.getAttrId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getAttrId());
                }
                if (value.getOaid() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getOaid());
                }
                if (value.getGaid() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getGaid());
                }
                if (value.getIp() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getIp());
                }
                if (value.getIpCountry() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getIpCountry());
                }
                if (value.getIpRegion() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getIpRegion());
                }
                if (value.getIpCity() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, value.getIpCity());
                }
                // Only updatedAt is bound among the timestamps; createdAt and props are absent, so
                // a DeviceInfo call leaves them as they are.
                statement.bindLong(10, value.getUpdatedAt());
                statement.bindLong(11, value.getRowId());
            }
        };
        this.deleteLinkAdapter = new EntityDeletionOrUpdateAdapter<StaticPropsUpdate>(database) {
            @Override
            public String createQuery() {
                // The text must hold four placeholders: row id, props, updatedAt, row id.
                return Base64XorKt.decodeText(new byte[]{}, 249);
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final StaticPropsUpdate value) {
                // The row id opens the bindings and is repeated at position 4 after props and
                // updatedAt.
                statement.bindLong(1, value.getRowId());
                if (value.getProps() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getProps());
                }
                statement.bindLong(3, value.getUpdatedAt());
                statement.bindLong(4, value.getRowId());
            }
        };
    }

    @Override
    public void insert(final StaticProps entity) {
        // The assertion runs before beginTransaction, so a call from the wrong context fails
        // before any transaction is opened.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(entity);
            // Reached only if insert did not throw; without it endTransaction rolls the insert
            // back.
            this.database.setTransactionSuccessful();
        } finally {
            // Runs on success and failure alike, so a transaction is never left open on this
            // thread.
            this.database.endTransaction();
        }
    }

    @Override
    public void updateFromRecord(final DeviceInfo info) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle returns the number of affected rows, which is discarded, so a DeviceInfo
            // whose row id matches nothing ends as a committed transaction with no change and no
            // error.
            this.deleteItemAdapter.handle(info);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void update(final StaticProps record) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Same transaction pattern as insert; the thirteen values bound by the record adapter
            // are applied in one statement.
            this.deleteRecordAdapter.handle(record);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void updateFrom(final StaticPropsUpdate userSnapshot) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Only the row id, props and updatedAt of the snapshot reach the statement.
            this.deleteLinkAdapter.handle(userSnapshot);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int countRows() {
        // decoded but not used
        Base64XorKt.decodeText(new byte[]{}, 141);
        // The query takes no arguments, hence the argument count of 0 passed to acquire.
        final String _sql = NativeStringDecoder.decodeString(new byte[]{}, 80);
        // acquire hands out a pooled query object; it is returned to the pool by release in
        // finally and must not be used afterwards.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        // Passing false asks DBUtil not to copy the cursor into memory, and null means the query
        // has no cancellation signal.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            final int _result;
            // Only column 0 of the first row is read; for example a result row holding 3 returns
            // 3, and an empty result returns 0.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released, on both normal return and
            // exception.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public StaticProps findFirstRow() {
        // decoded but not used
        Base64XorKt.decodeText(new byte[]{}, 64);
        // Built the same way as countRows: a pooled query with no arguments.
        final String _sql = Base64XorKt.decodeText(new byte[]{}, 68);
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Every column index is resolved once before the cursor moves; any name missing from
            // the result makes getColumnIndexOrThrow throw, and the finally block still closes the
            // cursor.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor,
                Base64XorKt.decodeText(new byte[]{}, 106));
            final int _cursorIndexOfInstallId = CursorUtil.getColumnIndexOrThrow(_cursor,
                Base64XorKt.decodeText(new byte[]{}, 167));
            final int _cursorIndexOfAttrId = CursorUtil.getColumnIndexOrThrow(_cursor,
                NativeStringDecoder.decodeString(new byte[]{}, 232));
            final int _cursorIndexOfOaid = CursorUtil.getColumnIndexOrThrow(_cursor,
                Base64XorKt.decodeText(new byte[]{}, 226));
            final int _cursorIndexOfGaid = CursorUtil.getColumnIndexOrThrow(_cursor,
                Base64XorKt.decodeText(new byte[]{}, 164));
            final int _cursorIndexOfIp = CursorUtil.getColumnIndexOrThrow(_cursor,
                NativeStringDecoder.decodeString(new byte[]{}, 162));
            final int _cursorIndexOfIpCountry = CursorUtil.getColumnIndexOrThrow(_cursor,
                NativeStringDecoder.decodeString(new byte[]{}, 28));
            final int _cursorIndexOfIpRegion = CursorUtil.getColumnIndexOrThrow(_cursor,
                NativeStringDecoder.decodeString(new byte[]{}, 185));
            final int _cursorIndexOfIpCity = CursorUtil.getColumnIndexOrThrow(_cursor,
                Base64XorKt.decodeText(new byte[]{}, 216));
            final int _cursorIndexOfProps = CursorUtil.getColumnIndexOrThrow(_cursor,
                NativeStringDecoder.decodeString(new byte[]{}, 247));
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor,
                NativeStringDecoder.decodeString(new byte[]{}, 72));
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor,
                Base64XorKt.decodeText(new byte[]{}, 77));
            final StaticProps _result;
            // Only the first row is mapped and later rows are ignored; an empty table yields null,
            // so callers must handle a null result.
            if (_cursor.moveToFirst()) {
                _result = new StaticProps();
                final int _tmpId;
                // The id is read with getInt even though the adapters bind it with bindLong.
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                _result.setId(_tmpId);
                // Each string column is checked with isNull first, so SQL NULL becomes an explicit
                // null on the entity instead of relying on getString.
                if (_cursor.isNull(_cursorIndexOfInstallId)) {
                    _result.setInstallId(null);
                } else {
                    final String _tmpInstallId = _cursor.getString(_cursorIndexOfInstallId);
                    _result.setInstallId(_tmpInstallId);
                }
                if (_cursor.isNull(_cursorIndexOfAttrId)) {
                    _result.setAttrId(null);
                } else {
                    final String _tmpAttrId = _cursor.getString(_cursorIndexOfAttrId);
                    _result.setAttrId(_tmpAttrId);
                }
                if (_cursor.isNull(_cursorIndexOfOaid)) {
                    _result.setOaid(null);
                } else {
                    final String _tmpOaid = _cursor.getString(_cursorIndexOfOaid);
                    _result.setOaid(_tmpOaid);
                }
                if (_cursor.isNull(_cursorIndexOfGaid)) {
                    _result.setGaid(null);
                } else {
                    final String _tmpGaid = _cursor.getString(_cursorIndexOfGaid);
                    _result.setGaid(_tmpGaid);
                }
                if (_cursor.isNull(_cursorIndexOfIp)) {
                    _result.setIp(null);
                } else {
                    final String _tmpIp = _cursor.getString(_cursorIndexOfIp);
                    _result.setIp(_tmpIp);
                }
                if (_cursor.isNull(_cursorIndexOfIpCountry)) {
                    _result.setIpCountry(null);
                } else {
                    final String _tmpIpCountry = _cursor.getString(_cursorIndexOfIpCountry);
                    _result.setIpCountry(_tmpIpCountry);
                }
                if (_cursor.isNull(_cursorIndexOfIpRegion)) {
                    _result.setIpRegion(null);
                } else {
                    final String _tmpIpRegion = _cursor.getString(_cursorIndexOfIpRegion);
                    _result.setIpRegion(_tmpIpRegion);
                }
                if (_cursor.isNull(_cursorIndexOfIpCity)) {
                    _result.setIpCity(null);
                } else {
                    final String _tmpIpCity = _cursor.getString(_cursorIndexOfIpCity);
                    _result.setIpCity(_tmpIpCity);
                }
                if (_cursor.isNull(_cursorIndexOfProps)) {
                    _result.setProps(null);
                } else {
                    final String _tmpProps = _cursor.getString(_cursorIndexOfProps);
                    _result.setProps(_tmpProps);
                }
                final long _tmpCreatedAt;
                // Timestamps are read with getLong and set without a null check, matching the
                // primitive longs the adapters bind.
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                _result.setCreatedAt(_tmpCreatedAt);
                final long _tmpUpdatedAt;
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                _result.setUpdatedAt(_tmpUpdatedAt);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Room queries this for the type converters the DAO needs; the list is empty because every
     * bound or read value is a long, int or String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
