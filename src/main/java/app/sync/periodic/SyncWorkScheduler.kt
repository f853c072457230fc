/*
 * Schedules one-off WorkManager work per worker class and keeps a small timestamped flag per class
 * in encrypted preferences. The class's fully qualified name is both the unique work name and the
 * preferences key, so scheduling, cancelling, saving and loading for one class all address the
 * same entry. Records are stored as Gson JSON holding a time and a boolean.
 */
package app.sync.periodic

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.core.viewmodel.AppContextHolder
import app.log.format.JsonLogger
import app.log.format.PrefixedLogTree
import app.prefs4.EncryptedPreferences
import app.stats.model.TimedResult as TimedFlag
import app.storage.GsonHolder
import app.text.builder.TextHelper as AppendDecoder
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import java.util.concurrent.TimeUnit

@Suppress("UNCHECKED_CAST")
object SyncWorkScheduler {
    private val settingsLazy by lazy { PrefixedLogTree.getInstance().createMessage(NativeStringDecoder.decodeString(byteArrayOf(), 8)) }
    val logger : JsonLogger get() = settingsLazy
    val prefsName = NativeStringDecoder.decodeString(byteArrayOf(), 8)
    private val prefsKey = NativeStringDecoder.decodeString(byteArrayOf(), 75)

    /**
     * Any exception during lookup or JSON parsing yields null instead of propagating.
     */
    fun loadRecord(workerCls: Class<out PeriodicSyncWorker>): TimedFlag? = try {
        EncryptedPreferences.getInstance().getString(workerCls.name, "")?.let { GsonHolder.gson.fromJson(it, TimedFlag::class.java) }
    } catch (_: Exception) {
        null
    }
    /**
     * Same lookup as loadRecord, but the caller passes the key string directly.
     */
    fun loadRecordByKey(workerCls: String): TimedFlag? = try {
        EncryptedPreferences.getInstance().getString(workerCls, "")?.let { GsonHolder.gson.fromJson(it, TimedFlag::class.java) }
    } catch (_: Exception) {
        null
    }
    /**
     * Overwrites any earlier record for this class with the current wall-clock milliseconds and
     * the given flag.
     */
    fun saveFlag(workerCls: Class<out PeriodicSyncWorker>, lastLoginFailed: Boolean) {
        EncryptedPreferences.getInstance().putString(
            workerCls.name,
            GsonHolder.gson.toJson(TimedFlag(System.currentTimeMillis(), lastLoginFailed))
        )
    }

    fun cancelWork(markerCls: Class<out PeriodicSyncWorker>) {
        val tag = markerCls.name
        logger.info(NativeStringDecoder.decodeString(byteArrayOf(), 136), AppendDecoder.decodeAppendToString(byteArrayOf(), 179, StringBuilder(), tag))
        // This is the same name enqueueWork registers, so only this class's request is cancelled.
        WorkManager.getInstance(AppContextHolder.application).cancelUniqueWork(tag)
    }
    fun enqueueWork(
        workerCls: Class<out PeriodicSyncWorker>,
        delayMillis: Long = 0L,
        policy: ExistingWorkPolicy = ExistingWorkPolicy.REPLACE,
        configure: (Constraints.Builder.() -> Unit)? = null
    ) {
        // Without a configure lambda, the builder is built untouched, so the work has no
        // constraints.
        val constraints = Constraints.Builder().apply { configure?.invoke(this) }.build()
        val tag = workerCls.name
        val logTag = decodeText(byteArrayOf(), 237)
        val messageBuilder = StringBuilder()
        // The same builder receives the tag here and the delay in the next call, forming one log
        // message.
        AppendDecoder.decodeAppend(byteArrayOf(), 153, messageBuilder, tag)
        logger.info(logTag, AppendDecoder.decodeAppendLongToString(byteArrayOf(), 239, messageBuilder, delayMillis))
        val inputData = Data.Builder().putString(NativeStringDecoder.decodeString(byteArrayOf(), 24), tag).build()
        val wr = OneTimeWorkRequest.Builder(workerCls)
            .setConstraints(constraints)
            .setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)
            .setInputData(inputData)
            .build()
        // With the default REPLACE policy, an existing request under this class name is cancelled
        // before this one is added.
        WorkManager.getInstance(AppContextHolder.application).enqueueUniqueWork(tag, policy, wr)
    }
}
