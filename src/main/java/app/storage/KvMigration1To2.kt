/*
 * Room migration from schema version 1 to 2 that runs one SQL statement, which StringDecoder
 * builds at runtime.
 */
package app.storage

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.util.text.codec.core.StringDecoder

class KvMigration1To2 : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(StringDecoder.decode(byteArrayOf(), 116))
    }
}
