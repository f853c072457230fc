package analytics.session

import app.binding.action.BindingAction
import app.binding.action.CacheRequestHandler
import app.binding.action.CacheWriteHandler
import app.binding.action.LogRouter
import app.http.range.handler.StrategyCheck
import java.util.concurrent.Executors

/** The session's event bus: holds events until [start], then hands each, in order, to the actions that take it. */
object EventDispatcher {
    private val executor = Executors.newSingleThreadExecutor()
    private val pending = ArrayList<BusEvent>()
    private var started = false

    private val actions: List<BindingAction> by lazy { listOf(LogRouter(), CacheWriteHandler()) }

    /** Actions that take only an ad entry's events ([UpdatePackage]). */
    private val updateActions: List<BindingAction> by lazy { listOf(CacheRequestHandler()) }

    /** Last for every event: what has been recorded so far decides which strategy events are posted back. */
    private val strategyCheck = StrategyCheck()

    fun start() {
        executor.execute {
            started = true
            pending.forEach(::deliver)
            pending.clear()
        }
    }

    fun postEvent(event: BusEvent) {
        executor.execute { if (started) deliver(event) else pending.add(event) }
    }

    private fun deliver(event: BusEvent) {
        ((if (event is UpdatePackage) actions + updateActions else actions) + strategyCheck).forEach { action ->
            try {
                action.dispatch(event)
            } catch (e: Exception) {
                SettingsStore.logError(event.name, e.toString(), e)
            }
        }
    }
}
