/*
 * Provides a key-value store backed by a Room database, with blocking typed reads and writes plus
 * RxJava and coroutine wrappers that run those same calls on IO threads. The database and its DAO
 * are built lazily on the first getDao call, and every typed accessor goes through that one DAO
 * via findByKey, upsert or delete. RxCache wraps each blocking method in a Single or Maybe
 * subscribed on the IO scheduler, and SuspendCache runs each inside withContext on Dispatchers.IO.
 * Objects are stored as strings, with values that are not text turned into JSON by Gson. The
 * builder does not enable main-thread queries, so the blocking methods must be called off the main
 * thread.
 */
package app.cache.db

import androidx.room.Room
import app.core.viewmodel.AppViewModel
import app.util.crypto.TextCipher
import com.data.database.KeyValueDatabase2
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import okio.ByteString.Companion.toByteString

/**
 * 全局缓存
 */
object AdViewModel {

    @JvmField
    val TEXT: String = TextCipher.decodeText(byteArrayOf(), 33)

    /**
     * Read through the provider on every access rather than captured once.
     */
    private val gson get() = AppViewModel.jsonProvider.gson

    private val context get() = AppViewModel.context


    /**
     * Built on the first read of database. Multi-instance invalidation lets other Room instances
     * on the same file see table changes, and the registered migration runs when an older schema
     * is opened.
     */
    private val databaseLazy = lazy {
        Room.databaseBuilder(
            context,
            KeyValueDatabase2::class.java,
            TextCipher.decodeText(byteArrayOf(), 76)
        ).enableMultiInstanceInvalidation().addMigrations(Migration1To2()).build()
    }

    private val database by databaseLazy

    /**
     * Reading this lazy forces databaseLazy as well, so the first getDao call opens the database.
     * Kotlin's default lazy is synchronized, so concurrent first calls still build one database
     * and one DAO.
     */
    private val daoLazy = lazy {
        database.kvDao()
    }

    fun getDao(): KvDao {
        return daoLazy.value
    }

    private val rxCacheLazy = lazy {
        RxCache()
    }

    /**
     * 缓存使用
     */
    val rxCache by rxCacheLazy

    /**
     * Delegates to the same lazy as rxCache, so rxCache, rxCacheInstance, getRxCacheInstance and
     * RxCache.instance all return one shared object.
     */
    val rxCacheInstance by rxCacheLazy

    @JvmName("rxCacheOf")
    fun getRxCacheInstance(): RxCache = rxCacheLazy.value

    class RxCache internal constructor() {

        /**
         * A getter, but Schedulers.io() returns the shared RxJava IO scheduler each time.
         */
        private val ioScheduler: Scheduler
            get() = Schedulers.io()

        /**
         * Nothing runs until subscription; any exception from the DAO reaches the subscriber as
         * onError.
         */
        fun getIntSingle(key: String, defaultValue: Int = 0): Single<Int> {
            return Single.fromCallable {
                getInt(key, defaultValue)
            }.subscribeOn(ioScheduler)
        }

        fun getLongSingle(key: String, defaultValue: Long = 0): Single<Long> {
            return Single.fromCallable {
                getLong(key, defaultValue)
            }.subscribeOn(ioScheduler)
        }

        fun getBooleanSingle(key: String, defaultValue: Boolean = false): Single<Boolean> {
            return Single.fromCallable {
                getBoolean(key, defaultValue)
            }.subscribeOn(ioScheduler)
        }

        /**
         * getString never returns null, which a Single requires; a missing key emits an empty
         * string.
         */
        fun getStringSingle(key: String): Single<String> {
            return Single.fromCallable {
                getString(key)
            }.subscribeOn(ioScheduler)
        }

        /**
         * A missing row completes the Maybe without a value instead of emitting null; the
         * isDisposed check skips delivery once the subscriber has gone.
         */
        fun getEntryMaybe(key: String): Maybe<KeyValueEntity> {
            return Maybe.create<KeyValueEntity> { emitter ->
                val entry = getEntry(key)
                if (!emitter.isDisposed) {
                    if (entry == null) {
                        emitter.onComplete()
                    } else {
                        emitter.onSuccess(entry)
                    }
                }
            }
                .subscribeOn(ioScheduler)
        }

        fun putLongSingle(key: String, value: Long): Single<KeyValueEntity> {
            return Single.fromCallable {
                putLong(key, value)
            }.subscribeOn(ioScheduler)
        }

