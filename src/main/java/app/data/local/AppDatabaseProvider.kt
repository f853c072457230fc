/*
 * Lazily opens one Room AppDatabase with SessionManager's context and exposes its DAOs, plus the
 * coroutine scope and dispatcher that SessionManager holds. The database is built on the first DAO
 * access, so SessionManager must already have a context by then; every later getter reuses that
 * instance.
 */
package app.data.local

import android.content.Context
import androidx.room.Room
import app.net.model.SessionManager
import app.data.room.dao.EventDao
import app.data.room.dao.Migration1To2
import app.data.room.dao.Migration2To3
import app.data.room.dao.StaticPropsDao
import app.data.room.dao.UserDao
import com.data.database.AppDatabase
import com.x.q.NativeStringDecoder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

object AppDatabaseProvider {
    @JvmField
    val instance: AppDatabaseProvider = this

    /**
     * Kotlin's default lazy is synchronized, so concurrent first callers share a single build.
     */
    private val databaseLazy = lazy {
        buildDatabase(SessionManager.getInstance().context)
    }

    private fun buildDatabase(context: Context): AppDatabase {
        // Migrations chain 1 to 2, then 2 to 3; a stored version with no path to the current one
        // makes Room fail on open.
        return Room.databaseBuilder(
            context,
            AppDatabase::class.java,
            NativeStringDecoder.decodeString(
                byteArrayOf(),
                144
            )
        )
            .addMigrations(Migration1To2())
            .addMigrations(Migration2To3())
            .build()
    }

    private fun getDatabase(): AppDatabase = databaseLazy.value

    fun getAppScope(): CoroutineScope = SessionManager.getInstance().ioScope

    val userDao: UserDao get() = getDatabase().userDao()

    val eventDao: EventDao get() = getDatabase().eventDao()

    val staticPropsDao: StaticPropsDao get() = getDatabase().staticPropsDao()

    fun getDispatcher(): CoroutineDispatcher = SessionManager.getInstance().sessionStore.dispatcher
}
