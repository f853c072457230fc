/*
 * Moves the Room schema from version 1 to 2 by executing one decoded SQL statement.
 */
package app.cache.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.util.crypto.Base64Xor as Base64XorKt

class Migration1To2 : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(Base64XorKt.decode(byteArrayOf(), 91))
    }
}
