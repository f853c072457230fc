/*
 * Room migration from schema version 1 to 2 that runs two decoded SQL statements in order on the
 * given database.
 */
package app.cache.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

class SchemaMigration1To2 : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL(NativeStringDecoder.decode(byteArrayOf(), 87))
        database.execSQL(decodeText(byteArrayOf(), 254))
    }
}
