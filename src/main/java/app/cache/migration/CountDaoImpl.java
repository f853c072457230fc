/*
 * Runs parameterised queries that each yield one integer, and inserts AdPre rows, all through the
 * one RoomDatabase given to the constructor. Each query method builds or decodes its SQL and takes
 * a pooled RoomSQLiteQuery sized to its argument count. It binds the cutoff first, then any list
 * items, then an optional minEcpm, with the event name always last. It then reads column 0 of the
 * first row and closes the cursor and releases the statement. Methods that take lists size their
 * placeholders to those lists at call time, so bind indexes shift with list length.
 */
package app.cache.migration;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.x.q.NativeStringDecoder;

import app.text.builder.TextHelper;
import app.util.crypto.Base64XorKt;

import java.util.Collections;
import java.util.List;

// Room DAO implementation for AdPre rows; all SQL text is kept encoded and decoded at call time.
public final class CountDaoImpl implements AdEventDao {
  /**
   * Shared by every query and by insert. Each blocking call asserts first that it is not running
   * inside a suspending transaction before it touches the database.
   */
  private final RoomDatabase database;

  /**
   * Built once and reused for every insert. Room compiles createQuery's text into a statement and
   * refills it through bind for each entity.
   */
  private final EntityInsertionAdapter<AdPre> insertionAdapter;

