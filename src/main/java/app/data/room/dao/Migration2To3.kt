/*
 * Upgrades the database from schema version 2 to 3 by running two SQL statements from
 * NativeStringDecoder.decode, in order.
 */
package app.data.room.dao

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.x.q.NativeStringDecoder

class Migration2To3 : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(NativeStringDecoder.decode(byteArrayOf(), 215))
        database.execSQL(NativeStringDecoder.decode(byteArrayOf(), 103))
    }
}
