/*
 * Reads every row of one query into FoodItem objects, and defines how a FoodItem's eight fields
 * bind to an insertion statement. getAll acquires a pooled statement with no arguments and
 * resolves each column index once. It then copies each row, checking only the text columns for
 * null, and releases the cursor and statement in finally. The bind order matches the constructor
 * argument order used when reading.
 */
package app.charge.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.x.q.NativeStringDecoder;

import app.charge.model.FoodItem;
import app.util.crypto.Base64XorKt;

import java.util.ArrayList;
import java.util.List;

public final class ChargeRecordDaoImpl implements FoodListDao {
	/**
	 * Shared by both paths; getAll uses it for the transaction check and the query.
	 */
	public final RoomDatabase __db;

	public ChargeRecordDaoImpl(final RoomDatabase __db) {
		this.__db = __db;
		new EntityInsertionAdapter<FoodItem>(__db) {
			@Override
			public String createQuery() {
				return NativeStringDecoder.decodeString(new byte[]{}, 127);
			}

			@Override
			public void bind(final SupportSQLiteStatement stmt, final FoodItem value) {
				// Parameters are 1-based: itemId is 1 and remark is 8.
				stmt.bindLong(1, value.itemId);
				// Null text is bound as SQL NULL explicitly rather than passed to bindString.
				if (value.foodType == null) {
					stmt.bindNull(2);
				} else {
					stmt.bindString(2, value.foodType);
				}
				if (value.foodName == null) {
					stmt.bindNull(3);
				} else {
					stmt.bindString(3, value.foodName);
				}
				// Float fields widen to double here and getAll narrows them back, so a value like
				// 1.5f round-trips exactly.
				stmt.bindDouble(4, value.kcal);
				stmt.bindDouble(5, value.carbohydrate);
				stmt.bindDouble(6, value.protein);
				stmt.bindDouble(7, value.fat);
				if (value.remark == null) {
					stmt.bindNull(8);
				} else {
					stmt.bindString(8, value.remark);
				}
			}
		};
	}

	@Override
	public List<FoodItem> getAll() {
		NativeStringDecoder.decodeString(new byte[]{}, 97);
		final String _sql = NativeStringDecoder.decodeString(new byte[]{}, 217);
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		// Throws if a coroutine transaction is open on this database, since this read blocks the
		// calling thread.
		__db.assertNotSuspendingTransaction();
		// No cursor copy is made and no cancellation signal is passed.
		final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
		try {
			// If any column name is missing this throws, and the finally block still closes the
			// cursor.
			final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, Base64XorKt.decodeText(new byte[]{}, 132));
			final int _cursorIndexOfFoodType = CursorUtil.getColumnIndexOrThrow(_cursor, NativeStringDecoder.decodeString(new byte[]{}, 242));
			final int _cursorIndexOfFoodName = CursorUtil.getColumnIndexOrThrow(_cursor, NativeStringDecoder.decodeString(new byte[]{}, 67));
			final int _cursorIndexOfKcal = CursorUtil.getColumnIndexOrThrow(_cursor, Base64XorKt.decodeText(new byte[]{}, 166));
			final int _cursorIndexOfCarbohydrate = CursorUtil.getColumnIndexOrThrow(_cursor, NativeStringDecoder.decodeString(new byte[]{}, 89));
			final int _cursorIndexOfProtein = CursorUtil.getColumnIndexOrThrow(_cursor, NativeStringDecoder.decodeString(new byte[]{}, 226));
			final int _cursorIndexOfFat = CursorUtil.getColumnIndexOrThrow(_cursor, NativeStringDecoder.decodeString(new byte[]{}, 109));
			final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, Base64XorKt.decodeText(new byte[]{}, 197));
			// Presized to the row count; zero rows yield an empty list, not null.
			final List<FoodItem> _result = new ArrayList<FoodItem>(_cursor.getCount());
			while (_cursor.moveToNext()) {
				final FoodItem _item;
				final long _tmpItemId;
				_tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
				final String _tmpFoodType;
				if (_cursor.isNull(_cursorIndexOfFoodType)) {
					_tmpFoodType = null;
				} else {
					_tmpFoodType = _cursor.getString(_cursorIndexOfFoodType);
				}
				final String _tmpFoodName;
				if (_cursor.isNull(_cursorIndexOfFoodName)) {
					_tmpFoodName = null;
				} else {
					_tmpFoodName = _cursor.getString(_cursorIndexOfFoodName);
				}
				final float _tmpKcal;
				// Numeric columns are read without a null check.
				_tmpKcal = _cursor.getFloat(_cursorIndexOfKcal);
				final float _tmpCarbohydrate;
				_tmpCarbohydrate = _cursor.getFloat(_cursorIndexOfCarbohydrate);
				final float _tmpProtein;
				_tmpProtein = _cursor.getFloat(_cursorIndexOfProtein);
				final float _tmpFat;
				_tmpFat = _cursor.getFloat(_cursorIndexOfFat);
				final String _tmpRemark;
				if (_cursor.isNull(_cursorIndexOfRemark)) {
					_tmpRemark = null;
				} else {
					_tmpRemark = _cursor.getString(_cursorIndexOfRemark);
				}
				// Arguments follow the same field order the insert binding uses.
				_item = new FoodItem(_tmpItemId,_tmpFoodType,_tmpFoodName,_tmpKcal,_tmpCarbohydrate,_tmpProtein,_tmpFat,_tmpRemark);
				_result.add(_item);
			}
			return _result;
		} finally {
			// Runs on success or exception, so the pooled statement always goes back for reuse.
			_cursor.close();
			_statement.release();
		}
	}
}
