/*
 * Forwards callbacks from EventListener2 to AnalyticsReporter as events whose names, keys and
 * values are decoded at call time. onAppStart goes through reportChapter, which classifies the
 * chapter by page count and then sends one mapped event and one four-string event. Two atomic
 * flags, shared across callbacks, let onSessionEnd and onAppBackground each send at most once
 * between calls to onCreate.
 */
package app.analytics.lifecycle

import android.content.Context
import app.ads.model.list.TaskState
import app.core.net.api.AnalyticsReporter
import app.lifecycle2.Transaction2
import app.reader.chapter.model.ChapterInfo
import app.reader.chapter.model.EventListener2
import app.text.decode.StringDecoder
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import java.util.concurrent.atomic.AtomicBoolean

class LifecycleTracker : EventListener2 {
    
    // One-shot flags: each event is reported once until onCreate re-arms them
    private val startSent = AtomicBoolean(true)
    private val stopSent = AtomicBoolean(true)
    
    /**
     * Sends two events on each call, and nothing here limits how often that happens.
     */
    private fun reportChapter(chapter: ChapterInfo) {
        val count = chapter.pageCount
        // For example, pageCount 0 takes the first branch, 1 defers to the pages check below, and
        // any other value, negatives included, takes the else branch.
        val picSize: String = when (count) {
            0 -> NativeStringDecoder.decode(byteArrayOf(), 223)
            1 -> when {
                chapter.pages?.size ?: 0 >= 3 -> decodeText(byteArrayOf(), 140)
                else -> NativeStringDecoder.decode(byteArrayOf(), 102)
            }
            else -> NativeStringDecoder.decode(byteArrayOf(), 34)
        }
        
        // When link is null, a decoded default fills its place, so every map value is a non-null
        // String.
        AnalyticsReporter.onEvent(NativeStringDecoder.decode(byteArrayOf(), 34), mapOf(
            decodeText(byteArrayOf(), 95) to chapter.heading.toString(),
            NativeStringDecoder.decode(byteArrayOf(), 66) to picSize,
            NativeStringDecoder.decode(byteArrayOf(), 69) to (chapter.link?.first ?: NativeStringDecoder.decode(byteArrayOf(), 155)),
            decodeText(byteArrayOf(), 94) to chapter.key,
            decodeText(byteArrayOf(), 0) to NativeStringDecoder.decode(byteArrayOf(), 78)
        ))
        
        AnalyticsReporter.onNonFirebaseEvent(
            decodeText(byteArrayOf(), 140),
            decodeText(byteArrayOf(), 246),
            NativeStringDecoder.decode(byteArrayOf(), 141),
            decodeText(byteArrayOf(), 29)
        )
    }
    
    /**
     * Setting both flags back to true lets the next onSessionEnd and onAppBackground report again.
     */
    override fun onCreate() {
        startSent.set(true)
        stopSent.set(true)
    }

    override fun onSessionReady(context: Context, state: TaskState) { }
    override fun onResume() { }
    
    /**
     * No flag guards this, so every account update sends the event.
     */
    override fun onAccountUpdate(context: Context, state: TaskState) {
        AnalyticsReporter.onEvent(StringDecoder.getString62(), mapOf(NativeStringDecoder.decode(byteArrayOf(), 16) to decodeText(byteArrayOf(), 69)))
    }
    
    override fun onNotificationOpened(context: Context, state: TaskState) {
        val message = state.message
        // The event is sent only when the message equals the decoded value exactly.
        if (message == NativeStringDecoder.decode(byteArrayOf(), 197)) {
            AnalyticsReporter.sendEvent(decodeText(byteArrayOf(), 94))
        }
        // This deactivation runs whether or not the message matched, but only for Transaction2
        // contexts.
        if (context is Transaction2) {
            context.setActive(false)
        }
    }
    
    override fun onAppStart(context: Context, chapter: ChapterInfo) {
        reportChapter(chapter)
    }
    
    override fun onSessionEnd(duration: Int, isTimeout: Boolean, isNormal: Boolean) {
        // compareAndSet checks and clears the flag in one atomic step, so concurrent callers send
        // only one event; isNormal only chooses which of two event forms goes out.
        if (stopSent.compareAndSet(true, false)) {
            if (isNormal) {
                AnalyticsReporter.onNonFirebaseEvent(
                    decodeText(byteArrayOf(), 146),
                    NativeStringDecoder.decode(byteArrayOf(), 86),
                    decodeText(byteArrayOf(), 42),
                    NativeStringDecoder.decode(byteArrayOf(), 215)
                )
            } else {
                AnalyticsReporter.onNonFirebaseEvent(
                    decodeText(byteArrayOf(), 34),
                    NativeStringDecoder.decode(byteArrayOf(), 120),
                    decodeText(byteArrayOf(), 214),
                    decodeText(byteArrayOf(), 227)
                )
            }
        }
    }

    /**
     * The provider name is whatever SessionTracker returns for segment 1.
     */
    override fun getProviderName(): String = SessionTracker.getSegment(1)

    override fun onDestroy() { }
    
    override fun onAppForeground(context: Context, chapter: ChapterInfo) {
        // SessionTracker is checked before the event on every foreground, with no flag gating
        // either call.
        SessionTracker.checkAndTrack(context)
        AnalyticsReporter.onNonFirebaseEvent(
            NativeStringDecoder.decode(byteArrayOf(), 109),
            NativeStringDecoder.decode(byteArrayOf(), 140),
            decodeText(byteArrayOf(), 53),
            NativeStringDecoder.decode(byteArrayOf(), 112)
        )
    }
    
    override fun onAppBackground(type: Int, isOnline: Boolean) {
        // This uses startSent, not stopSent, so it fires once per onCreate independently of the
        // session-end report.
        if (startSent.compareAndSet(true, false)) {
            AnalyticsReporter.onNonFirebaseEvent(
                NativeStringDecoder.decode(byteArrayOf(), 195),
                NativeStringDecoder.decode(byteArrayOf(), 126),
                decodeText(byteArrayOf(), 134),
                NativeStringDecoder.decode(byteArrayOf(), 31)
            )
        }
    }
}
