/*
 * Process-wide holder that lazily builds the Room key-value database, with multi-instance
 * invalidation and the 1-to-2 migration. It exposes the DAO and a long lookup. The database is
 * built on first DAO access, and a coroutine scope on the IO dispatcher is also created lazily.
 */
package app.storage

import androidx.room.Room
import app.core.viewmodel.AppContextHolder
import app.util.text.codec.core.StringDecoder
import com.data.database.KeyValueDatabase
import com.shared.text.TextDecoder
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

object KvStore {

    /**
     * The default lazy mode is synchronized, so concurrent first callers share one database
     * instance. The file name is decoded at runtime.
     */
    val database: Lazy<KeyValueDatabase> = lazy {
        Room.databaseBuilder(
            AppContextHolder.application(),
            KeyValueDatabase::class.java,
            TextDecoder.decode(byteArrayOf(), 236)
        )
            .enableMultiInstanceInvalidation()
            .addMigrations(KvMigration1To2())
            .build()
    }

    val dao: Lazy<KvDao> = lazy { database.value.kvDao() }

    fun getDao(): KvDao = dao.value

    /**
     * Runs a blocking query on the calling thread. A missing row returns def, and a present row
     * returns longValue, which is 0 if never set.
     */
    fun getLong(key: String, def: Long): Long {
        val e = getDao().findByKey(key)
        return if (e != null) e.longValue else def
    }

    val lock: Lazy<Lock> = lazy { Lock() }

    val scopes: Lazy<Scopes> = lazy { Scopes() }

    init {
        StringDecoder.decode(byteArrayOf(), 136)
    }

    fun getScopes(): Scopes = scopes.value

    class Lock

    /**
     * Job() is not a SupervisorJob, so one failing child cancels the whole scope.
     */
    class Scopes {
        val dispatcher: CoroutineDispatcher = Dispatchers.IO
        val job: CompletableJob = Job()
        val context: CoroutineContext = dispatcher.plus(job)
        val scope: CoroutineScope = CoroutineScope(context)
    }
}
