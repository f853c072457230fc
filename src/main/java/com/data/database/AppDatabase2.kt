package com.data.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.activity.tracker.db.dao.JunkVersionDao
import app.common.base.context.FragmentUtils
import app.data.local.db.dao.JunkDao
import app.junk.entity.JunkEntity
import app.junk.entity.VersionRecord

@Database(entities = [JunkEntity::class, VersionRecord::class], version = 1, exportSchema = false)
abstract class AppDatabase2 : RoomDatabase() {

    abstract fun junkDbDao(): JunkDao
    abstract fun junkVersionDao(): JunkVersionDao

    companion object {
        private var instance: AppDatabase2? = null

        @Synchronized
        fun getInstance(): AppDatabase2 {
            if (instance == null) {
                instance = Room.databaseBuilder(FragmentUtils.getApplication(), AppDatabase2::class.java, "junk.db")
                    .allowMainThreadQueries()
                    .build()
            }
            return instance!!
        }
    }
}
