/*
 * Records an analytics event: the caller's props are copied into a fresh map, filled with context
 * info and dispatched to the broadcaster. The event is then offered to each observer from
 * SessionManager, and the first result with ok false stops it. A stopped event is logged and
 * dropped. Otherwise the event is written to the database on the IO scope as an EventEntity with
 * JSON props, after which the uploader is marked started and flushed unless throttled. flushNow
 * triggers a flush without waiting for a new event.
 */
package app.analytics

import androidx.collection.ArrayMap
import app.analytics.event.ContextInfoCollector
import app.analytics.event.EventBroadcaster
import app.data.local.AppDatabaseProvider
import app.data.local.JsonHelper
import app.data.room.dao.EventEntity
import app.net.model.Router2
import app.net.model.SessionManager
import app.network.info.SystemInfo
import app.text.builder.TextHelper
import com.x.q.NativeStringDecoder
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class EventTracker(private val config: EventUploader) {

    private val context = ContextInfoCollector()
    private val broadcaster = EventBroadcaster()

    /**
     * Runs on the session scope with the uploader's dispatcher and passes true, where writeEvent
     * passes false.
     */
    fun flushNow() {
        SessionManager.getInstance().getScope().launch(config.ioDispatcher) {
            config.flush(true)
        }
    }

    fun track(ev: String, evType: String, props: Map<String, Any>?, staticPropId: Int, userId: Int) {
        // Null or empty props give size 0 and an empty map, so props!! only runs when props is
        // non-null.
        val objSize = props?.size ?: 0
        val evProps: ArrayMap<String, Any?> =
            if (objSize > 0) ArrayMap<String, Any?>(objSize).apply { putAll(props!!) } else ArrayMap()

        // Context info goes into the copy, so the caller's map is never changed.
        context.fillContextInfo(SessionManager.getInstance().context, evProps)

        val evName = Pair(ev, evType)
        // Dispatch happens before observers are consulted, so broadcast listeners also see events
        // that are later rejected.
        broadcaster.dispatch(evName, evProps)

        val observers = SessionManager.getInstance().getObservers()

        // A router that rejects the event keeps it from being stored
        if (observers.isNotEmpty()) {
            // Stays null unless an observer returns a result with ok false; the break means later
            // observers are not called.
            var result: Router2.Result2? = null
            try {
                for (l in observers) {
                    val r = l.send(ev, evType, evProps)
                    if (!r.ok) {
                        result = r
                        break
                    }
                }
            } catch (e: Exception) {
                // An exception from send is logged and skips the remaining observers, but result
                // is still null, so the event goes on to storage.
                SessionManager.getInstance().logger.error(
                    NativeStringDecoder.decode(byteArrayOf(), 212),
                    TextHelper.concatDecoded(byteArrayOf(), 86, StringBuilder(), ev, ')'),
                    e
                )
            }
            if (result != null) {
                // A rejected event's map is emptied and nothing is written.
                evProps.clear()
                val builder = StringBuilder()
                TextHelper.appendDecoded(byteArrayOf(), 108, builder, ev)
                SessionManager.getInstance().logger.info(
                    NativeStringDecoder.decode(byteArrayOf(), 2),
                    builder.append(NativeStringDecoder.decode(byteArrayOf(), 194)).append(result.code)
                        .append(NativeStringDecoder.decode(byteArrayOf(), 250)).append(result.body)
                        .append(']').toString()
                )
                return
            }
        }

        // Storage is asynchronous, so track returns before the row exists.
        SessionManager.getInstance().ioScope.launch {
            writeEvent(ev, evType, evProps, staticPropId, userId)
        }
    }

    private suspend fun writeEvent(
        ev: String,
        evType: String,
        props: ArrayMap<String, Any?>,
        staticPropId: Int,
        userId: Int
    ) {
        val evObj = EventEntity().apply {
            evName = ev
            this@apply.evType = evType
            this@apply.staticPropId = staticPropId
            this@apply.userId = userId
            flags = 0
            // One reading of the clock serves createdAtUtc and updatedAt, and createdAt is its
            // local-time conversion, so all three agree.
            val utc = System.currentTimeMillis()
            createdAt = SystemInfo.utcToLocal(utc)
            createdAtUtc = utc
            updatedAt = utc
            // A serialization failure stores an empty props string instead of skipping the insert.
            this@apply.props = try {
                JsonHelper.gson.toJson(props)
            } catch (ignored: Exception) {
                ""
            }
        }

        AppDatabaseProvider.eventDao.insertEvent(evObj)
        SessionManager.getInstance().logger.info(
            NativeStringDecoder.decode(byteArrayOf(), 1),
            TextHelper.appendWithSuffix(
                StringBuilder().append(NativeStringDecoder.decode(byteArrayOf(), 48)),
                ev,
                ')'
            )
        )

        // The map is cleared only after its contents were serialized into the inserted row.
        props.clear()

        config.markStarted()
        // Flush right away unless the uploader is throttled
        if (!config.isThrottled()) {
            withContext(config.ioDispatcher) {
                config.flush(false)
            }
        }
    }
}
