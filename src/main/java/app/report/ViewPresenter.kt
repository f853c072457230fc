/*
 * Base presenter that is bound to a task config and tile, then attached to an anchor view and
 * callback, and forwards load events to that callback. bind must run before dispatchEvent because
 * state is lateinit and is set only there.
 */
package app.report

import android.content.Context
import android.view.View
import app.ads.model.list.LoadResult
import app.ads.model.list.TaskConfig
import app.ads.model.list.TaskState
import app.config.store2.AppSettings
import app.download.model.ResultCallback
import app.text.builder.TextHelper as AppendDecoder
import com.x.q.NativeStringDecoder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 展示器基类，管理生命周期、宿主与回调。
 */
abstract class ViewPresenter(context: Context) {

    lateinit var host: TileItem

    lateinit var report: TaskConfig
    lateinit var state: TaskState
    private var anchorView: View? = null
    /**
     * Atomic so that isDestroyed sees a destroy made on another thread.
     */
    var destroyed = AtomicBoolean(false)
    var callback: ResultCallback<TileHolder<TaskState>>? = null

    open fun destroy() {
        destroyed.set(true)
        callback = null
        anchorView = null
    }

    fun isDestroyed(): Boolean = destroyed.get()

    fun bind(report: TaskConfig, host: TileItem) {
        this.report = report
        this.host = host
        // A fresh TaskState keyed by report.id is created on every bind, so rebinding discards any
        // earlier state.
        this.state = TaskState(report.id)
    }

    /**
     * 绑定锚点 View 与回调。
     */
    fun attach(anchorView: View, callback: ResultCallback<TileHolder<TaskState>>) {
        this.anchorView = anchorView
        this.callback = callback
    }

    fun dispatchEvent(event: LoadResult, extra: String) {
        AppSettings.info(
            NativeStringDecoder.decodeString(byteArrayOf(), 98),
            AppendDecoder.buildWithDecodedAndText(
                byteArrayOf(),
                86,
                StringBuilder().append(NativeStringDecoder.decodeString(byteArrayOf(), 0x9a)).append(event),
                extra
            )
        )
        // Ordinals 7 and 8 hide the anchor and call destroy before the callback line runs. Because
        // destroy nulls callback, those two events are logged but never delivered.
        when (event.ordinal) {
            7, 8 -> {
                anchorView?.visibility = View.GONE
                destroy()
            }
        }
        callback?.accept(TileHolder(state, event, extra))
    }

    companion object {
        val tag = NativeStringDecoder.decodeString(byteArrayOf(), 0x3b)
    }

    abstract fun render()
}
