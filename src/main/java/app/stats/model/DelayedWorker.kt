/*
 * Runs a suspend task as a WorkManager ListenableWorker and, for repeating subclasses, schedules
 * the next one-time run itself. startWork wraps runWork in a future. runWork calls doWork on the
 * main dispatcher, records success in a process-wide count map and completes the future. It then
 * asks computeNextDelay for a delay built from the run count and stored run info, and re-enqueues
 * the worker through WorkScheduler.
 */
package app.stats.model

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import com.util.crypto.codec.strings.TextDecoder
import com.x.q.NativeStringDecoder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.HashMap
import java.util.concurrent.TimeUnit

abstract class DelayedWorker(
  context: Context,
  parameters: WorkerParameters
) : ListenableWorker(context, parameters) {
  companion object {
    @JvmField
    val tag: String = TextDecoder.decodeText(byteArrayOf(), 169)
    /**
     * Shared by all subclasses and held only in memory, so counts start again from zero when the
     * process dies; keys are strings read from each worker's input data.
     */
    private val runCounts = HashMap<String, Int>()
    val intervalMillis: Long = TimeUnit.MINUTES.toMillis(240L)
    val retryDelayMillis: Long = TimeUnit.MINUTES.toMillis(2L)
    /**
     * The finally block runs after both success and exception, so a repeating worker is
     * rescheduled even when doWork throws.
     */
    private fun runWork(
      worker: DelayedWorker,
      completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>
    ) = MainScope().launch {
      try {
        val success = worker.doWork()
        worker.recordRun(success = success)
        val result: ListenableWorker.Result = when (success) {
          true -> ListenableWorker.Result.success()
          else -> ListenableWorker.Result.failure()
        }
        completer.set(result)
      } catch (error: Exception) {
        error.printStackTrace()
        completer.setException(error)
      } finally {
        if (worker.isRepeating()) {
          // A computed delay of 0 skips rescheduling; otherwise 100 ms is added, so a 120,000 ms
          // backoff becomes a 120,100 ms initial delay.
          worker.computeNextDelay(
            runCount = worker.runCount,
            runInfo = worker.readRunInfo()
          )
            .takeIf { it != 0L }
            ?.let { delayMillis ->
              // overwrites the existing work (uses REPLACE policy)
              WorkScheduler.enqueueWork(
                workerClass = worker::class.java,
                initialDelayMillis = delayMillis + 100
              )
            }
        }
      }
    }
  }

  abstract suspend fun doWork(): Boolean
  abstract fun isRepeating(): Boolean
  open val periodMillis: Long
    get() = intervalMillis
  open val backoffMillis: Long
    get() = retryDelayMillis

  /**
   * Falls back to backoffMillis when there is no run info, runInfo.isResult is false, or more than
   * a period has elapsed; otherwise it waits out the rest of the period. With the default
   * 14,400,000 ms period and 3,600,000 ms elapsed, the result is 10,800,000 ms. Elapsed exactly
   * equal to the period gives 0, which runWork treats as no reschedule.
   */
  open fun computeNextDelay(runCount: Int, runInfo: TimedResult?): Long {
    return if (runInfo == null) {
      backoffMillis
    } else {
      val periodMillis = this.periodMillis
      val elapsedMillis = runInfo.elapsed
      if (!runInfo.isResult || elapsedMillis > periodMillis) {
        backoffMillis
      } else {
        (periodMillis - elapsedMillis)
      }
    }
  }

  /**
   * Only successful runs raise the count, and only when the input data carries the key; the stored
   * value is the current runCount plus one.
   */
  open fun recordRun(success: Boolean) {
    if (success) {
      val workKey = inputData.getString(NativeStringDecoder.decode(byteArrayOf(), 211))
      if (workKey != null) {
        runCounts[workKey] = runCount + 1
      }
    }
  }

  /**
   * The input data holds a preferences key rather than the run info itself; a missing key yields
   * null, which computeNextDelay maps to the backoff delay.
   */
  open fun readRunInfo(): TimedResult? {
    return inputData.getString(TextDecoder.decodeText(byteArrayOf(), 104))
      ?.let { key -> WorkScheduler.parseRunInfo(key = key) }
  }

  /**
   * A missing input string becomes a null key in the HashMap lookup; an absent entry counts as
   * zero runs.
   */
  open val runCount: Int
    get() {
      return inputData.getString(NativeStringDecoder.decode(byteArrayOf(), 103))
        .let { workKey ->
          runCounts[workKey] ?: 0
        }
    }

  /**
   * The completer is handed to runWork, which resolves it once doWork returns or throws.
   */
  override fun startWork(): ListenableFuture<Result> {
    return CallbackToFutureAdapter.getFuture(
      { completer -> runWork(this, completer) }
    )
  }
}
