/*
 * Opens a route chosen by intent extras after an optional waiting step. onContentReady reads the
 * action, target and path extras and builds a serial task queue with two steps, enqueued in order.
 * The first suspends until the check for the current action reports back. The second resolves a
 * route from target and path, and if the route is non-empty it finishes this activity and
 * navigates there. The queue is drained in a coroutine on the lifecycle scope, and findCachedView
 * memoises view lookups in viewCache.
 */
package com.zenvavex

import android.view.View
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.service.AutowiredService
import com.x.q.NativeStringDecoder
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.LinkedHashMap
import app.core.viewmodel.BaseStatefulActivity
import app.coroutine.queue.ObjectStore
import app.coroutine.queue.SerialTaskQueue
import app.config.store.ActionType
import app.config.store.ConfigStore
import app.router.Router2
import app.res.about.StatusBarHelper
import app.cache.loader.ResourceLoader
import app.ui.page.StatusFragment
import app.ad.AdFacade
import app.ads.model.list.LoadResult
import app.navigation.fragment.RouterContextWrapper
import app.net.logging.facade.LogFacade
import app.text.decode.StringDecoder
import app.text.builder.TextHelper
import app.util.crypto.TrackerApi
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import app.core.net.api.AnalyticsReporter

/**
 * Reads the routing extras, runs a pre-check step for the requested action,
 * then resolves the target route and opens it.
 */
class RouteActivity : BaseStatefulActivity() {

    /**
     * Filled lazily by findCachedView; only non-null lookups are stored.
     */
    @JvmField
    var viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Set from an intent extra in onContentReady. A value matching neither ActionType branch makes
     * the first step resume at once.
     */
    @JvmField
    var action: String = ""

    /**
     * Passed with path to ConfigStore.resolveValue in the second queue step.
     */
    @JvmField
    var target: String = ""

    @JvmField
    var path: String = ""

    companion object {

        /**
         * Declared as a getter, so a tagged logger is requested again on every access.
         */
        private val logger
            get() = LogFacade.getTaggedLogger(TrackerApi.decodeToString(byteArrayOf(), 187))
    }

    override fun onContentReady() {

        val service = Router2.getInstance().build("/arouter/service/autowired")
            .navigation() as? AutowiredService

        // The safe cast leaves service null if navigation returns anything else, and then
        // autowiring is skipped.
        service?.autowire(this)

        // Read after autowire, so these assignments override any autowired values; a missing extra
        // becomes an empty string.
        action = intent.getStringExtra(NativeStringDecoder.decode(byteArrayOf(), 28)) ?: ""
        target = intent.getStringExtra(NativeStringDecoder.decode(byteArrayOf(), 15)) ?: ""
        path = intent.getStringExtra(TrackerApi.decodeToString(byteArrayOf(), 108)) ?: ""

        StatusBarHelper.setFullScreenLayout(window)

        val scope = getLifecycleScope()

        SerialTaskQueue.create().apply {
            // Pre-check step: resumes with true once the check for the current action is done
            enqueue(object : SerialTaskQueue.SuspendCallable() {

                // Every branch finishes by calling callback.resume(true), sometimes later from an
                // async listener.
                override suspend fun runSuspend(): Boolean = suspendCoroutine { continuation ->
                    val callback = SerialTaskQueue.OnceContinuation(continuation)

                    if (action == ActionType.SHOW_DIALOG.value) {

                        if (!AdFacade.getInstance().isPageOpen(TrackerApi.decodeToString(byteArrayOf(), 164))) {
                            logger.error(NativeStringDecoder.decode(byteArrayOf(), 112))
                            callback.resume(true)
                        } else {
                            // Any onNext emission resumes the step.
                            StatusFragment.newInstance().adEvents(supportFragmentManager)
                                .subscribeBy(onNext = { callback.resume(true) })
                        }

                    } else if (action == ActionType.LOAD_RESOURCE.value) {

                        // The same key is used for the open check, the error message and the load.
                        val key = NativeStringDecoder.decode(byteArrayOf(), 112)
                        val isOpen = AdFacade.getInstance().isPageOpen(key)

                        if (!isOpen) {
                            logger.error(
                                TextHelper.newBuilderWith(key)
                                    .append(TrackerApi.decodeToString(byteArrayOf(), 190)).toString()
                            )
                            callback.resume(true)

                        } else {

                            ResourceLoader.loadByName(
                                this@RouteActivity,
                                key
                            ) { result ->
                                logger.error(TrackerApi.decodeToString(byteArrayOf(), 85) + result)

                                // For LOAD_FAILED or SHOW_FAILED only a report is sent and the
                                // step stays suspended. It resumes only if a later DISMISSED or
                                // SKIPPED result arrives.
                                when (result) {

                                    LoadResult.LOAD_FAILED -> {

                                        AnalyticsReporter.sendMessage(StringDecoder.getString06())
                                    }
                                    LoadResult.SHOW_FAILED -> {

                                        AnalyticsReporter.sendMessage(StringDecoder.getString21())
                                    }
                                    LoadResult.DISMISSED -> callback.resume(true)

                                    LoadResult.SKIPPED -> callback.resume(true)

                                    else -> {}
                                }
                            }
                        }

                    } else {

                        callback.resume(true)

                    }
                }
            })

            // Resolves the route for target/path and opens it; ends the queue
            enqueue(object : SerialTaskQueue.SuspendCallable() {
                override suspend fun runSuspend(): Boolean {

                    // If the route is empty, nothing navigates and this activity is not finished
                    // here.
                    ConfigStore.getInstance().resolveValue(target, path) { route ->
                        if (route.isNotEmpty()) {
                            // The flag is stored before navigation starts.
                            ObjectStore.getInstance().put(TrackerApi.decodeToString(byteArrayOf(), 133), true)
                            val wrapper = RouterContextWrapper(this@RouteActivity)
                            val postcard: Postcard = wrapper.router().build(route)
                            // The activity is finished first, then the postcard navigates using
                            // the wrapper's base context.
                            finish()
                            postcard.navigation(wrapper.baseContext)
                        }
                    }

                    // Returns as soon as resolveValue is called, without waiting for its callback.
                    return false
                }
            })

        }.also { queue ->
            scope.launch {
                // Runs the queued steps inside the scope captured above.
                queue.drain()
            }
        }
    }

    override fun clearViewCache() {
        // Later lookups search the view hierarchy again.
        viewCache.clear()
    }

    override fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        // Example: the first call for an id misses the map, finds the view and caches it, so the
        // second call returns it from the map. An id with no view is never stored and is searched
        // for on each call.
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
}
