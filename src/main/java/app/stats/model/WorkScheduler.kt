/*
 * Stores and loads per-worker run records in shared preferences as Gson JSON, and enqueues or
 * cancels DelayedWorker subclasses as unique one-time WorkManager work. Every entry point keys on
 * the worker class name, which serves both as the preferences key and as the unique work name.
 * enqueueWork also puts that name into the request's input data, where the worker reads it back.
 */
package app.stats.model

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.app.stats.core.network.application
import com.app.stats.core.network.log
import com.app.stats.core.session.prefs.SharedPreferenceHelper
import app.stats.counter.DatabaseModule
import com.util.crypto.codec.strings.TextDecoder
import app.text.builder.TextHelper
import com.x.q.NativeStringDecoder
import java.util.concurrent.TimeUnit

object WorkScheduler {
  private val tagPrefix: String = TextDecoder.decodeText(byteArrayOf(), 7)
  @JvmField
  val runInfoSuffix: String = TextDecoder.decodeText(byteArrayOf(), 204)
  /**
   * Reads the record stored under the class name; any exception from loading or parsing becomes
   * null rather than propagating.
   */
  fun readRunInfo(workerClass: Class<out DelayedWorker>): TimedResult? {
    return try {
      val key = workerClass.name
      val runInfoString = SharedPreferenceHelper.getValue(key = key, defaultValue = "")
      DatabaseModule.gson.fromJson(runInfoString, TimedResult::class.java)
    } catch (e: Exception) {
      null
    }
  }

  /**
   * Same as readRunInfo but with a caller-supplied key; DelayedWorker.readRunInfo passes the key
   * taken from its input data.
   */
  fun parseRunInfo(key: String): TimedResult? {
    return try {
      val runInfoString = SharedPreferenceHelper.getValue(key = key, defaultValue = "")
      DatabaseModule.gson.fromJson(runInfoString, TimedResult::class.java)
    } catch (e: Exception) {
      null
    }
  }

  /**
   * Overwrites the previous record for the class with the current wall-clock time and the success
   * flag.
   */
  fun recordRun(workerClass: Class<out DelayedWorker>, success: Boolean) {
    val key = workerClass.name
    val value = DatabaseModule.gson.toJson(TimedResult(System.currentTimeMillis(), success))
    SharedPreferenceHelper.putValue(key = key, value = value)
  }

  /**
   * Defaults enqueue immediately with REPLACE and no constraints; configureConstraints, when
   * given, runs on the builder before build so callers can add conditions.
   */
  fun enqueueWork(
    workerClass: Class<out DelayedWorker>,
    initialDelayMillis: Long = 0L,
    existingWorkPolicy: ExistingWorkPolicy = ExistingWorkPolicy.REPLACE,
    configureConstraints: (Constraints.Builder.() -> Unit)? = null
  ) {
    val network = Constraints.Builder()
    configureConstraints?.let { block ->
      network.apply(block)
    }
    val constraints = network.build()
    val workKey = workerClass.name
    val logTag = TextDecoder.decodeText(byteArrayOf(), 177)
    val message = StringBuilder()
    // Builds the log line from the class name followed by the requested delay.
    TextHelper.appendDecoded(byteArrayOf(), 85, message, workKey)
    log(
      logTag,
      message.append(NativeStringDecoder.decode(byteArrayOf(), 58)).append(initialDelayMillis).toString()
    )

    // Passes the class name to the worker so it can key its run count and look up stored data.
    val inputData = Data.Builder().putString(TextDecoder.decodeText(byteArrayOf(), 154), workKey).build()

    val workRequest = OneTimeWorkRequest.Builder(workerClass)
      .setConstraints(constraints)
      .setInitialDelay(initialDelayMillis, TimeUnit.MILLISECONDS)
      .setInputData(inputData)
      .build()
    // Unique work is named by the class name, so with REPLACE any pending request for the same
    // worker is cancelled and replaced by this one.
    WorkManager.getInstance(application).enqueueUniqueWork(
      /* uniqueWorkName = */ workKey,
      /* existingWorkPolicy = */ existingWorkPolicy,
      /* work = */ workRequest
    )
  }

  fun cancelWork(workerClass: Class<out DelayedWorker>) {
    workerClass.name.let { key ->
      log(
        NativeStringDecoder.decode(byteArrayOf(), 250),
        NativeStringDecoder.decode(byteArrayOf(), 229) + key
      )

      // Cancels by the same unique name enqueueWork uses, so whatever request is queued for that
      // class is stopped.
      WorkManager.getInstance(application).cancelUniqueWork(key)
    }
  }
}
