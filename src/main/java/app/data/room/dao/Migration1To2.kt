/*
 * Upgrades the database from schema version 1 to 2 by running the single SQL statement
 * NativeStringDecoder.decode returns.
 */
package app.data.room.dao

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.x.q.NativeStringDecoder

class Migration1To2 : Migration(1, 2) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(NativeStringDecoder.decode(byteArrayOf(), 190))
    }
}
