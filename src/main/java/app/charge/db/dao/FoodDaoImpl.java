/*
 * Stores and reads EatRecord rows through Room. The constructor builds three statement holders
 * against one RoomDatabase, and their SQL text comes from decoder calls. Each write method runs
 * one of them inside its own transaction. Both readers turn each cursor row into an EatRecord
 * using column indexes looked up once per query, in the order recordId, foodType, foodName, kcal,
 * carbohydrate, protein, fat, remark, totalKcal, date, eatType, which is also the order the
 * adapters bind. getAllLiveData hands a callable to the invalidation tracker so the list is
 * rebuilt when the table changes, while getAllList returns a single snapshot.
 */
package app.charge.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.charge.model.EatRecord;
import app.util.crypto.Base64XorKt;

import com.x.q.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class FoodDaoImpl implements EatDao {
   /**
    * Every method and all three statement holders below work through this database's transactions,
    * invalidation tracker and query helpers.
    */
   public final RoomDatabase __db;
   /**
    * Reused for each insert; its eleven parameters follow the same field order the readers use
    * when building EatRecord objects.
    */
   public final EntityInsertionAdapter<EatRecord> __insertionAdapterOfEatRecord;
   /**
    * Used by delete; its bind writes twelve parameters, so the SQL returned by its createQuery
    * must have twelve placeholders.
    */
   public final EntityDeletionOrUpdateAdapter<EatRecord> __deletionAdapterOfEatRecord;
   /**
    * A single compiled statement is shared between deleteById calls, so each acquire must be
    * paired with a release before it can be handed out again.
    */
   public final SharedSQLiteStatement __preparedStmtOfDeleteById;

   public FoodDaoImpl(final RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfEatRecord = new EntityInsertionAdapter<EatRecord>(__db) {
         @Override
         public String createQuery() {
            // Room asks for this text when it first compiles the statement and reuses the compiled
            // form afterwards.
            return NativeStringDecoder.decode(new byte[]{}, 17);
         }

         @Override
         public void bind(final SupportSQLiteStatement statement, final EatRecord entity) {
            // Positions are 1-based as in SQLite; the three String fields are bound as NULL when
            // null, and the numeric fields are bound directly.
            statement.bindLong(1, entity.recordId);
            String foodType = entity.foodType;
            if (foodType == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, foodType);
            }

            String foodName = entity.foodName;
            if (foodName == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, foodName);
            }

            statement.bindDouble(4, entity.kcal);
            statement.bindDouble(5, entity.carbohydrate);
            statement.bindDouble(6, entity.protein);
            statement.bindDouble(7, entity.fat);
            String remark = entity.remark;
            if (remark == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, remark);
            }

            statement.bindDouble(9, entity.totalKcal);
            // date and eatType are bound as integers; the readers get eatType back through getInt,
            // so it is read as an int.
            statement.bindLong(10, entity.date);
            statement.bindLong(11, entity.eatType);
         }
      };
      this.__deletionAdapterOfEatRecord = new EntityDeletionOrUpdateAdapter<EatRecord>(__db) {
         @Override
         public String createQuery() {
            return Base64XorKt.xorDecode(new byte[]{}, 235);
         }

         @Override
         public void bind(final SupportSQLiteStatement statement, final EatRecord entity) {
            statement.bindLong(1, entity.recordId);
            String foodType = entity.foodType;
            if (foodType == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, foodType);
            }

            String foodName = entity.foodName;
            if (foodName == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, foodName);
            }

            statement.bindDouble(4, entity.kcal);
            statement.bindDouble(5, entity.carbohydrate);
            statement.bindDouble(6, entity.protein);
            statement.bindDouble(7, entity.fat);
            String remark = entity.remark;
            if (remark == null) {
               statement.bindNull(8);
            } else {
               statement.bindString(8, remark);
            }

            statement.bindDouble(9, entity.totalKcal);
            statement.bindLong(10, entity.date);
            statement.bindLong(11, entity.eatType);
            // recordId is bound a second time after the eleven column values, filling the twelfth
            // placeholder.
            statement.bindLong(12, entity.recordId);
         }
      };
      this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            Base64XorKt.xorDecode(new byte[]{}, 109);
            // The returned SQL must take exactly one parameter, which deleteById binds to the id
            // at position 1.
            return NativeStringDecoder.decode(new byte[]{}, 189);
         }
      };
   }

   @Override
   public long insert(final EatRecord eatRecord) {
      this.__db.assertNotSuspendingTransaction();
      // The insert runs in its own transaction; if insertAndReturnId throws,
      // setTransactionSuccessful is skipped and endTransaction rolls the write back.
      this.__db.beginTransaction();

      long insertedId;
      try {
         // The result is the row id SQLite reports for the newly written row.
         insertedId = this.__insertionAdapterOfEatRecord.insertAndReturnId(eatRecord);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

      return insertedId;
   }

   @Override
   public int delete(final EatRecord eatRecord) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      int handledCount;
      try {
         // handle returns the number of rows the statement changed, so a record with no matching
         // row gives 0.
         handledCount = this.__deletionAdapterOfEatRecord.handle(eatRecord) + 0;
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

      return handledCount;
   }

   @Override
   public int deleteById(final long eatId) {
      this.__db.assertNotSuspendingTransaction();
      // The statement is acquired before the transaction and released in the finally block after
      // endTransaction, so it goes back to the holder even when executeUpdateDelete throws.
      SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteById.acquire();
      _stmt.bindLong(1, eatId);
      this.__db.beginTransaction();

      int affectedRows;
      try {
         // The result is the count of rows removed, which is 0 when no row has that id.
         affectedRows = _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__preparedStmtOfDeleteById.release(_stmt);
      }

      return affectedRows;
   }

   @Override
   public LiveData<List<EatRecord>> getAllLiveData() {
      NativeStringDecoder.decode(new byte[]{}, 156);
      final String _sql = NativeStringDecoder.decode(new byte[]{}, 34);
      // The query takes no bind arguments, and this one statement is reused by every rerun of the
      // callable below.
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      // watches the eat table, under the name FoodDatabase_Impl's invalidation tracker holds
      return this.__db.getInvalidationTracker().createLiveData(new String[]{Base64XorKt.decodeText(new byte[]{}, 58)}, false, new Callable<List<EatRecord>>() {
         @Override
         public void finalize() {
            // The pooled statement cannot be released after one run because later invalidations
            // reuse it, so it is returned only when the callable is garbage collected.
            _statement.release();
         }

         @Override
         public List<EatRecord> call() throws Exception {
            // Each run opens a fresh cursor and closes it in the finally block below, so no cursor
            // outlives one emission.
            Cursor _cursor = DBUtil.query(FoodDaoImpl.this.__db, _statement, false, null);

            ArrayList<EatRecord> _result;
            try {
               // getColumnIndexOrThrow throws if the result set lacks the named column, instead of
               // returning -1 and failing later on the first get call.
               int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, NativeStringDecoder.decode(new byte[]{}, 151));
               int _cursorIndexOfFoodType = CursorUtil.getColumnIndexOrThrow(_cursor, NativeStringDecoder.decode(new byte[]{}, 41));
               int _cursorIndexOfFoodName = CursorUtil.getColumnIndexOrThrow(_cursor, Base64XorKt.xorDecode(new byte[]{}, 203));
               int _cursorIndexOfKcal = CursorUtil.getColumnIndexOrThrow(_cursor, Base64XorKt.xorDecode(new byte[]{}, 120));
               int _cursorIndexOfCarbohydrate = CursorUtil.getColumnIndexOrThrow(_cursor, NativeStringDecoder.decode(new byte[]{}, 19));
               int _cursorIndexOfProtein = CursorUtil.getColumnIndexOrThrow(_cursor, NativeStringDecoder.decode(new byte[]{}, 108));
               int _cursorIndexOfFat = CursorUtil.getColumnIndexOrThrow(_cursor, NativeStringDecoder.decode(new byte[]{}, 26));
               int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, NativeStringDecoder.decode(new byte[]{}, 216));
               int _cursorIndexOfTotalKcal = CursorUtil.getColumnIndexOrThrow(_cursor, NativeStringDecoder.decode(new byte[]{}, 210));
               int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, Base64XorKt.xorDecode(new byte[]{}, 216));
               int _cursorIndexOfEatType = CursorUtil.getColumnIndexOrThrow(_cursor, NativeStringDecoder.decode(new byte[]{}, 24));
               // Presizing to getCount avoids regrowth; an empty table gives an empty list, never
               // null.
               _result = new ArrayList<>(_cursor.getCount());

               while (_cursor.moveToNext()) {
                  long _tmpRecordId = _cursor.getLong(_cursorIndexOfRecordId);
                  String _tmpFoodType;
                  // A NULL column maps back to a null String, the reverse of bindNull on the write
                  // side.
                  if (_cursor.isNull(_cursorIndexOfFoodType)) {
                     _tmpFoodType = null;
                  } else {
                     _tmpFoodType = _cursor.getString(_cursorIndexOfFoodType);
                  }

                  String _tmpFoodName;
                  if (_cursor.isNull(_cursorIndexOfFoodName)) {
                     _tmpFoodName = null;
                  } else {
                     _tmpFoodName = _cursor.getString(_cursorIndexOfFoodName);
                  }

                  // The four nutrient columns are read with getFloat while totalKcal uses
                  // getDouble, so only totalKcal keeps double precision on the way back.
                  float _tmpKcal = _cursor.getFloat(_cursorIndexOfKcal);
                  float _tmpCarbohydrate = _cursor.getFloat(_cursorIndexOfCarbohydrate);
                  float _tmpProtein = _cursor.getFloat(_cursorIndexOfProtein);
                  float _tmpFat = _cursor.getFloat(_cursorIndexOfFat);
                  String _tmpRemark;
                  if (_cursor.isNull(_cursorIndexOfRemark)) {
                     _tmpRemark = null;
                  } else {
                     _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                  }

                  double _tmpTotalKcal = _cursor.getDouble(_cursorIndexOfTotalKcal);
                  long _tmpDate = _cursor.getLong(_cursorIndexOfDate);
                  int _tmpEatType = _cursor.getInt(_cursorIndexOfEatType);
                  // The constructor arguments follow the same order as the bind positions, with
                  // recordId first and eatType last.
                  EatRecord _item = new EatRecord(_tmpRecordId, _tmpFoodType, _tmpFoodName, _tmpKcal, _tmpCarbohydrate, _tmpProtein, _tmpFat, _tmpRemark, _tmpTotalKcal, _tmpDate, _tmpEatType);
                  _result.add(_item);
               }
            } finally {
               _cursor.close();
            }

            return _result;
         }
      });
   }

   @Override
   public List<EatRecord> getAllList() {
      Base64XorKt.xorDecode(new byte[]{}, 25);
      final String _sql = NativeStringDecoder.decode(new byte[]{}, 191);
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      // Unlike getAllLiveData, this runs the query synchronously on the calling thread and returns
      // one list.
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      ArrayList<EatRecord> _result;
      try {
         int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, Base64XorKt.xorDecode(new byte[]{}, 254));
         int _cursorIndexOfFoodType = CursorUtil.getColumnIndexOrThrow(_cursor, Base64XorKt.xorDecode(new byte[]{}, 254));
         int _cursorIndexOfFoodName = CursorUtil.getColumnIndexOrThrow(_cursor, NativeStringDecoder.decode(new byte[]{}, 67));
         int _cursorIndexOfKcal = CursorUtil.getColumnIndexOrThrow(_cursor, Base64XorKt.xorDecode(new byte[]{}, 138));
         int _cursorIndexOfCarbohydrate = CursorUtil.getColumnIndexOrThrow(_cursor, NativeStringDecoder.decode(new byte[]{}, 235));
         int _cursorIndexOfProtein = CursorUtil.getColumnIndexOrThrow(_cursor, Base64XorKt.xorDecode(new byte[]{}, 209));
         int _cursorIndexOfFat = CursorUtil.getColumnIndexOrThrow(_cursor, NativeStringDecoder.decode(new byte[]{}, 52));
         int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, Base64XorKt.xorDecode(new byte[]{}, 175));
         int _cursorIndexOfTotalKcal = CursorUtil.getColumnIndexOrThrow(_cursor, Base64XorKt.xorDecode(new byte[]{}, 210));
         int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, NativeStringDecoder.decode(new byte[]{}, 124));
         int _cursorIndexOfEatType = CursorUtil.getColumnIndexOrThrow(_cursor, NativeStringDecoder.decode(new byte[]{}, 147));
         _result = new ArrayList<>(_cursor.getCount());

         while (_cursor.moveToNext()) {
            long _tmpRecordId = _cursor.getLong(_cursorIndexOfRecordId);
            String _tmpFoodType;
            if (_cursor.isNull(_cursorIndexOfFoodType)) {
               _tmpFoodType = null;
            } else {
               _tmpFoodType = _cursor.getString(_cursorIndexOfFoodType);
            }

            String _tmpFoodName;
            if (_cursor.isNull(_cursorIndexOfFoodName)) {
               _tmpFoodName = null;
            } else {
               _tmpFoodName = _cursor.getString(_cursorIndexOfFoodName);
            }

            float _tmpKcal = _cursor.getFloat(_cursorIndexOfKcal);
            float _tmpCarbohydrate = _cursor.getFloat(_cursorIndexOfCarbohydrate);
            float _tmpProtein = _cursor.getFloat(_cursorIndexOfProtein);
            float _tmpFat = _cursor.getFloat(_cursorIndexOfFat);
            String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
               _tmpRemark = null;
            } else {
               _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }

            double _tmpTotalKcal = _cursor.getDouble(_cursorIndexOfTotalKcal);
            long _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            int _tmpEatType = _cursor.getInt(_cursorIndexOfEatType);
            EatRecord _item = new EatRecord(_tmpRecordId, _tmpFoodType, _tmpFoodName, _tmpKcal, _tmpCarbohydrate, _tmpProtein, _tmpFat, _tmpRemark, _tmpTotalKcal, _tmpDate, _tmpEatType);
            _result.add(_item);
         }
      } finally {
         _cursor.close();
         // The statement goes back to Room's pool right after this single use, unlike the LiveData
         // query, which keeps its statement until finalize.
         _statement.release();
      }

      return _result;
   }
}