        fun putIntSingle(key: String, value: Int): Single<KeyValueEntity> {
            return Single.fromCallable {
                putInt(key, value)
            }.subscribeOn(ioScheduler)
        }

        /**
         * The emitted entity is the one built by putString, holding the stored text.
         */
        fun putObjectSingle(key: String, value: Any): Single<KeyValueEntity> {
            return Single.fromCallable {
                putObject(key, value)
            }.subscribeOn(ioScheduler)
        }

        fun putStringSingle(key: String, value: String): Single<KeyValueEntity> {
            return Single.fromCallable {
                putString(key, value)
            }.subscribeOn(ioScheduler)
        }

        fun containsSingle(key: String): Single<Boolean> {
            return Single.fromCallable {
                contains(key)
            }.subscribeOn(ioScheduler)
        }

        fun putBooleanSingle(key: String, value: Boolean): Single<KeyValueEntity> {
            return Single.fromCallable {
                putBoolean(key, value)
            }.subscribeOn(ioScheduler)
        }

        /** An int entry, or the default when none is stored (the debug info page's form of [getIntSingle]). */
        fun getSingleOrDefault(key: String, defaultValue: Int = 0): Single<Int> = getIntSingle(key, defaultValue)

        companion object {
            // A static-style accessor for callers that cannot reach the outer object's properties.
            @JvmStatic
            val instance: RxCache get() = getRxCacheInstance()
        }

    }

    private val suspendCacheLazy = lazy {
        SuspendCache()
    }

    /**
     * 缓存使用
     * 挂起实现
     */
    val suspendCache by suspendCacheLazy

    class SuspendCache internal constructor() {

        /**
         * Every SuspendCache method switches to this dispatcher, so callers may suspend from the
         * main thread while the blocking DAO call runs on IO.
         */
        val dispatcher = Dispatchers.IO
        private val job = Job()

        private val coroutineContext = dispatcher + job

        private val scope = CoroutineScope(coroutineContext)

        /**
         * The suspend methods mirror the outer object's blocking ones one for one and add no
         * caching or conversion.
         */
        suspend fun getInt(key: String, defaultValue: Int = 0): Int {
            return withContext(coroutineContext) {
                AdViewModel.getInt(key, defaultValue)
            }
        }

        suspend fun getLong(key: String, defaultValue: Long = 0): Long {
            return withContext(coroutineContext) {
                AdViewModel.getLong(key, defaultValue)
            }
        }

        suspend fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
            return withContext(coroutineContext) {
                AdViewModel.getBoolean(key, defaultValue)
            }
        }

        suspend fun getString(key: String): String {
            return withContext(coroutineContext) {
                AdViewModel.getString(key)
            }
        }

        suspend fun getEntry(key: String): KeyValueEntity? {
            return withContext(coroutineContext) {
                AdViewModel.getEntry(key)
            }
        }

        suspend fun putObject(key: String, value: Any): KeyValueEntity {
            return withContext(coroutineContext) {
                AdViewModel.putObject(key, value)
            }
        }

        suspend fun putString(key: String, value: String): KeyValueEntity {
            return withContext(coroutineContext) {
                AdViewModel.putString(key, value)
            }
        }

        suspend fun putInt(key: String, value: Int): KeyValueEntity {
            return withContext(coroutineContext) {
                AdViewModel.putInt(key, value)
            }
        }

        suspend fun putBoolean(key: String, value: Boolean): KeyValueEntity {
            return withContext(coroutineContext) {
                AdViewModel.putBoolean(key, value)
            }
        }

        suspend fun putLong(key: String, value: Long): KeyValueEntity {
            return withContext(coroutineContext) {
                AdViewModel.putLong(key, value)
            }
        }

