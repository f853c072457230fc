/*
 * SessionTaskWrapper is a second view of an existing SessionTask. It forwards callback,
 * connection, session reference, timestamp, url and the completion flag to the delegate. Because
 * of this, completing or attaching a session through either object is seen by both. The wrapper's
 * name, tag and paused fields stay separate. toString picks its format by whether the wrapper's
 * title still matches the delegate's.
 */
package app.sequence.store

import ads.config.core.AdSession
import ad.space.EventBuilder
import app.coroutines.AtomicFlag
import app.util.crypto.text.decode.decodeText
import app.text.builder.TextHelper
import com.x.q.NativeStringDecoder
import java.lang.ref.WeakReference

class SessionTaskWrapper(val delegate: SessionTask) : SessionTask(delegate.sessionId()) {
    override fun toString(): String {
        // title starts as the delegate's title, so this branch holds until it is reassigned; after
        // wrapTask, it holds only if the given title equals the original.
        if (delegate.title == this.title) {
            return if (name().isNullOrEmpty()) {
                decodeText(byteArrayOf(), 53) + sessionId() + "]"
            } else {
                NativeStringDecoder.decode(byteArrayOf(), 238) + sessionId() + NativeStringDecoder.decode(byteArrayOf(), 240) + name() + "]"
            }
        }
        return if (name().isNullOrEmpty()) {
            TextHelper.appendDecoded(
                byteArrayOf(), 3,
                StringBuilder().append(decodeText(byteArrayOf(), 196)).append(sessionId())
            )
        } else {
            TextHelper.appendDecoded(
                byteArrayOf(), 193,
                StringBuilder().append(NativeStringDecoder.decode(byteArrayOf(), 131))
                    .append(sessionId())
                    .append(decodeText(byteArrayOf(), 191))
                    .append(name())
            )
        }
    }

    /**
     * Since the callback slot is the delegate's, runCallback on either object clears it for both.
     */
    override var callback: Runnable?
        get() = delegate.callback
        set(value) {
            delegate.callback = value
        }

    override var connection: EventBuilder?
        get() = delegate.connection
        set(value) {
            delegate.connection = value
        }

    override var sessionRef: WeakReference<AdSession>?
        get() = delegate.sessionRef
        set(value) {
            delegate.sessionRef = value
        }

    override var timestamp: Long
        get() = delegate.timestamp
        set(value) {
            delegate.timestamp = value
        }

    override var url: String
        get() = delegate.url
        set(value) {
            delegate.url = value
        }

    /**
     * Sharing the delegate's flag makes isDone and isLocked on the wrapper report the delegate's
     * completion, and completeIfDone on either object sets the same flag.
     */
    override val state: AtomicFlag
        get() = delegate.state

    // Title and description belong to this wrapper; the rest is shared with the delegate.
    override var title: String = delegate.title
    override var description: String = delegate.description

}
