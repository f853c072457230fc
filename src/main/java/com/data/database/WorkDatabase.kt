/*
 * Room database for Record rows, exposed through a WorkLogDao. Its name is decoded into a JvmField
 * constant, which Java callers read as a plain static field.
 */
package com.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import app.journal.db.Record
import app.journal.db.WorkLogDao
import app.util.crypto.text.decode.decodeText

@Database(entities = [Record::class], version = 1, exportSchema = false)
abstract class WorkDatabase : RoomDatabase() {
    abstract fun workDao(): WorkLogDao

    companion object {
        @JvmField
        val databaseName = decodeText(byteArrayOf(), 235)
    }
}
