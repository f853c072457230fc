/*
 * Implements PreEventDao on a Room database: two insertion adapters bind PreEvent and EventProp
 * rows to prepared inserts, and the query methods bind arguments into pooled RoomSQLiteQuery
 * objects, run them and read one number from the first row. Inserts run inside a transaction, so a
 * failure partway through leaves no rows behind. Every single-value query returns 0 when its
 * cursor is empty and closes the cursor in a finally block. The SQL text of each statement comes
 * from a decode call at runtime rather than a literal.
 */
package app.cache.migration;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.util.crypto.Base64XorKt;

import com.x.q.NativeStringDecoder;

import java.util.Collections;
import java.util.List;

public final class ChargeRepository implements PreEventDao {
    /**
     * All transactions and queries in this class go through this database, and both adapters
     * compile their statements against it.
     */
    private final RoomDatabase database;

    /**
     * Writes one PreEvent per row; its statement takes id, event name and creation time as
     * parameters 1 to 3.
     */
    private final EntityInsertionAdapter<PreEvent> tagInserter;

    /**
     * Writes EventProp rows; parameters 1 to 6 are id, event id, type, name, first value and
     * second value, so the insert SQL must list its placeholders in that order.
     */
    private final EntityInsertionAdapter<EventProp> recordInserter;

