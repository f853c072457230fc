/*
 * Room database over FoodItem and EatRecord tables, reached through the FoodListDao and EatDao
 * accessors. getInstance builds one shared instance on its first call and returns that same object
 * afterwards.
 */
package com.data.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.charge.db.dao.EatDao
import app.charge.db.dao.FoodListDao
import app.charge.db.dao.RawResourceOpener
import app.charge.model.EatRecord
import app.charge.model.FoodItem
import app.common.base.context.FragmentUtils
import app.util.crypto.text.decode.decodeText
import com.x.q.NativeStringDecoder

@Database(entities = [FoodItem::class, EatRecord::class], version = 1, exportSchema = false)
abstract class FoodDatabase : RoomDatabase() {

    abstract fun foodDbDao(): FoodListDao
    abstract fun eatDao(): EatDao


    companion object {
        private val DB_NAME = decodeText(byteArrayOf(), 75)

        private var instance: FoodDatabase? = null

        /**
         * Synchronized on the companion, so concurrent first calls cannot both see null and build
         * two databases.
         */
        @Synchronized
        fun getInstance(): FoodDatabase {
            if (instance == null) {
                val context = FragmentUtils.getApplication()
                // Room copies the prepackaged content from RawResourceOpener only when no database
                // file exists yet. Main-thread queries are allowed, so DAO calls made on the UI
                // thread do not throw.
                instance = Room.databaseBuilder(
                    context,
                    FoodDatabase::class.java,
                    NativeStringDecoder.decodeString(byteArrayOf(), 252)
                )
                    .createFromInputStream(RawResourceOpener.INSTANCE)
                    .allowMainThreadQueries()
                    .build()
            }
            return instance!!
        }
    }


}
