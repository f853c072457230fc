/*
 * Moves the Room database from schema version 2 to 3 by running two runtime-decoded SQL statements
 * one after the other.
 */
package app.cache.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.util.crypto.decodeText

class Migration2To3 : Migration(2, 3) {

    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(
            decodeText(byteArrayOf(), 70)
        )
        database.execSQL(
            decodeText(byteArrayOf(), 129)
        )
    }
}
