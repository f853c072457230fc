/*
 * Provides process-wide singletons: a Gson instance, a settings section from MmkvStore, and a Room
 * database built on first use. The database is created from the application context wrapped in
 * AppContext, and the two registered migrations carry older schemas forward. Every adDao or
 * commonDao read asks the same database instance for its DAO.
 */
package app.stats.counter

import android.content.Context
import androidx.room.Room
import app.cache.migration.AdEventDao
import app.cache.migration.Migration2To3
import app.cache.migration.PreEventDao
import app.cache.migration.SchemaMigration1To2
import app.storage.KvStore2
import app.storage.MmkvStore
import app.util.AppInfoUtils
import app.util.crypto.decodeText
import com.data.database.AdDatabase
import com.google.gson.Gson
import com.google.gson.GsonBuilder

object DatabaseModule {
    @JvmStatic
    val Instance: DatabaseModule get() = this

    val gson: Gson = GsonBuilder().create()

    val settings: KvStore2 = MmkvStore.getInstance().section(decodeText(byteArrayOf(), 202))

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first callers build the database
     * only once.
     */
    private val databaseLazy = lazy {
        buildDatabase(AppContext(AppInfoUtils.getContext()))
    }

    private val database: AdDatabase get() = databaseLazy.value

    val adDao: AdEventDao get() = database.adDao()

    val commonDao: PreEventDao get() = database.commonDao()

    private fun buildDatabase(context: Context): AdDatabase =
        Room.databaseBuilder(
            context, AdDatabase::class.java, decodeText(byteArrayOf(), 199)
        )
            .addMigrations(SchemaMigration1To2())
            .addMigrations(Migration2To3())
            .build()
}
