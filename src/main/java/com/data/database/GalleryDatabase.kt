/*
 * Room database holding RecycledItem rows behind a RecycledDao. A lazy delegate builds it on first
 * use. getDatabase and close both go through cachedDatabase, which forwards to that lazy value.
 * Whichever of them runs first triggers provide, so even a first call to close builds the database
 * before closing it.
 */
package com.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.core.viewmodel.AppContextHolder
import recycle.dao.RecycledDao
import app.recyclebin.model.RecycledItem
import app.util.crypto.text.decode.decodeText
import com.x.q.NativeStringDecoder
import java.io.IOException

@Database(entities = [RecycledItem::class], version = 1, exportSchema = false)
abstract class GalleryDatabase : RoomDatabase() {

    abstract fun galleryDao(): RecycledDao

    companion object {
        private val DB_NAME = decodeText(byteArrayOf(), 172)

        /**
         * Kotlin's default lazy is synchronized, so provide runs at most once even under
         * concurrent first access.
         */
        private val galleryDatabase by lazy { provide() }

        /**
         * Uses the application context, so the database is not tied to the lifetime of any single
         * screen.
         */
        private fun provide(): GalleryDatabase {
            val context: Context = AppContextHolder.getApplicationContext()
            return Room.databaseBuilder(
                context,
                GalleryDatabase::class.java,
                NativeStringDecoder.decodeString(byteArrayOf(), 166),
            )
                /**
                 * ✅ 作用：允许在主线程中执行数据库操作
                 */
                .allowMainThreadQueries()
                /**
                 * ✅ 作用：当数据库版本号变化但没有提供 Migration 时，自动删除旧数据库并重新创建
                 */
                .fallbackToDestructiveMigration()
                .build()
        }

        @Throws(IOException::class)
        fun close() {
            cachedDatabase.close()
        }

        fun getDatabase(): GalleryDatabase = cachedDatabase

        /**
         * A getter rather than a stored field, so each read returns the lazily built instance.
         */
        private val cachedDatabase
            get() = galleryDatabase
    }
}
