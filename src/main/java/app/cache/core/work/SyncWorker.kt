/*
 * Runs a RetryableTask inside WorkManager, finding its class by the name stored in the input data.
 * The task must implement RetryableTask and have a no-argument constructor. The companion enqueues
 * one-time work whose unique name is that class name, replacing any earlier entry. doWork loads,
 * checks and creates the task, runs execute(), and reports onResult(). After a task object exists,
 * a retryable task is enqueued again through scheduleDelayed. Repeats come from this
 * re-enqueueing, because doWork only returns success or failure.
 */
package app.cache.core.work

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.download.model.ResultCallback
import app.log.format.JsonLogger
import app.text.builder.TextHelper
import app.util.crypto.TextDecoder
import app.util3.AppContext
import app.log.format.JsonLogger as AppLogger
import com.x.q.NativeStringDecoder
import java.util.concurrent.TimeUnit

class SyncWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // Declared outside try so that finally can see it. It stays null when loading fails, which
        // skips rescheduling.
        var task: RetryableTask? = null

        try {
            // Читаем имя класса из входных данных
            val className = inputData.getString(NativeStringDecoder.decode(byteArrayOf(), 115))
            // A missing or empty name fails the run, and nothing is rescheduled.
            if (className.isNullOrEmpty()) {
                JsonLogger.info(
                    TextDecoder.decodeText(byteArrayOf(), 220),
                    NativeStringDecoder.decode(byteArrayOf(), 48)
                )
                return Result.failure()
            }

            // Проверяем безопасность типа
            val baseClass = RetryableTask::class.java
            // Throws when no class has this name. The catch below turns that into failure.
            val targetClass = Class.forName(className)
            // Rejects classes that do not implement RetryableTask before any instance is made.
            if (!baseClass.isAssignableFrom(targetClass)) {
                AppLogger.info(
                    TextDecoder.decodeText(byteArrayOf(), 185),
                    NativeStringDecoder.decode(byteArrayOf(), 218) + targetClass +
                        TextDecoder.decodeText(byteArrayOf(), 10)
                )
                return Result.failure()
            }

            // Создаём экземпляр
            task = targetClass.newInstance() as? RetryableTask
            if (task == null) {
                JsonLogger.info(
                    NativeStringDecoder.decode(byteArrayOf(), 99),
                    TextDecoder.decodeText(byteArrayOf(), 36)
                )
                return Result.failure()
            }

            // Выполняем
            val success = task.execute()
            AppLogger.info(
                NativeStringDecoder.decode(byteArrayOf(), 26),
                TextDecoder.decodeText(byteArrayOf(), 242) + success
            )
            // Runs before the result is returned. It is skipped if execute() throws.
            task.onResult(success)

            return if (success) Result.success() else Result.failure()
        } catch (e: Throwable) {
            e.printStackTrace()
            return Result.failure()
        } finally {
            // Перепланирование задачи
            if (task != null && task.isRetryable()) {
                val retryCount = task.getRetryLimit(true)
                val backoffDelay = task.getBackoffDelay(retryCount)
                // Enqueues under the same unique name with REPLACE, so this request takes the
                // place of any entry of that name.
                scheduleDelayed(task.javaClass, backoffDelay + 1)
            }
        }
    }

    companion object {
        @JvmField
        val LOG_TAG = NativeStringDecoder.decode(byteArrayOf(), 46)

        private val WORKER_TAG = TextDecoder.decodeText(byteArrayOf(), 91)

        /**
         * The default callback sets nothing, so the work has no constraints.
         */
        fun <T : RetryableTask> scheduleDelayed(
            taskClass: Class<T>,
            delayMs: Long = 0L
        ) {
            scheduleWithConstraints(
                taskClass,
                delayMs,
                object : ResultCallback<Constraints.Builder> {
                    override fun accept(result: Constraints.Builder?) {
                        applyDefaultConstraints(result)
                    }
                }
            )
        }

        /**
         * The callback may change the builder before build(). Constraints added after that have no
         * effect.
         */
        fun <T : RetryableTask> scheduleWithConstraints(
            taskClass: Class<T>,
            delayMs: Long = 0L,
            callback: ResultCallback<Constraints.Builder>
        ) {
            // Создаём конструктор ограничений
            val constraintsBuilder = Constraints.Builder()
            callback.accept(constraintsBuilder)
            val constraints = constraintsBuilder.build()

            // The class name is both the input value and the unique work name, so each task class
            // has at most one entry.
            val className = taskClass.name
            val tag = NativeStringDecoder.decode(byteArrayOf(), 56)
            val messageBuilder = StringBuilder()
            TextHelper.appendWithString(byteArrayOf(), 250, messageBuilder, className)
            JsonLogger.info(tag, TextHelper.buildWithLong(byteArrayOf(), 24, messageBuilder, delayMs))

            // Создаём входные данные
            val inputData = Data.Builder()
                .putString(NativeStringDecoder.decode(byteArrayOf(), 115), className)
                .build()

            // Создаём рабочий запрос
            val workRequest = OneTimeWorkRequest.Builder(SyncWorker::class.java)
                .setConstraints(constraints)
                .setInitialDelay(delayMs, TimeUnit.MILLISECONDS)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10_000, TimeUnit.SECONDS)
                .setInputData(inputData)
                .build()

            // Ставим в очередь
            WorkManager.getInstance(AppContext.getApplication())
                .enqueueUniqueWork(className, ExistingWorkPolicy.REPLACE, workRequest)
        }

        /**
         * Cancels by the class name used as the unique work name when enqueuing.
         */
        fun <T : RetryableTask> cancelWork(taskClass: Class<T>) {
            val className = taskClass.name
            val tag = TextDecoder.decodeText(byteArrayOf(), 158)
            val messageBuilder = StringBuilder()
            JsonLogger.info(tag, TextHelper.buildWithString(byteArrayOf(), 173, messageBuilder, className))
            WorkManager.getInstance(AppContext.getApplication())
                .cancelUniqueWork(className)
        }

        /**
         * Does nothing, so the builder keeps its defaults.
         */
        private fun applyDefaultConstraints(builder: Constraints.Builder?) {
            // Ограничения по умолчанию не задаются
        }
    }
}
