/*
 * Listens on the application context for download broadcasts and reacts to the download id they
 * carry. register and unregister share one AtomicBoolean updated with compareAndSet, so repeated
 * or concurrent calls register or unregister the receiver only once, and unregister does nothing
 * unless a registration is active. onReceive picks a branch by intent action and reads a long id
 * extra. One branch logs the id at debug level; another logs it at error level and then hands
 * StatusTracker's status for that id to openCompletedDownload.
 */
package app.download

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.net.logging.facade.LogFacade
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder
import java.util.concurrent.atomic.AtomicBoolean

/** Receiver that registers itself on the application context at most once. */
class AppBroadcastReceiver(context: Context) : BroadcastReceiver() {
    /**
     * Keeping only the application context means the receiver does not hold on to the context the
     * caller passed in.
     */
    private val context = context.applicationContext
    private val registered = AtomicBoolean(false)

    fun register() {
        // Only the call that flips false to true registers; later calls return without registering
        // again.
        if (registered.compareAndSet(false, true)) {
            val filter = IntentFilter().apply {
                addAction(NativeStringDecoder.decodeString(byteArrayOf(), 181))
                addAction(NativeStringDecoder.decodeString(byteArrayOf(), 5))
            }
            context.registerReceiver(this, filter)
        }
    }

    fun unregister() {
        if (registered.compareAndSet(true, false)) {
            context.unregisterReceiver(this)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null) return
        if (intent == null) return
        when (intent.action) {
            NativeStringDecoder.decodeString(byteArrayOf(), 195) -> {
                // No action for this broadcast.
            }
            NativeStringDecoder.decodeString(byteArrayOf(), 246) -> {
                // The -1 default together with the id > 0 check skips intents that lack the extra
                // or carry a non-positive id.
                val id = intent.getLongExtra(NativeStringDecoder.decodeString(byteArrayOf(), 146), -1)
                if (id > 0) {
                    getRegistrar().debug(decodeText(byteArrayOf(), 114) + id)
                }
            }
            NativeStringDecoder.decodeString(byteArrayOf(), 17) -> {
                val id = intent.getLongExtra(NativeStringDecoder.decodeString(byteArrayOf(), 243), -1)
                if (id > 0) {
                    getRegistrar().error(decodeText(byteArrayOf(), 254) + id)
                    // The status is queried first and then passed along with the id, so
                    // openCompletedDownload receives both.
                    val st = StatusTracker.queryDownloadStatus(id)
                    StatusTracker.openCompletedDownload(id, st)
                }
            }
        }
    }

    /**
     * A tagged logger is fetched on each call; nothing is cached.
     */
    fun getRegistrar() = LogFacade.getTaggedLogger(decodeText(byteArrayOf(), 218))
}
