/*
 * Supplies three suspend error callbacks that either pass a throwable to the handler installed by
 * setErrorHandler or write it to LogFacade. Each callback reads the handler once into a local, so
 * a handler set later takes effect from the next call. They treat CancellationException
 * differently: cancellationLogger logs it as a short line, exceptionLogger logs it like any
 * throwable, and errorReporter drops it.
 */
package app.coroutines

import app.net.logging.facade.LogFacade
import app.util.crypto.text.codec.TextDecoder.decodeText
import com.x.q.NativeStringDecoder.decodeString
import io.reactivex.rxjava3.functions.Consumer
import java.util.concurrent.CancellationException

object CoroutineErrors {
    /**
     * Null until setErrorHandler runs; while null, every callback falls back to LogFacade.
     */
    private var handler: Consumer<Throwable>? = null

    val cancellationLogger: suspend (Throwable) -> Unit = { t ->
        val consumer = handler
        if (consumer != null) {
            consumer.accept(t)
        } else if (t !is CancellationException) {
            LogFacade.logFormattedThrowable(
                decodeString(byteArrayOf(), 193),
                decodeText(byteArrayOf(), 147),
                t
            )
        } else {
            // A cancellation is logged as one line with t.message appended, and no throwable is
            // passed.
            LogFacade.errorFormatted(
                decodeText(byteArrayOf(), 249),
                decodeString(byteArrayOf(), 197) + t.message
            )
        }
    }

    val exceptionLogger: suspend (Throwable) -> Unit = { t ->
        val consumer = handler
        if (consumer != null) {
            consumer.accept(t)
        } else {
            LogFacade.logFormattedThrowable(
                decodeText(byteArrayOf(), 71),
                decodeText(byteArrayOf(), 182),
                t
            )
        }
    }

    /**
     * This is FlowCatcher's default onError.
     */
    val errorReporter: suspend (Throwable) -> Unit = { t ->
        val consumer = handler
        if (consumer != null) {
            consumer.accept(t)
        } else if (t !is CancellationException) {
            LogFacade.logFormattedThrowable(
                decodeText(byteArrayOf(), 115),
                decodeText(byteArrayOf(), 85),
                t
            )
        }
    }

    /**
     * Routes all errors seen by the loggers above to [consumer] instead of the log
     */
    fun setErrorHandler(consumer: Consumer<Throwable>) {
        handler = consumer
    }

    /**
     * Returns Nothing because it always throws.
     */
    fun cancel(s: String = decodeString(byteArrayOf(), 173)): Nothing {
        throw CancellationException(s)
    }
}