    public ChargeRepository(RoomDatabase database) {
        this.database = database;
        this.tagInserter = new EntityInsertionAdapter<PreEvent>(database) {
            @Override
            public String createQuery() {
                return Base64XorKt.decodeText(new byte[]{}, 132);
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PreEvent value) {
                // SQLite parameter indexes start at 1; a null name is bound as SQL NULL so
                // bindString is only ever given non-null text.
                stmt.bindLong(1, value.getId());
                if (value.getEvName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getEvName());
                }
                stmt.bindLong(3, value.getCreatedAt());
            }
        };
        this.recordInserter = new EntityInsertionAdapter<EventProp>(database) {
            @Override
            public String createQuery() {
                return NativeStringDecoder.decodeString(new byte[]{}, 241);
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EventProp value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getEventId());
                stmt.bindLong(3, value.getType());
                if (value.getName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getName());
                }
                // Same null handling for value1; value2 goes straight to bindLong.
                if (value.getValue1() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getValue1());
                }
                stmt.bindLong(6, value.getValue2());
            }
        };
    }

    /**
     * This DAO needs no type converter classes, so the list is empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertEvents(List<EventProp> records) {
        // Throws if the current thread is inside a suspending coroutine transaction, so this
        // blocking transaction does not run there.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        // The whole list goes in one transaction: endTransaction commits only after
        // setTransactionSuccessful, so an exception on, say, the third of five records rolls back
        // the first two.
        try {
            this.recordInserter.insert(records);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Cursor rawQuery(SupportSQLiteQuery _supportSQLiteQuery) {
        return database.query(_supportSQLiteQuery);
    }

    @Override
    public long rawCountLong(SupportSQLiteQuery _supportSQLiteQuery) {
        this.database.assertNotSuspendingTransaction();
        // false returns the cursor without copying it, and null means no cancellation signal.
        final Cursor _cursor = DBUtil.query(database, _supportSQLiteQuery, false, null);
        try {
            // Reads column 0 of the first row; an empty result gives 0, which cannot be told apart
            // from a real value of zero.
            return _cursor.moveToFirst() ? _cursor.getLong(0) : 0L;
        } finally {
            _cursor.close();
        }
    }

    @Override
    public long findEarliestId(long start, long end) {
        NativeStringDecoder.decodeString(new byte[]{}, 143);
        // acquire takes a pooled query sized for two arguments; start binds to parameter 1 and end
        // to parameter 2.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(Base64XorKt.decodeText(new byte[]{}, 152), 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex++, start);
        _statement.bindLong(_argIndex, end);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // When no row matches, 0 is returned, the same as a found id of 0.
            return _cursor.moveToFirst() ? _cursor.getLong(0) : 0L;
        } finally {
            _cursor.close();
            // The statement returns to Room's pool after the cursor closes, so it must not be used
            // past this point.
            _statement.release();
        }
    }

    @Override
    public long sumPropValue(long eventId, String name, String value) {
        NativeStringDecoder.decodeString(new byte[]{}, 245);
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(Base64XorKt.decodeText(new byte[]{}, 94), 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex++, eventId);
        // Three parameters in order: eventId, name, value; each null string is bound as SQL NULL.
        if (name == null) {
            _statement.bindNull(_argIndex++);
        } else {
            _statement.bindString(_argIndex++, name);
        }
        if (value == null) {
            // The last bind does not advance the index because no parameter follows; with name
            // non-null the index is 3 here, so both branches target parameter 3.
            _statement.bindNull(_argIndex++);
        } else {
            _statement.bindString(_argIndex, value);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            return _cursor.moveToFirst() ? _cursor.getLong(0) : 0L;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insertWithProps(PreEvent tag, List<EventProp> props) {
        // The interface's default insertWithProps runs inside this transaction, so whatever it
        // writes commits together or, if it throws, rolls back together.
        this.database.beginTransaction();
        try {
            PreEventDao.super.insertWithProps(tag, props);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public long insertPre(PreEvent tag) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The new row id is captured before the commit and returned only after endTransaction
            // runs in the finally block.
            final long _result = this.tagInserter.insertAndReturnId(tag);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int countEvents(long siteId, long userId, String type) {
        NativeStringDecoder.decodeString(new byte[]{}, 179);
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(Base64XorKt.decodeText(new byte[]{}, 220), 3);
        int _argIndex = 1;
        // Parameters are siteId, userId, then type; a null type becomes SQL NULL at parameter 3.
        _statement.bindLong(_argIndex++, siteId);
        _statement.bindLong(_argIndex++, userId);
        if (type == null) {
            _statement.bindNull(_argIndex++);
        } else {
            _statement.bindString(_argIndex, type);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // The count comes from column 0 of the first row; no row gives 0.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long findFirstEventId(long siteId, long userId, String type) {
        Base64XorKt.decodeText(new byte[]{}, 185);
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(NativeStringDecoder.decodeString(new byte[]{}, 179), 3);
        int _argIndex = 1;
        // Same parameter order as countEvents, but column 0 is read as a long; an empty result
        // returns 0.
        _statement.bindLong(_argIndex++, siteId);
        _statement.bindLong(_argIndex++, userId);
        if (type == null) {
            _statement.bindNull(_argIndex++);
        } else {
            _statement.bindString(_argIndex, type);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            return _cursor.moveToFirst() ? _cursor.getLong(0) : 0L;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int countPropsAtLeast(long id, String name, String type, long min) {
        NativeStringDecoder.decodeString(new byte[]{}, 250);
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(Base64XorKt.decodeText(new byte[]{}, 246), 4);
        int _argIndex = 1;
        // Four parameters: id, name, type, then min. bindNull and bindString both advance the
        // index for the two strings, so min always lands on parameter 4.
        _statement.bindLong(_argIndex++, id);
        if (name == null) {
            _statement.bindNull(_argIndex++);
        } else {
            _statement.bindString(_argIndex++, name);
        }
        if (type == null) {
            _statement.bindNull(_argIndex++);
        } else {
            _statement.bindString(_argIndex++, type);
        }
        _statement.bindLong(_argIndex, min);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int countBeforeEvent(long tagId, String siteKey) {
        NativeStringDecoder.decodeString(new byte[]{}, 113);
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(NativeStringDecoder.decodeString(new byte[]{}, 226), 2);
        int _argIndex = 1;
        // tagId binds to parameter 1 and siteKey to 2; siteKey's index is not advanced since it is
        // last.
        _statement.bindLong(_argIndex++, tagId);
        if (siteKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, siteKey);
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int countInRange(long siteId, long eventId) {
        NativeStringDecoder.decodeString(new byte[]{}, 102);
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(NativeStringDecoder.decodeString(new byte[]{}, 113), 2);
        int _argIndex = 1;
        // siteId binds to parameter 1 and eventId to parameter 2.
        _statement.bindLong(_argIndex++, siteId);
        _statement.bindLong(_argIndex, eventId);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