        suspend fun contains(key: String): Boolean {
            return withContext(coroutineContext) {
                AdViewModel.contains(key)
            }
        }
    }

    /**
     * Hashes the key's hashCode as decimal text, not the key itself: "a" has hashCode 97, its text
     * "97" is the bytes 0x39 0x37, giving "3937". A negative hash keeps its minus sign, encoded as
     * 2d. Different keys with equal hashCode give equal results.
     */
    @JvmStatic
    fun hashKey(key: String): String {
        return key.hashCode().toString().toByteArray().toByteString().hex()
    }

    /**
     * 生产key
     * @param prefix 前缀
     * @param name 名称
     * @param suffix 后缀
     */
    @JvmStatic
    fun buildKey(prefix: String, name: String, suffix: String? = null): String {

        // A null or empty suffix is dropped together with its colon: ("ad", "home", null) and
        // ("ad", "home", "") both give "ad:home", while ("ad", "home", "v2") gives "ad:home:v2".
        return if (suffix.isNullOrEmpty()) {
            "$prefix:$name"
        } else {
            "$prefix:$name:$suffix"
        }

    }

    // region 1.读and写操作
    //region 1-1.int
    /**
     * 获取int
     */
    fun getInt(key: String, defaultValue: Int = 0): Int {
        // defaultValue applies only when no row exists; a row written by another typed put returns
        // whatever its intValue field holds.
        val entry: KeyValueEntity? = getDao().findByKey(key)
        return if (entry == null) defaultValue else entry.intValue
    }

    /**
     * 写入int
     */
    fun putInt(key: String, value: Int): KeyValueEntity {
        // A fresh entity carries only this value, and createdAt equals updatedAt, so the entity
        // passed to upsert records the time of this write, not of the first one. The same pattern
        // holds for every typed put below.
        val entity = KeyValueEntity(key)
        val time = System.currentTimeMillis()
        entity.intValue = value
        entity.createdAt = time
        entity.updatedAt = time
        getDao().upsert(entity)
        return entity
    }
    //endregion


    //region 1-2.boolean
    /**
     * 获取boolean
     */
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        val entry: KeyValueEntity? = getDao().findByKey(key)
        return if (entry == null) defaultValue else entry.booleanValue
    }

    /**
     * 写入boolean
     */
    fun putBoolean(key: String, value: Boolean): KeyValueEntity {
        val entity = KeyValueEntity(key)
        val time = System.currentTimeMillis()
        entity.booleanValue = value
        entity.createdAt = time
        entity.updatedAt = time
        getDao().upsert(entity)
        return entity
    }
    //endregion


    //region 1-3.long
    /**
     * 获取long
     */
    fun getLong(key: String, defaultValue: Long = 0L): Long {
        val entry: KeyValueEntity? = getDao().findByKey(key)
        return if (entry == null) defaultValue else entry.longValue
    }

    /**
     * 写入long
     */
    fun putLong(key: String, value: Long): KeyValueEntity {
        val entity = KeyValueEntity(key)
        val time = System.currentTimeMillis()
        entity.longValue = value
        entity.createdAt = time
        entity.updatedAt = time
        getDao().upsert(entity)
        return entity
    }
    //endregion


    //region 1-4.string

    /**
     * 获取string
     */
    fun getString(key: String): String {
        // Both a missing row and a row whose value is null yield "", so callers cannot tell them
        // apart.
        val entry: KeyValueEntity? = getDao().findByKey(key)
        return if (entry == null) {
            ""
        } else {
            entry.value ?: ""
        }
    }

    /**
     * 写入string
     */
    fun putString(key: String, value: String): KeyValueEntity {
        val entity = KeyValueEntity(key)
        val time = System.currentTimeMillis()
        entity.value = value
        entity.createdAt = time
        entity.updatedAt = time
        getDao().upsert(entity)
        return entity
    }

    //endregion


    //region 1-5.object 类型

    /**
     * 写入object
     */
    fun putObject(key: String, value: Any): KeyValueEntity {
        // Text is stored as it stands, while other values become Gson JSON: "abc" is stored as
        // abc, not as the quoted "\"abc\"", so getString returns exactly what was passed.
        val json = if (value is CharSequence) value.toString() else gson.toJson(value)
        return putString(key, json)
    }

    //endregion

    //endregion


    //region 2.Enter(项) 操作

    /**
     * 查询单个值
     * @param key 键
     */
    fun getEntry(key: String): KeyValueEntity? {
        // Returns the raw row, letting callers read whichever typed field and timestamps were
        // stored, or null when the key is absent.
        return getDao().findByKey(key)
    }

    //endregion


    //region 3.删除and查找

    /**
     * 删除键对应的项，返回是否有项被删除
     * @param key 键
     */
    fun contains(key: String): Boolean {
        val entity = KeyValueEntity(key)
        return getDao().delete(entity) > 0
    }

    //endregion


}