  /**
   * Stores the database and builds the adapter, so no statement is compiled until the first
   * insert.
   */
  public CountDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertionAdapter = new EntityInsertionAdapter<AdPre>(__db) {
      @Override
      public String createQuery() {
        // bind below fills parameter indexes 1 through 8, so this text must declare eight
        // parameters in that same order.
        return NativeStringDecoder.decode(new byte[]{}, 220);
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AdPre entity) {
        // The id, ecpm and createdAt values are bound as longs. Each nullable string field binds
        // SQL NULL when absent, because the platform's bindString rejects a null value.
        statement.bindLong(1, entity.getId());
        if (entity.getEvName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getEvName());
        }
        if (entity.getAdt() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAdt());
        }
        if (entity.getAdtRaw() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAdtRaw());
        }
        if (entity.getSpaceId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSpaceId());
        }
        // ecpm goes to index 6 as a long, between the spaceId and aid strings, so its position in
        // the insert text must match.
        statement.bindLong(6, entity.getEcpm());
        if (entity.getAid() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAid());
        }
        // createdAt is the last parameter, so a missing or reordered placeholder before it would
        // shift every value.
        statement.bindLong(8, entity.getCreatedAt());
      }
    };
  }

  /**
   * Returns an immutable empty list. The explicit type witness makes the element type Class<?>
   * rather than Object.
   */
  public static List<Class<?>> emptyClassList() {
    return Collections.<Class<?>>emptyList();
  }

  /**
   * Takes exactly two parameters: since at index 1 and evName at index 2. In the list methods
   * evName moves after all list items.
   */
  @Override
  public int countAll(long since, String evName) {
    Base64XorKt.decode(new byte[]{}, 41);
    final String _sql = Base64XorKt.decode(new byte[]{}, 191);
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, since);
    if (evName == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, evName);
    }
    // Room throws here if a blocking query is issued from inside a coroutine transaction, which
    // could otherwise deadlock the transaction thread.
    database.assertNotSuspendingTransaction();
    // The cursor is not copied and has no cancellation signal, so it stays tied to the database
    // until closed in finally.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      // The result is the integer in column 0 of the first row. It falls back to 0 when the query
      // returns no rows.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, because release returns the query
      // object to Room's shared pool for reuse by other calls.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Takes one list, with evName bound after it. For example, adtList ["a","b"] gives two
   * placeholders and argCount 4: since at 1, "a" at 2, "b" at 3, evName at 4.
   */
  @Override
  public int countByAdt(long since, String evName, List<String> adtList) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(Base64XorKt.decode(new byte[]{}, 178));
    _stringBuilder.append(Base64XorKt.decode(new byte[]{}, 182));
    _stringBuilder.append(Base64XorKt.decode(new byte[]{}, 141));
    // A null list throws NullPointerException here, before any statement is acquired. An empty
    // list appends no placeholders, giving argCount 2 with evName at index 2.
    final int _inputSize = adtList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(Base64XorKt.decode(new byte[]{}, 76));
    final String _sql = TextHelper.appendDecoded(new byte[]{}, 100, _stringBuilder);
    final int _argCount = 1 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, since);
    _argIndex = 2;
    // Items are bound in list order, so a null item becomes SQL NULL at its slot instead of being
    // skipped, and later indexes do not shift.
    for (String _item : adtList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The index is recomputed from the list size rather than taken from the loop, which puts
    // evName at 2 plus the list size.
    _argIndex = 2 + _inputSize;
    if (evName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, evName);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same layout as countByAdt but sized by spaceIds. With one id, argCount is 3: since at 1, the
   * id at 2, evName at 3.
   */
  @Override
  public int countBySpace(long since, String evName, List<String> spaceIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(NativeStringDecoder.decode(new byte[]{}, 254));
    _stringBuilder.append(Base64XorKt.decode(new byte[]{}, 48));
    _stringBuilder.append(NativeStringDecoder.decode(new byte[]{}, 220));
    // The placeholder count and the bind loop both use this size, so the list must not change
    // between this call and the loop.
    final int _inputSize = spaceIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(NativeStringDecoder.decode(new byte[]{}, 37));
    final String _sql = TextHelper.appendDecoded(new byte[]{}, 66, _stringBuilder);
    final int _argCount = 1 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, since);
    _argIndex = 2;
    for (String _item : spaceIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    _argIndex = 2 + _inputSize;
    if (evName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, evName);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Takes two lists, with the adt placeholders first and the space placeholders after them. With 2
   * adt and 3 space items, argCount is 7: since at 1, adt at 2–3, space at 4–6, evName at 7.
   */
  @Override
  public int countByAdtAndSpace(long since, String evName, List<String> adtList,
      List<String> spaceIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(Base64XorKt.decode(new byte[]{}, 224));
    _stringBuilder.append(Base64XorKt.decode(new byte[]{}, 81));
    _stringBuilder.append(Base64XorKt.decode(new byte[]{}, 144));
    final int _inputSize = adtList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(NativeStringDecoder.decode(new byte[]{}, 3));
    // The second group of placeholders follows the first, so the space items must be bound only
    // after every adt item.
    final int _inputSize_1 = spaceIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(Base64XorKt.decode(new byte[]{}, 204));
    final String _sql = TextHelper.appendDecoded(new byte[]{}, 216, _stringBuilder);
    final int _argCount = 1 + _inputSize + _inputSize_1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, since);
    _argIndex = 2;
    for (String _item : adtList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Starting the space items at 2 plus the adt size keeps them right after the adt items, even
    // when adtList is empty.
    _argIndex = 2 + _inputSize;
    for (String _item_1 : spaceIds) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex++;
    }
    // evName comes after both lists. With two empty lists it lands at index 2 and argCount is 2.
    _argIndex = 2 + _inputSize + _inputSize_1;
    if (evName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, evName);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Takes a fixed three parameters. minEcpm is widened from int to long at index 2, and evName
   * moves to index 3.
   */
  @Override
  public int countByMinEcpm(long since, String evName, int minEcpm) {
    Base64XorKt.decode(new byte[]{}, 31);
    final String _sql = NativeStringDecoder.decode(new byte[]{}, 6);
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    _statement.bindLong(1, since);
    _statement.bindLong(2, minEcpm);
    if (evName == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, evName);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * minEcpm sits between the list and evName. With adtList ["a","b"], argCount is 5: since at 1,
   * items at 2–3, minEcpm at 4, evName at 5.
   */
  @Override
  public int countByAdtMinEcpm(long since, String evName, List<String> adtList, int minEcpm) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(NativeStringDecoder.decode(new byte[]{}, 194));
    _stringBuilder.append(Base64XorKt.decode(new byte[]{}, 193));
    _stringBuilder.append(Base64XorKt.decode(new byte[]{}, 210));
    final int _inputSize = adtList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(NativeStringDecoder.decode(new byte[]{}, 170))
        .append(Base64XorKt.decode(new byte[]{}, 115))
        .append(Base64XorKt.decode(new byte[]{}, 182));
    final String _sql = TextHelper.appendDecoded(new byte[]{}, 1, _stringBuilder);
    // The two trailing 1s count minEcpm and evName. An empty list still needs three parameters.
    final int _argCount = 1 + _inputSize + 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, since);
    _argIndex = 2;
    for (String _item : adtList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    _argIndex = 2 + _inputSize;
    _statement.bindLong(_argIndex, minEcpm);
    // Three plus the list size skips since, the list and minEcpm, which places evName last.
    _argIndex = 3 + _inputSize;
    if (evName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, evName);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same layout as countByAdtMinEcpm but driven by spaceIds. With three ids, argCount is 6 and
   * minEcpm is at 5, evName at 6.
   */
  @Override
  public int countBySpaceMinEcpm(long since, String evName, List<String> spaceIds, int minEcpm) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(NativeStringDecoder.decode(new byte[]{}, 174));
    _stringBuilder.append(NativeStringDecoder.decode(new byte[]{-65}, 172));
    _stringBuilder.append(NativeStringDecoder.decode(new byte[]{}, 120));
    final int _inputSize = spaceIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(NativeStringDecoder.decode(new byte[]{}, 165))
        .append(NativeStringDecoder.decode(new byte[]{}, 76))
        .append(NativeStringDecoder.decode(new byte[]{}, 244));
    final String _sql = TextHelper.appendDecoded(new byte[]{}, 77, _stringBuilder);
    final int _argCount = 1 + _inputSize + 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, since);
    _argIndex = 2;
    for (String _item : spaceIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // minEcpm is bound right after the last space id, so the SQL must put its comparison after the
    // placeholder group.
    _argIndex = 2 + _inputSize;
    _statement.bindLong(_argIndex, minEcpm);
    _argIndex = 3 + _inputSize;
    if (evName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, evName);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The full form takes both lists, minEcpm and evName. With 1 adt and 2 space items, argCount is
   * 6: since at 1, adt at 2, space at 3–4, minEcpm at 5, evName at 6.
   */
  @Override
  public int countByAdtSpaceMinEcpm(long since, String evName, List<String> adtList,
      List<String> spaceIds, int minEcpm) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(Base64XorKt.decode(new byte[]{}, 180));
    _stringBuilder.append(NativeStringDecoder.decode(new byte[]{79}, 110));
    _stringBuilder.append(Base64XorKt.decode(new byte[]{}, 108));
    final int _inputSize = adtList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(NativeStringDecoder.decode(new byte[]{}, 44));
    final int _inputSize_1 = spaceIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(NativeStringDecoder.decode(new byte[]{}, 248))
        .append(NativeStringDecoder.decode(new byte[]{}, 66))
        .append(Base64XorKt.decode(new byte[]{}, 55));
    final String _sql = TextHelper.appendDecodedWithKey(new byte[]{63}, 72, _stringBuilder);
    // Each fixed parameter adds one to the total. The two list sizes add their lengths, so the
    // count is always 3 plus both sizes.
    final int _argCount = 1 + _inputSize + _inputSize_1 + 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, since);
    _argIndex = 2;
    for (String _item : adtList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    _argIndex = 2 + _inputSize;
    for (String _item_1 : spaceIds) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex++;
    }
    // minEcpm goes right after the combined lists, at 2 plus both sizes.
    _argIndex = 2 + _inputSize + _inputSize_1;
    _statement.bindLong(_argIndex, minEcpm);
    // evName is one past minEcpm, so the last index equals argCount.
    _argIndex = 3 + _inputSize + _inputSize_1;
    if (evName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, evName);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Binds the same two parameters as countAll. The value is read with getInt like the count
   * methods and returns 0 when no row comes back.
   */
  @Override
  public int sumEcpmAll(long since, String evName) {
    NativeStringDecoder.decode(new byte[]{}, 147);
    final String _sql = NativeStringDecoder.decode(new byte[]{}, 123);
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, since);
    if (evName == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, evName);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Binds like countByAdt: since first, adt items next, evName last. With an empty list, argCount
   * is 2.
   */
  @Override
  public int sumEcpmByAdt(long since, String evName, List<String> adtList) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(NativeStringDecoder.decode(new byte[]{}, 208));
    _stringBuilder.append(NativeStringDecoder.decode(new byte[]{63}, 24));
    _stringBuilder.append(NativeStringDecoder.decode(new byte[]{}, 245));
    final int _inputSize = adtList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(NativeStringDecoder.decode(new byte[]{}, 95));
    final String _sql = TextHelper.appendDecodedWithKey(new byte[]{-81}, 82, _stringBuilder);
    // One slot for since, one per adt item and one for evName. This must match the placeholders
    // the builder holds.
    final int _argCount = 1 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, since);
    _argIndex = 2;
    for (String _item : adtList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    _argIndex = 2 + _inputSize;
    if (evName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, evName);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Binds like countBySpace: since, then the space ids in list order, then evName.
   */
  @Override
  public int sumEcpmBySpace(long since, String evName, List<String> spaceIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(NativeStringDecoder.decode(new byte[]{}, 47));
    _stringBuilder.append(Base64XorKt.decode(new byte[]{}, 89));
    _stringBuilder.append(NativeStringDecoder.decode(new byte[]{}, 100));
    final int _inputSize = spaceIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(NativeStringDecoder.decode(new byte[]{}, 26));
    final String _sql = TextHelper.appendDecoded(new byte[]{}, 235, _stringBuilder);
    final int _argCount = 1 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, since);
    _argIndex = 2;
    for (String _item : spaceIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // evName goes right after the last space id, at 2 plus the list size.
    _argIndex = 2 + _inputSize;
    if (evName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, evName);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Binds like countByAdtAndSpace. With 1 adt and 1 space item, argCount is 4: since at 1, adt at
   * 2, space at 3, evName at 4.
   */
  @Override
  public int sumEcpmByAdtSpace(long since, String evName, List<String> adtList,
      List<String> spaceIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(NativeStringDecoder.decode(new byte[]{}, 104));
    _stringBuilder.append(Base64XorKt.decode(new byte[]{}, 185));
    _stringBuilder.append(NativeStringDecoder.decode(new byte[]{}, 91));
    final int _inputSize = adtList.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(Base64XorKt.decode(new byte[]{}, 224));
    final int _inputSize_1 = spaceIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(NativeStringDecoder.decode(new byte[]{}, 32));
    final String _sql = TextHelper.appendDecoded(new byte[]{}, 93, _stringBuilder);
    final int _argCount = 1 + _inputSize + _inputSize_1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, since);
    _argIndex = 2;
    for (String _item : adtList) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Space ids start where the adt items end, so the two groups never overlap.
    _argIndex = 2 + _inputSize;
    for (String _item_1 : spaceIds) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item_1);
      }
      _argIndex++;
    }
    _argIndex = 2 + _inputSize + _inputSize_1;
    if (evName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, evName);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Inserts one entity inside its own transaction, so the write either commits whole or leaves the
   * table unchanged.
   */
  @Override
  public void insert(AdPre entity) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // If the adapter throws, setTransactionSuccessful is skipped, so endTransaction in finally
      // rolls the insert back.
      insertionAdapter.insert(entity);
      database.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure. It commits only when the transaction was marked
      // successful, otherwise it rolls back.
      database.endTransaction();
    }
  }
}
