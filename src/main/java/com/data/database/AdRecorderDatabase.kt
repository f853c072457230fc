/*
 * Room database holding Transaction2 rows at schema version 1, read and written only through the
 * AdBase accessor. Room generates its implementation, and the companion holds decoded text
 * constants and a nullable instance slot.
 */
package com.data.database

import androidx.room.Database
import androidx.room.RoomDatabase
import app.startup.ad.recorder.db.AdBase
import app.startup.ad.recorder.db.Transaction2
import app.util.crypto.text.decode.decodeText

/**
 * 统一的广告记录数据库
 */
@Database(
    entities = [Transaction2::class],
    version = 1,
    exportSchema = false
)
abstract class AdRecorderDatabase : RoomDatabase() {

    abstract fun adRecorderDao(): AdBase

    companion object {
        private val DB_NAME = decodeText(byteArrayOf(), 190)
        private val TAG = decodeText(byteArrayOf(), 169)

        private var instance: AdRecorderDatabase? = null
    }
}
